/*
 * Wraps the "notice" JSON array into a list of NoticeDataListModel entries; the list is null when
 * the key is absent.
 */
package com.ixdelin.unionint.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NoticeDataModel {

    @SerializedName("notice")
    @Expose
    private List<NoticeDataListModel> notice;

    public List<NoticeDataListModel> getNotice() {
        return notice;
    }
}
