/*
 * One row of a matching report read by Gson. serial, matching, per_matching, amount and date all
 * stay Strings, so counts, amounts and dates need parsing before use, and each is null when its
 * key is absent.
 */
package com.ixdelin.unionint.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MatchingListModel {

    @SerializedName("serial")
    @Expose
    private String serial;

    @SerializedName("matching")
    @Expose
    private String matching;

    @SerializedName("per_matching")
    @Expose
    private String perMatching;

    @SerializedName("amount")
    @Expose
    private String amount;

    @SerializedName("date")
    @Expose
    private String date;

    public String getSerial() {
        return serial;
    }

    public String getMatching() {
        return matching;
    }

    public String getPerMatching() {
        return perMatching;
    }

    public String getAmount() {
        return amount;
    }

    public String getDate() {
        return date;
    }
}
