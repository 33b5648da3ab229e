/*
 * Turns each purchase record into a two-line report row for the shared row adapter: order id and
 * product as the title, amount and date as the details.
 */
package com.ixdelin.unionint.adapter;

import android.content.Context;

import com.ixdelin.unionint.Networks.Model.PurchaseListDataListModel;

import java.util.List;

public class PurchaseListAdapter extends ReportRowAdapter<PurchaseListDataListModel> {

    public PurchaseListAdapter(List<PurchaseListDataListModel> rows, Context context) {
        super(rows, context);
    }

    @Override
    protected String title(PurchaseListDataListModel row, int position) {
        // Example: id 7 and product Rice give the title "Order 7: Rice".
        return "Order " + row.getId() + ": " + row.getProduct();
    }

    @Override
    protected String details(PurchaseListDataListModel row) {
        return "Amount: " + row.getAmount() + "\nDate: " + row.getDate();
    }
}
