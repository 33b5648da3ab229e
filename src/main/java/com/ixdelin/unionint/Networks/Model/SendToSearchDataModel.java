/*
 * One search hit with an id and a name; the id comes from the upper-case "ID" key, unlike the
 * lower-case "id" in the other models.
 */
package com.ixdelin.unionint.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SendToSearchDataModel {

    @SerializedName("ID")
    @Expose
    private String id;

    public String getID() {
        return id;
    }

    @SerializedName("name")
    @Expose
    private String name;

    public String getName() {
        return name;
    }
}
