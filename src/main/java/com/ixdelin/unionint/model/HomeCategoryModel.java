/*
 * Gson target for a category menu response that reuses ECOShoppingHomeCategoryListModel for each
 * entry of menu.
 */
package com.ixdelin.unionint.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.ixdelin.unionint.Networks.Model.ECOShoppingHomeCategoryListModel;
import java.util.List;

public class HomeCategoryModel {

    /**
     * error is a primitive int, so a missing key leaves 0, which cannot be told apart from an
     * explicit 0 in the payload.
     */
    @SerializedName("error")
    @Expose
    private int error;

    public int getError() {
        return error;
    }

    @SerializedName("error_report")
    @Expose
    private String errorReport;

    public String getErrorReport() {
        return errorReport;
    }

    @SerializedName("menu")
    @Expose
    private List<ECOShoppingHomeCategoryListModel> menu;

    public List<ECOShoppingHomeCategoryListModel> getMenu() {
        return menu;
    }
}
