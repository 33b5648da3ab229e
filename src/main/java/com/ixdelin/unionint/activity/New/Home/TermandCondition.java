/*
 * Static screen: onCreate only inflates activity_termand_condition, so all its content comes from
 * that layout.
 */
package com.ixdelin.unionint.activity.New.Home;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.ixdelin.unionint.R;

public class TermandCondition extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_termand_condition);
    }
}
