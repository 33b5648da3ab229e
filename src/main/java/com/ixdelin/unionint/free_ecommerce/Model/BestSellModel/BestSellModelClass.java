/*
 * Gson model of the best-selling answer: a status code and the "products" list, each entry a
 * BestSellDetailsModelClass.
 */
package com.ixdelin.unionint.free_ecommerce.Model.BestSellModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BestSellModelClass {

    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("products")
    @Expose
    private List<BestSellDetailsModelClass> products;

    public Integer getStatus() {
        return status;
    }

    public List<BestSellDetailsModelClass> getProducts() {
        return products;
    }
}
