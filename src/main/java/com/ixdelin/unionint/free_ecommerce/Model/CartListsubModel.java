/*
 * Gson model of one cart line sent at checkout: a product id and a quantity, set once by the
 * constructor and only written out.
 */
package com.ixdelin.unionint.free_ecommerce.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One cart line of the checkout body.
 */
public class CartListsubModel {

    @SerializedName("product_id")
    @Expose
    private Integer productId;
    @SerializedName("quantity")
    @Expose
    private Integer quantity;

    public CartListsubModel(Integer productId, Integer quantity) {
        this.productId = productId;
        this.quantity = quantity;
    }
}
