/*
 * Shows the Al-Quran screen: it only sets the layout and the title, with no data loading or user
 * actions.
 */
package com.ixdelin.unionint.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.ixdelin.unionint.R;

/**
 * The Al-Quran tile's screen: its title only.
 */
public class AlQuranActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_al_quran);
        setTitle("Al-Quran");
    }
}
