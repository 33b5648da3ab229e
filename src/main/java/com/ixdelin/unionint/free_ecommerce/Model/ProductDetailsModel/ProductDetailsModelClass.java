/*
 * Gson target for a product-detail response: a status code and one nested
 * ProductsDetailsSowModelClass object under the product key, which is null when that key is
 * absent.
 */
package com.ixdelin.unionint.free_ecommerce.Model.ProductDetailsModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProductDetailsModelClass {

    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("product")
    @Expose
    private ProductsDetailsSowModelClass product;

    public Integer getStatus() {
        return status;
    }

    public ProductsDetailsSowModelClass getProduct() {
        return product;
    }
}
