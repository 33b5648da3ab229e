/*
 * Gson target for a trending-products response that pairs a status code with a list of
 * TrendingDetailsModelClass items. Both are null when their keys are missing.
 */
package com.ixdelin.unionint.free_ecommerce.Model.TrendingModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TrendingModelClass {

    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("products")
    @Expose
    private List<TrendingDetailsModelClass> products;

    public Integer getStatus() {
        return status;
    }

    public List<TrendingDetailsModelClass> getProducts() {
        return products;
    }
}
