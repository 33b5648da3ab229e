/*
 * Shows each rank gallery entry as a report row, with the rank text as the title and the name
 * beneath it; the row position is not used.
 */
package com.ixdelin.unionint.adapter;

import android.content.Context;

import com.ixdelin.unionint.model.RankGalleryListModel;

import java.util.List;

public class RankGalleryAdapter extends ReportRowAdapter<RankGalleryListModel> {

    public RankGalleryAdapter(List<RankGalleryListModel> rows, Context context) {
        super(rows, context);
    }

    @Override
    protected String title(RankGalleryListModel row, int position) {
        return row.getRank();
    }

    @Override
    protected String details(RankGalleryListModel row) {
        return row.getName();
    }
}
