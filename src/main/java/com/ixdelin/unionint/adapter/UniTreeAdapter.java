/*
 * Lists tree members through the shared row adapter, with the name as the title and "ID: " plus
 * the id beneath it.
 */
package com.ixdelin.unionint.adapter;

import android.content.Context;

import com.ixdelin.unionint.model.UniTreeListModel;

import java.util.List;

public class UniTreeAdapter extends ReportRowAdapter<UniTreeListModel> {

    public UniTreeAdapter(List<UniTreeListModel> rows, Context context) {
        super(rows, context);
    }

    @Override
    protected String title(UniTreeListModel row, int position) {
        return row.getName();
    }

    @Override
    protected String details(UniTreeListModel row) {
        return "ID: " + row.getId();
    }
}
