/*
 * Holds a product's name, price and image text, and Gson can fill all three from the productName,
 * price and image keys; the getters only read.
 */
package com.ixdelin.unionint.model.New;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class JoiningProductModel {

    /**
     * Sets only name and price, so getImage returns null for objects built here.
     */
    public JoiningProductModel(String productName, String price) {
        this.productName = productName;
        this.price = price;
    }

    @SerializedName("image")
    @Expose
    private String image;

    public String getImage() {
        return image;
    }

    @SerializedName("price")
    @Expose
    private String price;

    public String getPrice() {
        return price;
    }

    @SerializedName("productName")
    @Expose
    private String productName;

    public String getProductName() {
        return productName;
    }
}
