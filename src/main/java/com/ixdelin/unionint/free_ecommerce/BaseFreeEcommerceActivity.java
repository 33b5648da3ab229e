package com.ixdelin.unionint.free_ecommerce;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.ixdelin.unionint.R;
import com.ixdelin.unionint.free_ecommerce.Fragments.FreeCartFragment;
import com.ixdelin.unionint.free_ecommerce.Fragments.FreeShopFragment;

/**
 * Host of the free shop: the shop home, or the cart when started with a "from" extra (the
 * extras are handed to the cart as its arguments).
 */
public class BaseFreeEcommerceActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_free_ecommerce);
        if (savedInstanceState == null) {
            Fragment fragment;
            if (getIntent().getStringExtra("from") == null) {
                fragment = new FreeShopFragment();
            } else {
                fragment = new FreeCartFragment();
                fragment.setArguments(getIntent().getExtras());
            }
            getSupportFragmentManager().beginTransaction().replace(R.id.free_ecommerce_container, fragment).commit();
        }
    }
}
