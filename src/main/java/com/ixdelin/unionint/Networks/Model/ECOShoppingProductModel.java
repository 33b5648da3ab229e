/*
 * Product list answer: error code, error_report text and a report list of
 * ECOShoppingProductSearchListModel items.
 */
package com.ixdelin.unionint.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ECOShoppingProductModel {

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

    /**
     * Null when the key is absent; an empty JSON array gives an empty list instead.
     */
    @SerializedName("report")
    @Expose
    private List<ECOShoppingProductSearchListModel> report;

    public List<ECOShoppingProductSearchListModel> getReport() {
        return report;
    }
}
