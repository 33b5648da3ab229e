/*
 * One generation row with a serial and a total, both read as Strings.
 */
package com.ixdelin.unionint.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GenerationDataListModel {

    @SerializedName("serial")
    @Expose
    private String serial;

    /**
     * total needs parsing before any sum across rows.
     */
    @SerializedName("total")
    @Expose
    private String total;

    public String getSerial() {
        return serial;
    }

    public String getTotal() {
        return total;
    }
}
