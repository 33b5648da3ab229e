/*
 * Wraps a sub-category response: Gson reads the status key into an Integer and the sub_categories
 * array into a list of SubCategoryDetailsModelClass, both left null when missing, and the
 * accessors pass these values through unchanged.
 */
package com.ixdelin.unionint.free_ecommerce.Model.SubCategoryModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SubCategoryModelClass {

    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("sub_categories")
    @Expose
    private List<SubCategoryDetailsModelClass> subCategories = null;

    public List<SubCategoryDetailsModelClass> getSubCategories() {
        return subCategories;
    }

    public void setSubCategories(List<SubCategoryDetailsModelClass> subCategories) {
        this.subCategories = subCategories;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

}
