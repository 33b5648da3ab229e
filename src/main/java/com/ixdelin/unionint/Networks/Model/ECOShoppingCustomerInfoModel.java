/*
 * Customer info answer holding an error code, an error_report message and a userid string.
 */
package com.ixdelin.unionint.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ECOShoppingCustomerInfoModel {

    /**
     * Primitive int, defaulting to 0 when the key is missing.
     */
    @SerializedName("error")
    @Expose
    private int error;

    public int getError() {
        return error;
    }

    @SerializedName("error_report")
    @Expose
    private String errorReport;

    public String getErrorReport() {
        return errorReport;
    }

    /**
     * Null whenever the answer omits the userid key.
     */
    @SerializedName("userid")
    @Expose
    private String userid;

    public String getUserid() {
        return userid;
    }
}
