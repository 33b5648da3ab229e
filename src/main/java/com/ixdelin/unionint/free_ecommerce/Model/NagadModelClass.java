/*
 * Holds a single url string that Gson reads from the response's url key; it is null when that key
 * is absent.
 */
package com.ixdelin.unionint.free_ecommerce.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NagadModelClass {

    @SerializedName("url")
    @Expose
    private String url;

    public String getUrl() {
        return url;
    }
}
