/*
 * Gson target for a flash-deal response: a status code and the list of FlashDealDetailsModelClass
 * items. products is null, not empty, when its key is missing.
 */
package com.ixdelin.unionint.free_ecommerce.Model.FlashDealModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FlashDealModelClass {

    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("products")
    @Expose
    private List<FlashDealDetailsModelClass> products;

    public Integer getStatus() {
        return status;
    }

    public List<FlashDealDetailsModelClass> getProducts() {
        return products;
    }
}
