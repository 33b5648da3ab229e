/*
 * Gson model of the answer to a coupon code: a status and, under "coupons", a single Coupon rather
 * than a list. Coupon holds the id, title, type, discount and "shopping_amount" fields. Each is
 * boxed, so a key absent from the JSON reads as null.
 */
package com.ixdelin.unionint.free_ecommerce.Model.COuponApply;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CouponApplyModelClass {

    @SerializedName("status")
    @Expose
    private Integer status;
    /**
     * Holds one object, so the JSON value under "coupons" must be an object for Gson to read it
     * into Coupon.
     */
    @SerializedName("coupons")
    @Expose
    private Coupon coupons;

    public Integer getStatus() {
        return status;
    }

    public Coupon getCoupons() {
        return coupons;
    }

    /** The coupon found for the code. */
    public static class Coupon {

        @SerializedName("id")
        @Expose
        private Integer id;
        @SerializedName("title")
        @Expose
        private String title;
        @SerializedName("type")
        @Expose
        private String type;
        @SerializedName("discount")
        @Expose
        private Integer discount;
        @SerializedName("shopping_amount")
        @Expose
        private Integer shoppingAmount;

        public Integer getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public Integer getDiscount() {
            return discount;
        }

        public Integer getShoppingAmount() {
            return shoppingAmount;
        }
    }
}
