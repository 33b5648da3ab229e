/*
 * One flash-deal product as read by Gson from JSON. Each field is filled through its
 * @SerializedName key, and the getters only hand back what Gson stored, so any key missing from
 * the payload reads as null.
 */
package com.ixdelin.unionint.free_ecommerce.Model.FlashDealModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FlashDealDetailsModelClass {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * Prices and discount are boxed Integer, so a missing key yields null rather than 0, and
     * unboxing one without a check throws NullPointerException.
     */
    @SerializedName("previous_price")
    @Expose
    private Integer previousPrice;
    @SerializedName("current_price")
    @Expose
    private Integer currentPrice;
    @SerializedName("discount")
    @Expose
    private Integer discount;
    @SerializedName("thumbnail")
    @Expose
    private String thumbnail;
    @SerializedName("end_date")
    @Expose
    private String endDate;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Integer getPreviousPrice() {
        return previousPrice;
    }

    public Integer getCurrentPrice() {
        return currentPrice;
    }

    public Integer getDiscount() {
        return discount;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getEndDate() {
        return endDate;
    }
}
