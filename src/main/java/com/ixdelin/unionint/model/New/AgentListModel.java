/*
 * One agent entry from JSON with an id, an image, a name and a place, all Strings, so the id is
 * text, not a number.
 */
package com.ixdelin.unionint.model.New;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AgentListModel {

    @SerializedName("id")
    @Expose
    private String id;

    /**
     * The getter is named getID rather than getId, so callers must use this exact spelling.
     */
    public String getID() {
        return id;
    }

    @SerializedName("image")
    @Expose
    private String image;

    public String getImage() {
        return image;
    }

    @SerializedName("name")
    @Expose
    private String name;

    public String getName() {
        return name;
    }

    @SerializedName("place")
    @Expose
    private String place;

    public String getPlace() {
        return place;
    }
}
