/*
 * Gson model of one brand: id, name, image and product count. Only the image has a setter, so code
 * can replace the value read from JSON after parsing.
 */
package com.ixdelin.unionint.free_ecommerce.Model.BrandModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BrandDetailsModel {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("brand_name")
    @Expose
    private String brandName;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("products_count")
    @Expose
    private Integer productsCount;

    public Integer getId() {
        return id;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public Integer getProductsCount() {
        return productsCount;
    }
}
