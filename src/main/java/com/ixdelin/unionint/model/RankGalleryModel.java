/*
 * Gson target for a rank gallery reply: error code, error report, and the rank_info array parsed
 * into RankGalleryListModel rows; error is boxed, so it is null when the key is missing.
 */
package com.ixdelin.unionint.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RankGalleryModel {

    @SerializedName("error")
    @Expose
    private Integer error;

    @SerializedName("error_report")
    @Expose
    private String errorReport;

    @SerializedName("rank_info")
    @Expose
    private List<RankGalleryListModel> rankInfo;

    public Integer getError() {
        return error;
    }

    public String getErrorReport() {
        return errorReport;
    }

    public List<RankGalleryListModel> getRankInfo() {
        return rankInfo;
    }
}
