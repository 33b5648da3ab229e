/*
 * Supplies the text for fund transfer report rows: the amount as title and the sender, receiver
 * and date as details.
 */
package com.ixdelin.unionint.adapter;

import android.content.Context;

import com.ixdelin.unionint.Networks.Model.FundTransferReportDataListModel;

import java.util.List;

public class FundTransferReportAdapter extends ReportRowAdapter<FundTransferReportDataListModel> {

    public FundTransferReportAdapter(List<FundTransferReportDataListModel> rows, Context context) {
        super(rows, context);
    }

    @Override
    protected String title(FundTransferReportDataListModel row, int position) {
        // The position argument is not used. The title depends only on the row.
        return "Amount: " + row.getAmount();
    }

    @Override
    protected String details(FundTransferReportDataListModel row) {
        // Sender and receiver share the first line, and the date sits on a second line after the
        // newline.
        return "From: " + row.getSender() + " To: " + row.getReceiver() + "\nDate: " + row.getDate();
    }
}
