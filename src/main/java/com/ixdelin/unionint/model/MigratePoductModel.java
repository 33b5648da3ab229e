/*
 * Gson target with an Integer error code, an error_report text and the MigratePoductListModel list
 * under products. A missing key leaves its field null, so check error before unboxing it.
 */
package com.ixdelin.unionint.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MigratePoductModel {

    @SerializedName("error")
    @Expose
    private Integer error;

    @SerializedName("error_report")
    @Expose
    private String errorReport;

    @SerializedName("products")
    @Expose
    private List<MigratePoductListModel> products;

    public Integer getError() {
        return error;
    }

    public String getErrorReport() {
        return errorReport;
    }

    public List<MigratePoductListModel> getProducts() {
        return products;
    }
}
