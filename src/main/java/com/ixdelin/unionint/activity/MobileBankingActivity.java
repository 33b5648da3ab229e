/*
 * Builds a two-tab screen titled Mobile Banking through ServiceTabsAdapter.show. It has a Banking
 * tab and a Report tab, whose fragments come from the two constructor references given in the same
 * order as the tab titles.
 */
package com.ixdelin.unionint.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.ixdelin.unionint.adapter.ServiceTabsAdapter;
import com.ixdelin.unionint.fragments.BankingFlagFragment;
import com.ixdelin.unionint.fragments.MobileBankingReportFragment;

public class MobileBankingActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ServiceTabsAdapter.show(this, "Mobile Banking",
                new String[]{"Banking", "Report"}, BankingFlagFragment::new, MobileBankingReportFragment::new);
    }
}
