/*
 * Shows each withdrawal as a report row: amount with status as the title, then method and account,
 * charge and date on three detail lines.
 */
package com.ixdelin.unionint.adapter;

import android.content.Context;

import com.ixdelin.unionint.Networks.Model.WithdrawReportDataListModel;

import java.util.List;

public class WithdrawReportAdapter extends ReportRowAdapter<WithdrawReportDataListModel> {

    public WithdrawReportAdapter(List<WithdrawReportDataListModel> rows, Context context) {
        super(rows, context);
    }

    @Override
    protected String title(WithdrawReportDataListModel row, int position) {
        // Example: amount 500 with status Pending gives "Amount: 500 (Pending)".
        return "Amount: " + row.getAmount() + " (" + row.getStatus() + ")";
    }

    @Override
    protected String details(WithdrawReportDataListModel row) {
        return "Method: " + row.getMethod() + " " + row.getAccount() + "\nCharge: " + row.getCharge() + "\nDate: " + row.getDate();
    }
}
