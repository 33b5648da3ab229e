/*
 * One courier entry parsed by Gson with an image, an address, a name and a phone, all Strings.
 * phone stays text, so leading zeros or a plus sign survive, and any absent key reads as null.
 */
package com.ixdelin.unionint.model.New;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CourierListModel {

    @SerializedName("image")
    @Expose
    private String image;

    public String getImage() {
        return image;
    }

    @SerializedName("address")
    @Expose
    private String address;

    public String getAddress() {
        return address;
    }

    @SerializedName("name")
    @Expose
    private String name;

    public String getName() {
        return name;
    }

    @SerializedName("phone")
    @Expose
    private String phone;

    public String getPhone() {
        return phone;
    }
}
