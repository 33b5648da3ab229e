/*
 * Gson model of the categories answer: a status code plus the "categories" list of
 * CategoryDetailsModelClass entries.
 */
package com.ixdelin.unionint.free_ecommerce.Model.CategoryModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CategoryModelClass {

    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("categories")
    @Expose
    private List<CategoryDetailsModelClass> categories;

    public Integer getStatus() {
        return status;
    }
}
