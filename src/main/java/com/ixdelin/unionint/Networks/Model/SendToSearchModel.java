/*
 * Wraps the "report" array of SendToSearchDataModel hits; with no error fields, only the list is
 * read.
 */
package com.ixdelin.unionint.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SendToSearchModel {

    @SerializedName("report")
    @Expose
    private List<SendToSearchDataModel> report;

    public List<SendToSearchDataModel> getReport() {
        return report;
    }
}
