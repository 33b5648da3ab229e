/*
 * Wraps an error code and a list of AutoClubDataListModel rows from the report key.
 */
package com.ixdelin.unionint.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AutoClubDataModel {

    /**
     * Integer, so an absent error key gives null; report is likewise null when absent.
     */
    @SerializedName("error")
    @Expose
    private Integer error;

    @SerializedName("report")
    @Expose
    private List<AutoClubDataListModel> report;

    public Integer getError() {
        return error;
    }

    public List<AutoClubDataListModel> getReport() {
        return report;
    }
}
