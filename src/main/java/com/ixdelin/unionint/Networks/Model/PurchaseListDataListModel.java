/*
 * One purchase summary with id, product, amount and date, each taken from the same-named JSON key.
 */
package com.ixdelin.unionint.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PurchaseListDataListModel {

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("product")
    @Expose
    private String product;

    /**
     * The amount is kept as a string exactly as the server formats it.
     */
    @SerializedName("amount")
    @Expose
    private String amount;

    @SerializedName("date")
    @Expose
    private String date;

    public String getId() {
        return id;
    }

    public String getProduct() {
        return product;
    }

    public String getAmount() {
        return amount;
    }

    public String getDate() {
        return date;
    }
}
