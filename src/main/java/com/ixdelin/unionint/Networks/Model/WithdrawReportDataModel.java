/*
 * Response with an Integer error code and the "report" list of WithdrawReportDataListModel
 * records.
 */
package com.ixdelin.unionint.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WithdrawReportDataModel {

    /**
     * Integer, so a missing "error" key yields null, not 0.
     */
    @SerializedName("error")
    @Expose
    private Integer error;

    @SerializedName("report")
    @Expose
    private List<WithdrawReportDataListModel> report;

    public Integer getError() {
        return error;
    }

    public List<WithdrawReportDataListModel> getReport() {
        return report;
    }
}
