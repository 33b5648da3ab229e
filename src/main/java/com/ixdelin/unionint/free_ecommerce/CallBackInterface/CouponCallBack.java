/*
 * Single callback passing five coupon fields, including amount and date, as strings.
 */
package com.ixdelin.unionint.free_ecommerce.CallBackInterface;

public interface CouponCallBack {

    void couponDetails(String type, String amount, String code, String description, String date);

}
