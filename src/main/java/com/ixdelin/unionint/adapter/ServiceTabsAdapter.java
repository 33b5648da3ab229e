package com.ixdelin.unionint.adapter;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.ixdelin.unionint.R;

import java.util.function.Supplier;

/**
 * The two tabs (a picker and its report) of the recharge, package and banking screens. A tab's page
 * is made anew each time the tab is chosen, so the report shows the requests just made and is not
 * asked for while hidden.
 */
public class ServiceTabsAdapter implements TabLayout.OnTabSelectedListener {
    private final AppCompatActivity activity;
    private final Supplier<Fragment>[] pages;

    private ServiceTabsAdapter(AppCompatActivity activity, Supplier<Fragment>[] pages) {
        this.activity = activity;
        this.pages = pages;
    }

    /** Shows activity_mobile_service with these tabs, the first one chosen. */
    @SafeVarargs
    public static void show(AppCompatActivity activity, String title, String[] titles, Supplier<Fragment>... pages) {
        activity.setContentView(R.layout.activity_mobile_service);
        activity.setTitle(title);
        TabLayout tabs = activity.findViewById(R.id.service_tabs);
        tabs.addOnTabSelectedListener(new ServiceTabsAdapter(activity, pages));
        for (String tabTitle : titles) tabs.addTab(tabs.newTab().setText(tabTitle));
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.service_page, pages[tab.getPosition()].get()).commit();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
