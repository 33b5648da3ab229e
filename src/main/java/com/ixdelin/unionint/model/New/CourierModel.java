/*
 * Gson target with an int error code, an error_report text and the CourierListModel list under
 * report. A missing error reads as 0, and a missing list reads as null.
 */
package com.ixdelin.unionint.model.New;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CourierModel {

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

    @SerializedName("report")
    @Expose
    private List<CourierListModel> report;

    public List<CourierListModel> getReport() {
        return report;
    }
}
