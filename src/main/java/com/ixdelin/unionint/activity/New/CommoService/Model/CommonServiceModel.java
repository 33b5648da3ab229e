/*
 * Gson model of a service list reply, with the entries under "report" and the status under "error"
 * and "error_report". error is a boxed Integer, so it is null rather than 0 when the key is
 * missing.
 */
package com.ixdelin.unionint.activity.New.CommoService.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CommonServiceModel {

    @SerializedName("report")
    @Expose
    private List<CommonServiceDetails> commonServiceDetails;

    public List<CommonServiceDetails> getCommonServiceDetails() {
        return commonServiceDetails;
    }

    @SerializedName("error")
    @Expose
    private Integer error;

    public Integer getError() {
        return error;
    }

    @SerializedName("error_report")
    @Expose
    private String errorReport;

    public String getErrorReport() {
        return errorReport;
    }
}
