/*
 * Holds one image string from the JSON image key, with a setter so the value can be changed after
 * Gson has filled it.
 */
package com.ixdelin.unionint.free_ecommerce.Model.ProductDetailsModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProductsGellaryModelClass {

    @SerializedName("image")
    @Expose
    private String image;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
