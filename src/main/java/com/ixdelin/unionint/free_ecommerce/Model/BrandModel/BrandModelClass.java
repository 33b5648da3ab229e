/*
 * Gson model of the brands answer: a status code and the "brands" list of BrandDetailsModel
 * entries.
 */
package com.ixdelin.unionint.free_ecommerce.Model.BrandModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BrandModelClass {

    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("brands")
    @Expose
    private List<BrandDetailsModel> brands;

    public Integer getStatus() {
        return status;
    }

    public List<BrandDetailsModel> getBrands() {
        return brands;
    }
}
