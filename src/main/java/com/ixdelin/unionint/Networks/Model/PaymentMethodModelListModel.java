/*
 * One payment option: the method text and the acc value, both exactly as the JSON keys "method"
 * and "acc" carry them.
 */
package com.ixdelin.unionint.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentMethodModelListModel {

    @SerializedName("method")
    @Expose
    private String method;

    public String getMethod() {
        return method;
    }

    @SerializedName("acc")
    @Expose
    private String acc;

    public String getAcc() {
        return acc;
    }
}
