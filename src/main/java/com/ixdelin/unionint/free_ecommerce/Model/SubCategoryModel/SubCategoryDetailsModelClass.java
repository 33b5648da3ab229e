/*
 * One sub-category as parsed by Gson: an Integer id and a name taken from sub_cat_name. Both are
 * read-only once filled and null if missing.
 */
package com.ixdelin.unionint.free_ecommerce.Model.SubCategoryModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubCategoryDetailsModelClass {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("sub_cat_name")
    @Expose
    private String subCatName;

    public Integer getId() {
        return id;
    }

    public String getSubCatName() {
        return subCatName;
    }
}
