/*
 * Supplies the text for club report rows: the serial as title and the date and amount as details.
 */
package com.ixdelin.unionint.adapter;

import android.content.Context;

import com.ixdelin.unionint.Networks.Model.PIPClubDataListModel;

import java.util.List;

public class PIPClubReportAdapter extends ReportRowAdapter<PIPClubDataListModel> {

    public PIPClubReportAdapter(List<PIPClubDataListModel> rows, Context context) {
        super(rows, context);
    }

    @Override
    protected String title(PIPClubDataListModel row, int position) {
        // Only the serial appears in the title. The position argument is ignored.
        return "SL: " + row.getSerial();
    }

    @Override
    protected String details(PIPClubDataListModel row) {
        return "Date: " + row.getDate() + "\nAmount: " + row.getAmount();
    }
}
