/*
 * Holds one notice entry that Gson fills from a JSON object, mapping the keys date, notice,
 * notice_id and student_id onto read-only fields.
 */
package com.ixdelin.unionint.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NoticeDataListModel {

    /**
     * All four values stay raw strings as sent, so the date is not parsed and an absent key leaves
     * null.
     */
    @SerializedName("date")
    @Expose
    private String date;

    @SerializedName("notice")
    @Expose
    private String notice;

    @SerializedName("notice_id")
    @Expose
    private String noticeId;

    @SerializedName("student_id")
    @Expose
    private String studentId;

    public String getDate() {
        return date;
    }

    public String getNotice() {
        return notice;
    }

    public String getNoticeId() {
        return noticeId;
    }

    public String getStudentId() {
        return studentId;
    }
}
