/*
 * Response with an Integer error code and the product list, read from the key "search_result"
 * instead of the "report" key used by most list responses here.
 */
package com.ixdelin.unionint.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProductListDataModel {

    /**
     * Integer, so a missing "error" key yields null instead of 0.
     */
    @SerializedName("error")
    @Expose
    private Integer error;

    @SerializedName("search_result")
    @Expose
    private List<ProductListDataListModel> searchResult;

    public Integer getError() {
        return error;
    }

    public List<ProductListDataListModel> getSearchResult() {
        return searchResult;
    }
}
