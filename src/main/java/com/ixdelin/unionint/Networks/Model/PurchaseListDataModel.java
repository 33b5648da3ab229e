/*
 * Purchase-list response: an error code, the error_report message and the "report" rows as
 * PurchaseListDataListModel.
 */
package com.ixdelin.unionint.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PurchaseListDataModel {

    /**
     * Integer, so an absent "error" key gives null, not 0.
     */
    @SerializedName("error")
    @Expose
    private Integer error;

    @SerializedName("error_report")
    @Expose
    private String errorReport;

    @SerializedName("report")
    @Expose
    private List<PurchaseListDataListModel> report;

    public Integer getError() {
        return error;
    }

    public String getErrorReport() {
        return errorReport;
    }

    public List<PurchaseListDataListModel> getReport() {
        return report;
    }
}
