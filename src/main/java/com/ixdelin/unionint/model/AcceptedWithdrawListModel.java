/*
 * One row of a withdraw list as parsed by Gson. Every field, including withdraw and time, arrives
 * as a String, so any arithmetic or date handling must parse it first.
 */
package com.ixdelin.unionint.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AcceptedWithdrawListModel {

    @SerializedName("method")
    @Expose
    private String method;

    public String getMethod() {
        return method;
    }

    @SerializedName("name")
    @Expose
    private String name;

    public String getName() {
        return name;
    }

    @SerializedName("status")
    @Expose
    private String status;

    public String getStatus() {
        return status;
    }

    @SerializedName("time")
    @Expose
    private String time;

    public String getTime() {
        return time;
    }

    @SerializedName("withdraw")
    @Expose
    private String withdraw;

    public String getWithdraw() {
        return withdraw;
    }
}
