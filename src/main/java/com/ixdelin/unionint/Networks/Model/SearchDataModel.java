/*
 * One member search result, with id, image, mobile, name, rank and user filled by Gson, and marked
 * for Parceler so it can be wrapped into a Parcelable for Intents or Bundles.
 */
package com.ixdelin.unionint.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class SearchDataModel {

    @SerializedName("id")
    @Expose
    private String id;

    public String getId() {
        return id;
    }

    /**
     * The image holds whatever string the server sends; nothing here turns it into a full URL.
     */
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

    @SerializedName("name")
    @Expose
    private String name;

    public String getName() {
        return name;
    }

    @SerializedName("rank")
    @Expose
    private String rank;

    public String getRank() {
        return rank;
    }

    @SerializedName("user")
    @Expose
    private String user;

    public String getUser() {
        return user;
    }
}
