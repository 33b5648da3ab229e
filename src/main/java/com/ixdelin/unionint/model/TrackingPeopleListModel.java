/*
 * One tracked person's row: name, mobile, location and date, each a string read by Gson from the
 * key of the same name and only read back through getters.
 */
package com.ixdelin.unionint.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TrackingPeopleListModel {

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("mobile")
    @Expose
    private String mobile;

    @SerializedName("location")
    @Expose
    private String location;

    @SerializedName("date")
    @Expose
    private String date;

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getLocation() {
        return location;
    }

    public String getDate() {
        return date;
    }
}
