/*
 * Supplies the text for product list rows: the name as title and the price as details.
 */
package com.ixdelin.unionint.adapter;

import android.content.Context;

import com.ixdelin.unionint.Networks.Model.ProductListDataListModel;

import java.util.List;

public class ProductListMLMAdapter extends ReportRowAdapter<ProductListDataListModel> {

    public ProductListMLMAdapter(List<ProductListDataListModel> rows, Context context) {
        super(rows, context);
    }

    @Override
    protected String title(ProductListDataListModel row, int position) {
        return row.getName();
    }

    @Override
    protected String details(ProductListDataListModel row) {
        // The price is placed after a fixed label, exactly as the model returns it.
        return "Price: " + row.getPrice();
    }
}
