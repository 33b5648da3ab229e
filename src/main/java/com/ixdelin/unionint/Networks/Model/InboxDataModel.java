/*
 * Holds only the inbox list of InboxDataListModel rows, with no error field; the list is null when
 * the key is absent.
 */
package com.ixdelin.unionint.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InboxDataModel {

    @SerializedName("inbox")
    @Expose
    private List<InboxDataListModel> inbox;

    public List<InboxDataListModel> getInbox() {
        return inbox;
    }
}
