/*
 * One entry of BloodRequstDataModel's blood_list, holding id, mobile, name and title as Strings.
 */
package com.ixdelin.unionint.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BloodRequstDataListModel {

    @SerializedName("id")
    @Expose
    private String id;

    public String getId() {
        return id;
    }

    /**
     * Kept as a String, so leading zeros or a plus sign in the number survive parsing.
     */
    @SerializedName("mobile")
    @Expose
    private String mobile;

    public String getMobile() {
        return mobile;
    }

    @SerializedName("name")
    @Expose
    private String name;

    public String getName() {
        return name;
    }

    @SerializedName("title")
    @Expose
    private String title;

    public String getTitle() {
        return title;
    }
}
