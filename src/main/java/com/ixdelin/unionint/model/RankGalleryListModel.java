/*
 * One row of a rank gallery reply, holding rank and name as text taken from the rank and name
 * keys.
 */
package com.ixdelin.unionint.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RankGalleryListModel {

    @SerializedName("rank")
    @Expose
    private String rank;

    @SerializedName("name")
    @Expose
    private String name;

    public String getRank() {
        return rank;
    }

    public String getName() {
        return name;
    }
}
