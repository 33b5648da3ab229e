/*
 * Gson model of one listed coupon: id, title, code, type, discount, end date and description.
 * Title and type have setters so they can be changed after parsing; the other fields are
 * read-only. The end date stays the raw JSON string, so any date handling happens in the caller.
 */
package com.ixdelin.unionint.free_ecommerce.Model.CouponModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CouponDetailsModelClass {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("coupon_code")
    @Expose
    private String couponCode;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("discount")
    @Expose
    private Integer discount;
    @SerializedName("end_date")
    @Expose
    private String endDate;
    @SerializedName("description")
    @Expose
    private String description;

    public Integer getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCouponCode() {
        return couponCode;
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

    public String getEndDate() {
        return endDate;
    }

    public String getDescription() {
        return description;
    }
}
