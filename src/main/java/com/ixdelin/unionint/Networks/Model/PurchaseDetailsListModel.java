/*
 * One purchased line item: product_id, title, quantity, money and date, each a string filled by
 * Gson.
 */
package com.ixdelin.unionint.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PurchaseDetailsListModel {

    @SerializedName("product_id")
    @Expose
    private String productId;

    public String getProductId() {
        return productId;
    }

    @SerializedName("title")
    @Expose
    private String title;

    public String getTitle() {
        return title;
    }

    /**
     * quantity and money are text; EcommerceShoppingActivity prints them straight into its voucher
     * lines without parsing.
     */
    @SerializedName("quantity")
    @Expose
    private String quantity;

    public String getQuantity() {
        return quantity;
    }

    @SerializedName("money")
    @Expose
    private String money;

    public String getMoney() {
        return money;
    }

    @SerializedName("date")
    @Expose
    private String date;

    public String getDate() {
        return date;
    }
}
