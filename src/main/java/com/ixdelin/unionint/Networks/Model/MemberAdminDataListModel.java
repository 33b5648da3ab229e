/*
 * One member search hit: id, image, name and who, all as Strings.
 */
package com.ixdelin.unionint.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MemberAdminDataListModel {

    @SerializedName("id")
    @Expose
    private String id;

    public String getId() {
        return id;
    }

    /**
     * image stays as whatever String the server sends.
     */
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

    /**
     * who is kept as sent, an uninterpreted String.
     */
    @SerializedName("who")
    @Expose
    private String who;

    public String getWho() {
        return who;
    }
}
