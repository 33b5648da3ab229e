/*
 * One report row with a serial, a date and an amount, each read as a string by Gson.
 */
package com.ixdelin.unionint.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PIPClubDataListModel {

    @SerializedName("serial")
    @Expose
    private String serial;

    @SerializedName("date")
    @Expose
    private String date;

    /**
     * The amount stays text, so any sum or formatting needs an explicit numeric parse first.
     */
    @SerializedName("amount")
    @Expose
    private String amount;

    public String getSerial() {
        return serial;
    }

    public String getDate() {
        return date;
    }

    public String getAmount() {
        return amount;
    }
}
