/*
 * One entry of a top-up report: number, operator, amount, cost, country, status and date, each
 * read by Gson as a string from the key of the same name.
 */
package com.ixdelin.unionint.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TopupReportListModel {

    @SerializedName("number")
    @Expose
    private String number;

    public String getNumber() {
        return number;
    }

    @SerializedName("operator")
    @Expose
    private String operator;

    public String getOperator() {
        return operator;
    }

    @SerializedName("amount")
    @Expose
    private String amount;

    public String getAmount() {
        return amount;
    }

    @SerializedName("cost")
    @Expose
    private String cost;

    public String getCost() {
        return cost;
    }

    @SerializedName("country")
    @Expose
    private String country;

    public String getCountry() {
        return country;
    }

    /**
     * Status is free text, and no set of allowed values is checked here.
     */
    @SerializedName("status")
    @Expose
    private String status;

    public String getStatus() {
        return status;
    }

    /**
     * Date is raw text that nothing here parses or validates.
     */
    @SerializedName("date")
    @Expose
    private String date;

    public String getDate() {
        return date;
    }
}
