package com.ixdelin.unionint.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One title/amount row of IncomeBalaceReportDataModel's report list; amount stays a String and
 * must be parsed before any arithmetic.
 */
public class AccountStatusListModel {

    @SerializedName("title")
    @Expose
    private String title;

    public String getTitle() {
        return title;
    }

    @SerializedName("amount")
    @Expose
    private String amount;

    public String getAmount() {
        return amount;
    }
}
