/*
 * Request body for checkout that Gson serializes. It holds the order totals, device token and
 * location, an optional coupon, the delivery contact and address, the order id, the payment method
 * and the cart lines. Every field is set once through the constructor, and there are no getters,
 * so the object is only written out and never read back in code.
 */
package com.ixdelin.unionint.free_ecommerce.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * JSON body of api/ecommerce/checkout.
 */
public class CartallSubmitModel {

    @SerializedName("total_item")
    @Expose
    private Integer totalItem;
    @SerializedName("amount")
    @Expose
    private Integer amount;
    @SerializedName("firebase_token")
    @Expose
    private String firebaseToken;
    @SerializedName("latitude")
    @Expose
    private String latitude;
    @SerializedName("longitude")
    @Expose
    private String longitude;
    @SerializedName("coupon_id")
    @Expose
    private Integer couponId;
    @SerializedName("notes")
    @Expose
    private String notes;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("phone")
    @Expose
    private String phone;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("zip")
    @Expose
    private String zip;
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("country")
    @Expose
    private String country;
    @SerializedName("order_id")
    @Expose
    private String orderId;
    @SerializedName("payment_method")
    @Expose
    private Integer paymentMethod;
    /**
     * Each entry is a CartListsubModel. totalItem and amount are passed in separately and are not
     * worked out from this list here.
     */
    @SerializedName("products")
    @Expose
    private List<CartListsubModel> products;

    /**
     * Arguments follow the field order. Many neighbouring parameters share a type, so swapping two
     * of them, for example zip and city, compiles but sends wrong data.
     */
    public CartallSubmitModel(Integer totalItem, Integer amount, String firebaseToken, String latitude, String longitude,
                              Integer couponId, String notes, String name, String phone, String address, String zip,
                              String city, String country, String orderId, Integer paymentMethod,
                              List<CartListsubModel> products) {
        this.totalItem = totalItem;
        this.amount = amount;
        this.firebaseToken = firebaseToken;
        this.latitude = latitude;
        this.longitude = longitude;
        this.couponId = couponId;
        this.notes = notes;
        this.name = name;
        this.phone = phone;
        this.address = address;
        this.zip = zip;
        this.city = city;
        this.country = country;
        this.orderId = orderId;
        this.paymentMethod = paymentMethod;
        this.products = products;
    }
}
