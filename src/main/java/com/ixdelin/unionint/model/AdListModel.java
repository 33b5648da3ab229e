/*
 * One ad entry parsed by Gson. id, url, bonus, link_type and title all arrive as Strings, so a
 * numeric bonus or id must be parsed by the caller.
 */
package com.ixdelin.unionint.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AdListModel {

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("url")
    @Expose
    private String url;

    @SerializedName("bonus")
    @Expose
    private String bonus;

    /**
     * link_type is kept as raw text, and nothing here checks it against a fixed set of values.
     */
    @SerializedName("link_type")
    @Expose
    private String linkType;

    @SerializedName("title")
    @Expose
    private String title;

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getBonus() {
        return bonus;
    }

    public String getLinkType() {
        return linkType;
    }

    public String getTitle() {
        return title;
    }
}
