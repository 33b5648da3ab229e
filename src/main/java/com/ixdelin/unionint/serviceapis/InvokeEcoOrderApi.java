package com.ixdelin.unionint.serviceapis;

import com.google.gson.JsonObject;
import com.ixdelin.unionint.Networks.ApiUtil.ApiUtils;
import com.ixdelin.unionint.interfaces.OnEcoOrderRequestComplete;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InvokeEcoOrderApi {
    private OnEcoOrderRequestComplete onEcoOrderRequestComplete;

    public InvokeEcoOrderApi(String user_id, String project_id, String product_id, String address_id, String quantity, String size_id, String color_id, String customer_name, String customer_address, String city, String country, String deliveryOption, String notes, String vendorId, OnEcoOrderRequestComplete onEcoOrderRequestComplete) {
        this.onEcoOrderRequestComplete = onEcoOrderRequestComplete;
        String quantity1;
        String size_id1;
        String notes1;
        String color_id1;
        if (quantity.equals("")) {
            quantity1 = "0";
        } else {
            quantity1 = quantity;
        }

        if (size_id.equals("")) {
            size_id1 = "0";
        } else {
            size_id1 = size_id;
        }
        if (notes.equals("")) {
            notes1 = "0";
        } else {
            notes1 = notes;
        }

        if (color_id.equals("")) {
            color_id1 = "0";
        } else {
            color_id1 = color_id;
        }


        Call<JsonObject> ecoOrderModelCall = ApiUtils.getApiService("https://shop.example/private/").submitEcoOrder(user_id, project_id, address_id, quantity1, size_id1, color_id1, customer_name, customer_address, city, country, notes1, vendorId, product_id);
        ecoOrderModelCall.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    HashMap<String, String> resultMap = new HashMap<>();
                    resultMap.put("error", response.body().get("error").getAsString());
                    resultMap.put("error_report", response.body().get("error_report").getAsString());
                    onEcoOrderRequestComplete.onEcoOrderRequestSuccess(resultMap);
                } else {
                    onEcoOrderRequestComplete.onEcoOrderRequestError("Something went wrong!");
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                onEcoOrderRequestComplete.onEcoOrderRequestError("Something went wrong!");
            }
        });
    }
}
