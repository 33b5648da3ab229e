package com.ixdelin.unionint.free_ecommerce.Model.COuponApply;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CouponApplyModelClass {

    @SerializedName("status")
    @Expose
    private Integer status;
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

        public void setId(Integer id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public Integer getDiscount() {
            return discount;
        }

        public void setDiscount(Integer discount) {
            this.discount = discount;
        }

        public Integer getShoppingAmount() {
            return shoppingAmount;
        }

        public void setShoppingAmount(Integer shoppingAmount) {
            this.shoppingAmount = shoppingAmount;
        }
    }
}
