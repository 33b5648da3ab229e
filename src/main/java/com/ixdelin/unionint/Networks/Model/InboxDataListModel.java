/*
 * One inbox row: message id, sender id, sender category, sender name, subject, date and status,
 * all Strings.
 */
package com.ixdelin.unionint.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InboxDataListModel {

    @SerializedName("id")
    @Expose
    private String id;

    /**
     * sender_id and sender_category are separate keys, so the sender's id and category arrive as
     * two Strings.
     */
    @SerializedName("sender_id")
    @Expose
    private String senderId;

    @SerializedName("sender_category")
    @Expose
    private String senderCategory;

    @SerializedName("sender_name")
    @Expose
    private String senderName;

    @SerializedName("subject")
    @Expose
    private String subject;

    @SerializedName("date")
    @Expose
    private String date;

    /**
     * Kept as the raw String sent, with no mapping to a fixed set of values here.
     */
    @SerializedName("status")
    @Expose
    private String status;

    public String getId() {
        return id;
    }

    public String getSenderId() {
        return senderId;
    }

    public String getSenderCategory() {
        return senderCategory;
    }

    public String getSenderName() {
        return senderName;
    }

    public String getSubject() {
        return subject;
    }

    public String getDate() {
        return date;
    }

    public String getStatus() {
        return status;
    }
}
