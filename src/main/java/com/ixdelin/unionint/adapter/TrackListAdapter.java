/*
 * Shows each tracked person as a report row: name and mobile joined by a space as the title,
 * location above date in the details.
 */
package com.ixdelin.unionint.adapter;

import android.content.Context;

import com.ixdelin.unionint.model.TrackingPeopleListModel;

import java.util.List;

public class TrackListAdapter extends ReportRowAdapter<TrackingPeopleListModel> {

    public TrackListAdapter(List<TrackingPeopleListModel> rows, Context context) {
        super(rows, context);
    }

    @Override
    protected String title(TrackingPeopleListModel row, int position) {
        return row.getName() + " " + row.getMobile();
    }

    @Override
    protected String details(TrackingPeopleListModel row) {
        return row.getLocation() + "\n" + row.getDate();
    }
}
