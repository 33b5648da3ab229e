/*
 * Gson model of the coupon list answer: a status code and the "coupons" array, each entry a
 * CouponDetailsModelClass.
 */
package com.ixdelin.unionint.free_ecommerce.Model.CouponModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CouponModelClass {

    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("coupons")
    @Expose
    private List<CouponDetailsModelClass> coupons;

    public Integer getStatus() {
        return status;
    }

    public List<CouponDetailsModelClass> getCoupons() {
        return coupons;
    }
}
