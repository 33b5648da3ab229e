package com.ixdelin.unionint.activity;

/**
 * Mobile banking in Bangladesh: the recharge form, sending a request of type "3".
 */
public class BdMobileBankingActivity extends TopUpActivity {
    {
        type = "3";
    }
}
