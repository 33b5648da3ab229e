/*
 * Shows team info as title and value pairs through the shared row adapter: each record's title on
 * the first line, its value on the second, with the position unused.
 */
package com.ixdelin.unionint.adapter;

import android.content.Context;

import com.ixdelin.unionint.Networks.Model.TeamInfoDataListModel;

import java.util.List;

public class TeamInfoAdapter extends ReportRowAdapter<TeamInfoDataListModel> {

    public TeamInfoAdapter(List<TeamInfoDataListModel> rows, Context context) {
        super(rows, context);
    }

    @Override
    protected String title(TeamInfoDataListModel row, int position) {
        return row.getTitle();
    }

    @Override
    protected String details(TeamInfoDataListModel row) {
        return row.getValue();
    }
}
