/*
 * Wraps the "outbox" JSON array into OutboxDataListModel rows; it carries no error fields, so only
 * the list is read.
 */
package com.ixdelin.unionint.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OutboxDataModel {

    @SerializedName("outbox")
    @Expose
    private List<OutboxDataListModel> outbox;

    public List<OutboxDataListModel> getOutbox() {
        return outbox;
    }
}
