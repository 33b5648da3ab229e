/*
 * Places a product order with the shop service when constructed and returns the server's raw
 * status fields to the listener. Four optional inputs are normalised first: an empty size, color,
 * transaction id or special price is replaced by "0" before the call. The response is read as an
 * untyped JSON object, and its error and error_report entries are copied into a map as strings.
 * The request is queued with Retrofit, so results arrive after the constructor returns.
 */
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

    public InvokeEcoOrderApi(String uniqueId, String productId, String quantity, String point, String size, String color, String specialPrice, String price, String deviceId, String userId, String shipCost, String paymentMethod, String transId, String agentId, OnEcoOrderRequestComplete onEcoOrderRequestComplete) {
        this.onEcoOrderRequestComplete = onEcoOrderRequestComplete;
        String size1;
        String color1;
        String transId1;
        String specialPrice1;
        // For example, size "" becomes "0" while "XL" passes through unchanged; the same rule
        // applies to color, transId and specialPrice below. These four arguments must not be null,
        // since equals is called on them.
        if (size.equals("")) {
            size1 = "0";
        } else {
            size1 = size;
        }

        if (color.equals("")) {
            color1 = "0";
        } else {
            color1 = color;
        }
        if (transId.equals("")) {
            transId1 = "0";
        } else {
            transId1 = transId;
        }

        if (specialPrice.equals("")) {
            specialPrice1 = "0";
        } else {
            specialPrice1 = specialPrice;
        }


        // The service method takes its arguments in a different order from the constructor, with
        // quantity last and transId1 after shipCost, so a change to either side must keep them
        // aligned.
        Call<JsonObject> ecoOrderModelCall = ApiUtils.getApiService("https://shop.example/private/").submitEcoOrder(uniqueId, productId, point, size1, color1, specialPrice1, price, deviceId, userId, shipCost, transId1, agentId, quantity);
        ecoOrderModelCall.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // A successful HTTP status reaches the success method even when the body's error
                // field reports a problem, so the listener must check the map's "error" entry
                // itself.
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
