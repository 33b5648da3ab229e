/*
 * Fetches details for one product id from the shop service when constructed, and reports through
 * the listener. The request is queued with Retrofit, so the listener is called later from the
 * callback.
 */
package com.ixdelin.unionint.serviceapis;

import com.ixdelin.unionint.Networks.ApiUtil.ApiUtils;
import com.ixdelin.unionint.Networks.Model.ECOShoppingProductDetailsModel;
import com.ixdelin.unionint.interfaces.OnEcoProductDetailsRequestComplete;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InvokeEcoProductDetailApi {
    private OnEcoProductDetailsRequestComplete requestComplete;

    public InvokeEcoProductDetailApi(String productId, OnEcoProductDetailsRequestComplete requestComplete) {
        this.requestComplete = requestComplete;

        Call<ECOShoppingProductDetailsModel> call = ApiUtils.getApiService("https://shop.example/private/").getEcoProductDetails(productId);
        call.enqueue(new Callback<ECOShoppingProductDetailsModel>() {
            @Override
            public void onResponse(Call<ECOShoppingProductDetailsModel> call, Response<ECOShoppingProductDetailsModel> response) {
                if (response.isSuccessful()) {
                    // On success the whole details model is forwarded rather than only its report,
                    // so the listener receives every field of the body.
                    if (response.body().getError() == 0) {
                        requestComplete.onEcoProductDetailRequestSuccess(response.body());
                    } else {
                        requestComplete.onEcoProductDetailRequestError(response.body().getErrorReport());
                    }
                } else {
                    // Any non-success HTTP status and any transport failure end in the same fixed
                    // message.
                    requestComplete.onEcoProductDetailRequestError("Something went wrong!");
                }
            }

            @Override
            public void onFailure(Call<ECOShoppingProductDetailsModel> call, Throwable t) {
                requestComplete.onEcoProductDetailRequestError("Something went wrong!");
            }
        });

    }
}
