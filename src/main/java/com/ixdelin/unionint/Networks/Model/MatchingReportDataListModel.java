/*
 * One matching row: serial, matching, date, per_matching and amount, all Strings.
 */
package com.ixdelin.unionint.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MatchingReportDataListModel {

    /**
     * serial is a String, so sorting by it is lexical: "10" sorts before "9".
     */
    @SerializedName("serial")
    @Expose
    private String serial;

    @SerializedName("matching")
    @Expose
    private String matching;

    @SerializedName("date")
    @Expose
    private String date;

    /**
     * per_matching and amount are text, so any arithmetic on them needs parsing first; this class
     * does none.
     */
    @SerializedName("per_matching")
    @Expose
    private String perMatching;

    @SerializedName("amount")
    @Expose
    private String amount;

    public String getSerial() {
        return serial;
    }

    public String getMatching() {
        return matching;
    }

    public String getDate() {
        return date;
    }

    public String getPerMatching() {
        return perMatching;
    }

    public String getAmount() {
        return amount;
    }
}
