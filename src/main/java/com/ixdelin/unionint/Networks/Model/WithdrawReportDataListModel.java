/*
 * One withdrawal record: id, amount, charge, method, account, date and status, each kept as the
 * string the JSON holds.
 */
package com.ixdelin.unionint.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WithdrawReportDataListModel {

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("amount")
    @Expose
    private String amount;

    /**
     * The charge is stored separately from the amount; nothing here adds or subtracts it, so any
     * net figure is the caller's to compute.
     */
    @SerializedName("charge")
    @Expose
    private String charge;

    @SerializedName("method")
    @Expose
    private String method;

    @SerializedName("account")
    @Expose
    private String account;

    @SerializedName("date")
    @Expose
    private String date;

    /**
     * The status is free text as sent; the class defines no fixed set of values.
     */
    @SerializedName("status")
    @Expose
    private String status;

    public String getId() {
        return id;
    }

    public String getAmount() {
        return amount;
    }

    public String getCharge() {
        return charge;
    }

    public String getMethod() {
        return method;
    }

    public String getAccount() {
        return account;
    }

    public String getDate() {
        return date;
    }

    public String getStatus() {
        return status;
    }
}
