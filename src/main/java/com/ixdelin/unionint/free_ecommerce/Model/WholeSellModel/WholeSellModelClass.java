/*
 * Gson target for a response that holds a status code and a list of
 * WholeSellProductDetailsModelCLass products. The list is null, not empty, if its key is absent.
 */
package com.ixdelin.unionint.free_ecommerce.Model.WholeSellModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WholeSellModelClass {

    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("products")
    @Expose
    private List<WholeSellProductDetailsModelCLass> products;

    public Integer getStatus() {
        return status;
    }

    public List<WholeSellProductDetailsModelCLass> getProducts() {
        return products;
    }
}
