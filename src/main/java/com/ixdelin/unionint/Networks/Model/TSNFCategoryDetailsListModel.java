/*
 * One item with title, details and date text, filled by Gson from the same-named keys and read
 * only through getters.
 */
package com.ixdelin.unionint.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TSNFCategoryDetailsListModel {

    @SerializedName("title")
    @Expose
    private String title;

    public String getTitle() {
        return title;
    }

    @SerializedName("details")
    @Expose
    private String details;

    public String getDetails() {
        return details;
    }

    @SerializedName("date")
    @Expose
    private String date;

    public String getDate() {
        return date;
    }
}
