/*
 * One trending product read by Gson: an id, a name, two prices, a thumbnail and an up value, each
 * taken from its snake_case JSON key.
 */
package com.ixdelin.unionint.free_ecommerce.Model.TrendingModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TrendingDetailsModelClass {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("previous_price")
    @Expose
    private Integer previousPrice;
    @SerializedName("current_price")
    @Expose
    private Integer currentPrice;
    @SerializedName("thumbnail")
    @Expose
    private String thumbnail;
    /**
     * up is passed through as a plain Integer that nothing here derives or checks; like the other
     * boxed fields, it is null when its key is absent.
     */
    @SerializedName("up")
    @Expose
    private Integer up;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Integer getPreviousPrice() {
        return previousPrice;
    }

    public Integer getCurrentPrice() {
        return currentPrice;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public Integer getUp() {
        return up;
    }
}
