package com.ixdelin.unionint.adapter;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ixdelin.unionint.R;

/**
 * The two tabs (a picker and its report) of the recharge, package and banking screens.
 */
public class ServiceTabsAdapter extends FragmentPagerAdapter {
    private final Fragment[] fragments;
    private final String[] titles;

    private ServiceTabsAdapter(AppCompatActivity activity, Fragment[] fragments, String[] titles) {
        super(activity.getSupportFragmentManager(), BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
        this.titles = titles;
    }

    /** Shows activity_mobile_service with these tabs. */
    public static void show(AppCompatActivity activity, String title, Fragment[] fragments, String[] titles) {
        activity.setContentView(R.layout.activity_mobile_service);
        activity.setTitle(title);
        ViewPager viewPager = activity.findViewById(R.id.service_viewpager);
        viewPager.setAdapter(new ServiceTabsAdapter(activity, fragments, titles));
        ((TabLayout) activity.findViewById(R.id.service_tabs)).setupWithViewPager(viewPager);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments[position];
    }

    @Override
    public int getCount() {
        return fragments.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
