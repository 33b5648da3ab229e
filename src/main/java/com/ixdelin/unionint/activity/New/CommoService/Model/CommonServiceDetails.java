/*
 * Gson model of one service entry. It holds a name, two mobile numbers, an image reference, and
 * the location split into division, district and thana, each read from the JSON key of the same
 * name. Fields are filled only by deserialization and exposed through getters, and a key missing
 * from the reply leaves its field null.
 */
package com.ixdelin.unionint.activity.New.CommoService.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CommonServiceDetails {

    @SerializedName("district")
    @Expose
    private String district;

    public String getDistrict() {
        return district;
    }

    @SerializedName("division")
    @Expose
    private String division;

    public String getDivision() {
        return division;
    }

    @SerializedName("image")
    @Expose
    private String image;

    public String getImage() {
        return image;
    }

    @SerializedName("mobile")
    @Expose
    private String mobile;

    public String getMobile() {
        return mobile;
    }

    @SerializedName("mobile2")
    @Expose
    private String mobile2;

    public String getMobile2() {
        return mobile2;
    }

    @SerializedName("name")
    @Expose
    private String name;

    public String getName() {
        return name;
    }

    @SerializedName("thana")
    @Expose
    private String thana;

    public String getThana() {
        return thana;
    }
}
