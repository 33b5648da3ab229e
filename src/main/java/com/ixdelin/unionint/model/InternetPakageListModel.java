/*
 * One package entry with a name, a price and a validity, all as Strings. price must be parsed
 * before any arithmetic, and each field is null when its key is missing.
 */
package com.ixdelin.unionint.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InternetPakageListModel {

    @SerializedName("name")
    @Expose
    private String name;

    public String getName() {
        return name;
    }

    @SerializedName("price")
    @Expose
    private String price;

    public String getPrice() {
        return price;
    }

    @SerializedName("validity")
    @Expose
    private String validity;

    public String getValidity() {
        return validity;
    }
}
