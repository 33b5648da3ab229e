/*
 * Gson target for a fund reply carrying an error code, an error report, balance and title text,
 * and an int minimum.
 */
package com.ixdelin.unionint.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OwnFundInfo {

    @SerializedName("balance")
    @Expose
    private String balance;

    public String getBalance() {
        return balance;
    }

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
     * Parsed as an int, so a missing minimum key reads as 0 and a fractional JSON number makes
     * parsing fail.
     */
    @SerializedName("minimum")
    @Expose
    private int minimum;

    public int getMinimum() {
        return minimum;
    }

    @SerializedName("title")
    @Expose
    private String title;

    public String getTitle() {
        return title;
    }
}
