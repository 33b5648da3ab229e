/*
 * Gson target with an int error code, an error_report text and the AgentListModel list under
 * report. Because error is primitive, a missing key reads as 0, not null.
 */
package com.ixdelin.unionint.model.New;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AgentModel {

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
    private List<AgentListModel> report;

    public List<AgentListModel> getReport() {
        return report;
    }
}
