/*
 * One game entry of FreeGameListDataModel's games_info: code, image, lastTime, time and title, all
 * Strings.
 */
package com.ixdelin.unionint.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FreeGameListDataListModel {

    @SerializedName("code")
    @Expose
    private String code;

    public String getCode() {
        return code;
    }

    @SerializedName("image")
    @Expose
    private String image;

    public String getImage() {
        return image;
    }

    /**
     * lastTime is a camel-case key, unlike the snake_case keys elsewhere; the SerializedName value
     * must match the server's key exactly.
     */
    @SerializedName("lastTime")
    @Expose
    private String lastTime;

    public String getLastTime() {
        return lastTime;
    }

    /**
     * time stays unparsed text.
     */
    @SerializedName("time")
    @Expose
    private String time;

    public String getTime() {
        return time;
    }

    @SerializedName("title")
    @Expose
    private String title;

    public String getTitle() {
        return title;
    }
}
