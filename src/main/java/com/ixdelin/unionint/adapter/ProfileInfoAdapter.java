/*
 * Supplies the text for profile rows, showing each entry's title and its value unchanged.
 */
package com.ixdelin.unionint.adapter;

import android.content.Context;

import com.ixdelin.unionint.model.ProfileListModel;

import java.util.List;

public class ProfileInfoAdapter extends ReportRowAdapter<ProfileListModel> {

    public ProfileInfoAdapter(Context context, List<ProfileListModel> rows) {
        super(rows, context);
    }

    @Override
    protected String title(ProfileListModel row, int position) {
        return row.getTitle();
    }

    @Override
    protected String details(ProfileListModel row) {
        // The value is returned without any prefix, unlike the other report adapters.
        return row.getValue();
    }
}
