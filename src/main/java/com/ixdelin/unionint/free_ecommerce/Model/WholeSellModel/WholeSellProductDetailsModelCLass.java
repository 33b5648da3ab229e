/*
 * One product read from JSON with an id, a name, a current price, a thumbnail and a
 * whole_sale_quantity value. All fields are read-only after Gson fills them.
 */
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
    /**
     * Boxed Integer, so a missing whole_sale_quantity key yields null, and unboxing it to int
     * throws NullPointerException.
     */
    @SerializedName("whole_sale_quantity")
    @Expose
    private Integer wholeSaleQuantity;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Integer getCurrentPrice() {
        return currentPrice;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public Integer getWholeSaleQuantity() {
        return wholeSaleQuantity;
    }
}
