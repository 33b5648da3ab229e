/*
 * Gson target for an ads response: an Integer error code, an error_report text and the AdListModel
 * list from ads_result, each null when its key is absent.
 */
package com.ixdelin.unionint.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AdModel {

    @SerializedName("error")
    @Expose
    private Integer error;

    @SerializedName("error_report")
    @Expose
    private String errorReport;

    @SerializedName("ads_result")
    @Expose
    private List<AdListModel> adsResult;

    public Integer getError() {
        return error;
    }

    public String getErrorReport() {
        return errorReport;
    }

    public List<AdListModel> getAdsResult() {
        return adsResult;
    }
}
