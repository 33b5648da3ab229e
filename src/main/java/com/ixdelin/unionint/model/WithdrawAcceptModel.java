/*
 * Gson target for a withdrawal list reply: a boxed error code that is null when the key is absent,
 * error report text, and the report array as WithdrawAcceptListModel rows.
 */
package com.ixdelin.unionint.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WithdrawAcceptModel {

    @SerializedName("error")
    @Expose
    private Integer error;

    @SerializedName("error_report")
    @Expose
    private String errorReport;

    @SerializedName("report")
    @Expose
    private List<WithdrawAcceptListModel> report;

    public Integer getError() {
        return error;
    }

    public String getErrorReport() {
        return errorReport;
    }

    public List<WithdrawAcceptListModel> getReport() {
        return report;
    }
}
