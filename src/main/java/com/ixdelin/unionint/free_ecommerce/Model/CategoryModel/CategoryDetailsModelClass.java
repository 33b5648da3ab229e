/*
 * Gson model of one category: id, name, image and product count, each filled from its JSON key.
 * Only the image has a setter, so its value can be replaced after parsing.
 */
package com.ixdelin.unionint.free_ecommerce.Model.CategoryModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CategoryDetailsModelClass {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("category_name")
    @Expose
    private String categoryName;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("products_count")
    @Expose
    private Integer productsCount;

    public Integer getId() {
        return id;
    }

    public String getCategoryName() {
        return categoryName;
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
