/*
 * One title/value pair from a profile reply's profiles array, read by Gson from the title and
 * value keys and exposed only through getters.
 */
package com.ixdelin.unionint.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProfileListModel {

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("value")
    @Expose
    private String value;

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }
}
