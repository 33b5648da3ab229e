/*
 * Gson target for a featured-products response: a numeric status beside a list of
 * FeaturedDetailsModelClass entries, each left null when its key is absent from the JSON.
 */
package com.ixdelin.unionint.free_ecommerce.Model.FeaturedModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FeaturedModelClass {

    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("products")
    @Expose
    private List<FeaturedDetailsModelClass> products;

    public Integer getStatus() {
        return status;
    }

    public List<FeaturedDetailsModelClass> getProducts() {
        return products;
    }
}
