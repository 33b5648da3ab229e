/*
 * Hosts IncomeBalanceFragment under the title "Account Status" in the balance_container view.
 */
package com.ixdelin.unionint.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.ixdelin.unionint.R;
import com.ixdelin.unionint.fragments.members.IncomeBalanceFragment;

/**
 * "Account Status": shows IncomeBalanceFragment.
 */
public class BalanceActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balance);
        setTitle("Account Status");
        // Only on first creation; after recreation the FragmentManager restores the existing
        // fragment, and replacing it again would discard that state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.balance_container, new IncomeBalanceFragment()).commit();
        }
    }
}
