package com.ixdelin.unionint.activity.New.Shop;

import com.ixdelin.unionint.activity.New.Hospital.SearchHospital;

/**
 * The hospital search screen over the shop records.
 */
public class SearchShopLocation extends SearchHospital {
    {
        category = "Shop";
    }
}
