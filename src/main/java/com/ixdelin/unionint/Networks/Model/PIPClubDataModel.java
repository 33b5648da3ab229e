/*
 * Response holding an error code and the "report" rows as PIPClubDataListModel entries.
 */
package com.ixdelin.unionint.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PIPClubDataModel {

    /**
     * Integer, so a response without "error" gives null rather than 0, and unboxing that null
     * throws.
     */
    @SerializedName("error")
    @Expose
    private Integer error;

    @SerializedName("report")
    @Expose
    private List<PIPClubDataListModel> report;

    public Integer getError() {
        return error;
    }

    public List<PIPClubDataListModel> getReport() {
        return report;
    }
}
