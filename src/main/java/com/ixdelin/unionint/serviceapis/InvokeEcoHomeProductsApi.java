/*
 * Fetches the home-page product list from the shop service on construction and reports it through
 * the listener. Retrofit's enqueue makes the request asynchronous, so the listener is called after
 * the constructor returns.
 */
package com.ixdelin.unionint.serviceapis;

import com.ixdelin.unionint.Networks.ApiUtil.ApiUtils;
import com.ixdelin.unionint.Networks.Model.ECOShoppingProductModel;
import com.ixdelin.unionint.interfaces.OnEcoHomeProductRequestComplete;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InvokeEcoHomeProductsApi {
    private OnEcoHomeProductRequestComplete requestComplete;

    public InvokeEcoHomeProductsApi(OnEcoHomeProductRequestComplete requestComplete) {
        this.requestComplete = requestComplete;

        Call<ECOShoppingProductModel> call = ApiUtils.getApiService("https://shop.example/private/").getEcoHomeProducts();
        call.enqueue(new Callback<ECOShoppingProductModel>() {
            @Override
            public void onResponse(Call<ECOShoppingProductModel> call, Response<ECOShoppingProductModel> response) {
                if (response.isSuccessful()) {
                    // Only an error field of 0 counts as success; then the report part of the body
                    // is forwarded, otherwise the server's error text.
                    if (response.body().getError() == 0) {
                        requestComplete.onEcoHomeProductRequestSuccess(response.body().getReport());
                    } else {
                        requestComplete.onEcoHomeProductRequestError(response.body().getErrorReport());
                    }
                } else {
                    requestComplete.onEcoHomeProductRequestError("Something went wrong!");
                }
            }

            @Override
            public void onFailure(Call<ECOShoppingProductModel> call, Throwable t) {
                // Transport failures use the same fixed message as a non-success HTTP status.
                requestComplete.onEcoHomeProductRequestError("Something went wrong!");
            }
        });

    }
}
