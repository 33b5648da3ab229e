package com.ixdelin.unionint.activity.New.Shop;

import com.ixdelin.unionint.activity.New.Hospital.AllHospitalActivity;

/**
 * The hospital list screen over the shop records.
 */
public class AllShopActivity extends AllHospitalActivity {
    {
        category = "Shop";
    }
}
