/*
 * One entry of AboutUsModel's products list, holding an image, a title and a url, each kept as the
 * raw String sent.
 */
package com.ixdelin.unionint.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AboutUsProductListModel {

    @SerializedName("image")
    @Expose
    private String image;

    public String getImage() {
        return image;
    }

    @SerializedName("title")
    @Expose
    private String title;

    public String getTitle() {
        return title;
    }

    @SerializedName("url")
    @Expose
    private String url;

    public String getUrl() {
        return url;
    }
}
