/*
 * Shows the shop category layout with no logic of its own; notice, bound from the layout, closes
 * the screen.
 */
package com.ixdelin.unionint.activity.New.Shop;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.ixdelin.unionint.R;

public class ShopCategory extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_category);
    }


    public void notice(View view){
        finish();
    }
}
