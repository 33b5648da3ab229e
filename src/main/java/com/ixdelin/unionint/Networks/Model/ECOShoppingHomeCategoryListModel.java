/*
 * One category entry with id, name, image and a products value, all read as Strings.
 */
package com.ixdelin.unionint.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ECOShoppingHomeCategoryListModel {

    /**
     * id is a String, so compare it with equals rather than ==.
     */
    @SerializedName("id")
    @Expose
    private String id;

    public String getId() {
        return id;
    }

    @SerializedName("name")
    @Expose
    private String name;

    public String getName() {
        return name;
    }

    @SerializedName("image")
    @Expose
    private String image;

    public String getImage() {
        return image;
    }

    /**
     * A single String, not a nested list like the report fields of the answer classes.
     */
    @SerializedName("products")
    @Expose
    private String products;

    public String getProducts() {
        return products;
    }
}
