/*
 * Gson target for a top-up rate reply with an int error code, an error report, and rate and cost
 * kept as strings.
 */
package com.ixdelin.unionint.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TopupRateModel {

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

    /**
     * Kept as text, so any numeric use must parse it first.
     */
    @SerializedName("rate")
    @Expose
    private String rate;

    public String getRate() {
        return rate;
    }

    @SerializedName("cost")
    @Expose
    private String cost;

    public String getCost() {
        return cost;
    }
}
