/*
 * Mail details answer: error code and error_report, then subject, message body, date, sender name
 * and receiver name.
 */
package com.ixdelin.unionint.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MailDetailsModel {

    /**
     * Integer, so null when the key is missing; check before unboxing.
     */
    @SerializedName("error")
    @Expose
    private Integer error;

    @SerializedName("error_report")
    @Expose
    private String errorReport;

    @SerializedName("subject")
    @Expose
    private String subject;

    /**
     * The full body as a String, unlike InboxDataListModel, which carries only the subject.
     */
    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("date")
    @Expose
    private String date;

    /**
     * sender_name and receiver_name are names only; no ids come back in this answer.
     */
    @SerializedName("sender_name")
    @Expose
    private String senderName;

    @SerializedName("receiver_name")
    @Expose
    private String receiverName;

    public Integer getError() {
        return error;
    }

    public String getErrorReport() {
        return errorReport;
    }

    public String getSubject() {
        return subject;
    }

    public String getMessage() {
        return message;
    }

    public String getDate() {
        return date;
    }

    public String getSenderName() {
        return senderName;
    }

    public String getReceiverName() {
        return receiverName;
    }
}
