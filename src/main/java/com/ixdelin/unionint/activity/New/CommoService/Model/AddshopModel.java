/*
 * Gson model of a plain status reply: an integer error code under "error" and a message under
 * "error_report", both read through getters.
 */
package com.ixdelin.unionint.activity.New.CommoService.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddshopModel {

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
}
