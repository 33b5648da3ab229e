/*
 * Gson target for a top-up report reply: an int error code, 0 when the key is absent, and the
 * report array as TopupReportListModel rows, with no error report field.
 */
package com.ixdelin.unionint.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TopupReportModel {

    @SerializedName("error")
    @Expose
    private int error;

    public int getError() {
        return error;
    }

    @SerializedName("report")
    @Expose
    private List<TopupReportListModel> report;

    public List<TopupReportListModel> getReport() {
        return report;
    }
}
