/*
 * Generation answer: error code, error_report text and a generation list of
 * GenerationDataListModel rows.
 */
package com.ixdelin.unionint.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GenerationDataModel {

    @SerializedName("error")
    @Expose
    private Integer error;

    @SerializedName("error_report")
    @Expose
    private String errorReport;

    /**
     * Keyed generation, not report as in the other list answers; null when the key is absent.
     */
    @SerializedName("generation")
    @Expose
    private List<GenerationDataListModel> generation;

    public Integer getError() {
        return error;
    }

    public String getErrorReport() {
        return errorReport;
    }

    public List<GenerationDataListModel> getGeneration() {
        return generation;
    }
}
