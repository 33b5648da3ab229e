/*
 * One transfer row: id, sender, receiver, amount and date, all Strings as the server sends them.
 */
package com.ixdelin.unionint.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FundTransferReportDataListModel {

    @SerializedName("id")
    @Expose
    private String id;

    /**
     * sender and receiver are plain Strings here.
     */
    @SerializedName("sender")
    @Expose
    private String sender;

    @SerializedName("receiver")
    @Expose
    private String receiver;

    /**
     * amount is text; parse it before totalling, in whatever number format the server uses.
     */
    @SerializedName("amount")
    @Expose
    private String amount;

    @SerializedName("date")
    @Expose
    private String date;

    public String getId() {
        return id;
    }

    public String getSender() {
        return sender;
    }

    public String getReceiver() {
        return receiver;
    }

    public String getAmount() {
        return amount;
    }

    public String getDate() {
        return date;
    }
}
