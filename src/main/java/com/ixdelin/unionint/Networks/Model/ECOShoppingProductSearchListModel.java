/*
 * One product summary, the element type of the category, product, search and special-offer
 * answers: id, title, image, price, pro_price, point, stock and category.
 */
package com.ixdelin.unionint.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ECOShoppingProductSearchListModel {

    @SerializedName("id")
    @Expose
    private String id;

    public String getId() {
        return id;
    }

    @SerializedName("title")
    @Expose
    private String title;

    public String getTitle() {
        return title;
    }

    @SerializedName("image")
    @Expose
    private String image;

    public String getImage() {
        return image;
    }

    @SerializedName("price")
    @Expose
    private String price;

    public String getPrice() {
        return price;
    }

    @SerializedName("pro_price")
    @Expose
    private String proPrice;

    public String getProPrice() {
        return proPrice;
    }

    @SerializedName("point")
    @Expose
    private String point;

    public String getPoint() {
        return point;
    }

    /**
     * Only stock is an int; every other field stays a String, so price and point need parsing
     * before arithmetic.
     */
    @SerializedName("stock")
    @Expose
    private int stock;

    public int getStock() {
        return stock;
    }

    /**
     * The product's own category as a String; HomeSpecialOfferModel also carries a category at its
     * top level.
     */
    @SerializedName("category")
    @Expose
    private String category;

    public String getCategory() {
        return category;
    }
}
