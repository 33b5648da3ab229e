/*
 * Builds a two-tab screen titled Mobile Recharge through ServiceTabsAdapter.show. It has a
 * Recharge tab and a Report tab, whose fragments come from the two constructor references in
 * matching order.
 */
package com.ixdelin.unionint.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.ixdelin.unionint.adapter.ServiceTabsAdapter;
import com.ixdelin.unionint.fragments.TopupFlagFragment;
import com.ixdelin.unionint.fragments.TopupReportFragment;

public class MobileTopupActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ServiceTabsAdapter.show(this, "Mobile Recharge",
                new String[]{"Recharge", "Report"}, TopupFlagFragment::new, TopupReportFragment::new);
    }
}
