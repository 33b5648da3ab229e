package com.ixdelin.unionint.activity.New.Shop;

import com.ixdelin.unionint.activity.New.Hospital.AddHospital;

/**
 * The add-hospital form for a shop.
 */
public class AddShopActivity extends AddHospital {
    {
        category = "Shop";
    }
}
