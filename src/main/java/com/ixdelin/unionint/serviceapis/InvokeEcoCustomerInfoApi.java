/*
 * Submits a customer's details and payment information to the shop service when constructed, and
 * reports the outcome through the listener passed last. The eight strings reach
 * submitEcoCustomerInfo in the same order they arrive, so callers must keep that order. The
 * request runs asynchronously through enqueue, so the constructor returns before any result.
 */
package com.ixdelin.unionint.serviceapis;

import com.ixdelin.unionint.Networks.ApiUtil.ApiUtils;
import com.ixdelin.unionint.Networks.Model.ECOShoppingCustomerInfoModel;
import com.ixdelin.unionint.interfaces.OnEcoCustomerInfoRequestComplete;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InvokeEcoCustomerInfoApi {
    private OnEcoCustomerInfoRequestComplete onEcoCustomerInfoRequestComplete;

    public InvokeEcoCustomerInfoApi(String uniqueId, String paymentMethod, String transId, String deviceId, String userName, String name, String mobile, String address, OnEcoCustomerInfoRequestComplete onEcoCustomerInfoRequestComplete) {
        this.onEcoCustomerInfoRequestComplete = onEcoCustomerInfoRequestComplete;
        Call<ECOShoppingCustomerInfoModel> ecoCustomerInfoModelCall = ApiUtils.getApiService("https://shop.example/private/").submitEcoCustomerInfo(uniqueId, paymentMethod, transId, deviceId, userName, name, mobile, address);
        ecoCustomerInfoModelCall.enqueue(new Callback<ECOShoppingCustomerInfoModel>() {
            @Override
            public void onResponse(Call<ECOShoppingCustomerInfoModel> call, Response<ECOShoppingCustomerInfoModel> response) {
                if (response.isSuccessful()) {
                    // On an error field of 0 the whole response model goes to the listener, not
                    // just one part of it, so the caller can read every field the service sent
                    // back.
                    if (response.body().getError() == 0) {
                        onEcoCustomerInfoRequestComplete.onEcoCustomerInfoRequestSuccess(response.body());
                    } else {
                        onEcoCustomerInfoRequestComplete.onEcoCustomerInfoRequestError(response.body().getErrorReport());
                    }
                } else {
                    // A non-success HTTP status and a transport failure both send this same fixed
                    // message.
                    onEcoCustomerInfoRequestComplete.onEcoCustomerInfoRequestError("Something went wrong!");
                }
            }

            @Override
            public void onFailure(Call<ECOShoppingCustomerInfoModel> call, Throwable t) {
                onEcoCustomerInfoRequestComplete.onEcoCustomerInfoRequestError("Something went wrong!");
            }
        });

    }
}
