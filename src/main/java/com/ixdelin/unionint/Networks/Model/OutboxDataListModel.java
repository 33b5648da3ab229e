/*
 * One sent-mail row deserialized by Gson: the receiver's id, name and category, plus the subject
 * and date, each read back through a getter with no setters.
 */
package com.ixdelin.unionint.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OutboxDataListModel {

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("receiver_id")
    @Expose
    private String receiverId;

    /**
     * receiver_category is kept as sent; nothing here checks it against a fixed set of categories.
     */
    @SerializedName("receiver_category")
    @Expose
    private String receiverCategory;

    @SerializedName("receiver_name")
    @Expose
    private String receiverName;

    @SerializedName("subject")
    @Expose
    private String subject;

    /**
     * The date is text as the server sends it, not parsed into a date type.
     */
    @SerializedName("date")
    @Expose
    private String date;

    public String getId() {
        return id;
    }

    public String getReceiverId() {
        return receiverId;
    }

    public String getReceiverCategory() {
        return receiverCategory;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public String getSubject() {
        return subject;
    }

    public String getDate() {
        return date;
    }
}
