/*
 * One id/name node from a tree reply, both kept as strings from the id and name keys.
 */
package com.ixdelin.unionint.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UniTreeListModel {

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("name")
    @Expose
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
