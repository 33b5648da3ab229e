package com.ixdelin.unionint.free_ecommerce.Model.WholeSellModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WholeSellProductDetailsModelCLass {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("current_price")
    @Expose
    private Integer currentPrice;
    @SerializedName("thumbnail")
    @Expose
    private String thumbnail;
    @SerializedName("whole_sale_quantity")
    @Expose
    private Integer wholeSaleQuantity;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getCurrentPrice() {
        return currentPrice;
    }

    public void setCurrentPrice(Integer currentPrice) {
        this.currentPrice = currentPrice;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public Integer getWholeSaleQuantity() {
        return wholeSaleQuantity;
    }

    public void setWholeSaleQuantity(Integer wholeSaleQuantity) {
        this.wholeSaleQuantity = wholeSaleQuantity;
    }
}
