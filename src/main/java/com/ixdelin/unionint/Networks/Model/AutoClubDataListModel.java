/*
 * One row of AutoClubDataModel's report list: amount, date and serial, all kept as the Strings the
 * server sends.
 */
package com.ixdelin.unionint.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AutoClubDataListModel {

    /**
     * Not parsed to a number here; a caller doing sums must convert it.
     */
    @SerializedName("amount")
    @Expose
    private String amount;

    public String getAmount() {
        return amount;
    }

    @SerializedName("date")
    @Expose
    private String date;

    public String getDate() {
        return date;
    }

    @SerializedName("serial")
    @Expose
    private String serial;

    public String getSerial() {
        return serial;
    }
}
