/*
 * Gson target that pairs an Integer error code and error_report text with the MatchingListModel
 * rows under report. Unlike the int error fields elsewhere, a missing error here reads as null.
 */
package com.ixdelin.unionint.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MatchingModel {

    @SerializedName("error")
    @Expose
    private Integer error;

    @SerializedName("error_report")
    @Expose
    private String errorReport;

    @SerializedName("report")
    @Expose
    private List<MatchingListModel> report;

    public Integer getError() {
        return error;
    }

    public String getErrorReport() {
        return errorReport;
    }

    public List<MatchingListModel> getReport() {
        return report;
    }
}
