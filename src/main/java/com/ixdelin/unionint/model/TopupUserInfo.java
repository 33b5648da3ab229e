/*
 * Gson target for a top-up user reply: an int error code, an error report, and balance and
 * permission as text.
 */
package com.ixdelin.unionint.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TopupUserInfo {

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

    @SerializedName("balance")
    @Expose
    private String balance;

    public String getBalance() {
        return balance;
    }

    /**
     * Permission is a raw string; callers interpret it, and nothing here checks its value.
     */
    @SerializedName("permission")
    @Expose
    private String permission;

    public String getPermission() {
        return permission;
    }
}
