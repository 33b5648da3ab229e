/*
 * Builds a two-tab screen titled Mobile Packages through ServiceTabsAdapter.show. It has a
 * Packages tab and a Report tab, whose fragments come from the two constructor references given in
 * the same order as the tab titles.
 */
package com.ixdelin.unionint.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.ixdelin.unionint.adapter.ServiceTabsAdapter;
import com.ixdelin.unionint.fragments.MobilePakageFragment;
import com.ixdelin.unionint.fragments.MobilePakageReportFragment;

public class MobilePakageActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ServiceTabsAdapter.show(this, "Mobile Packages",
                new String[]{"Packages", "Report"}, MobilePakageFragment::new, MobilePakageReportFragment::new);
    }
}
