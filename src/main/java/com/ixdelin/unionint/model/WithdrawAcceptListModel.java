/*
 * One withdrawal row: id, name, amount, method and date, each read by Gson as a string from the
 * key of the same name.
 */
package com.ixdelin.unionint.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WithdrawAcceptListModel {

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("name")
    @Expose
    private String name;

    /**
     * Amount stays text, so totals or comparisons need parsing first.
     */
    @SerializedName("amount")
    @Expose
    private String amount;

    @SerializedName("method")
    @Expose
    private String method;

    @SerializedName("date")
    @Expose
    private String date;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAmount() {
        return amount;
    }

    public String getMethod() {
        return method;
    }

    public String getDate() {
        return date;
    }
}
