package com.ixdelin.unionint.adapter;

import android.content.Context;

import com.ixdelin.unionint.interfaces.OnDashboardClickListener;
import com.ixdelin.unionint.model.DashboardItemModel;

import java.util.List;

/**
 * The tile grid of the dashboards: the same tiles as {@link NewItemDashbord}, under the name its
 * callers use.
 */
public class DashboardAdapter extends NewItemDashbord {
    public DashboardAdapter(Context context, List<DashboardItemModel> dashboardItemList, OnDashboardClickListener onDashboardClickListener) {
        super(context, dashboardItemList, onDashboardClickListener);
    }
}
