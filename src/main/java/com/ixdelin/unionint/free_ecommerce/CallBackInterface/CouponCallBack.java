package com.ixdelin.unionint.free_ecommerce.CallBackInterface;

/**
 * Every coupon field arrives as a string, including the date.
 */
public interface CouponCallBack {

    void couponDetails(String code, String i, String coupon_type, String date, String couponDes);

}
