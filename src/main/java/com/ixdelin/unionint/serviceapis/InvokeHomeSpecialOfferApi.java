/*
 * Fetches the home-page special-offer products from the shop service on construction, and reports
 * through the listener. The call is queued with Retrofit, so the constructor returns before the
 * listener is called.
 */
package com.ixdelin.unionint.serviceapis;

import com.ixdelin.unionint.Networks.ApiUtil.ApiUtils;
import com.ixdelin.unionint.Networks.Model.HomeSpecialOfferModel;
import com.ixdelin.unionint.interfaces.OnHomeSpecialOfferRequestComplete;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InvokeHomeSpecialOfferApi {
    private OnHomeSpecialOfferRequestComplete requestComplete;

    public InvokeHomeSpecialOfferApi(OnHomeSpecialOfferRequestComplete requestComplete) {
        this.requestComplete = requestComplete;

        Call<HomeSpecialOfferModel> call = ApiUtils.getApiService("https://shop.example/private/").getEcoHomeSpecialOfferProducts();
        call.enqueue(new Callback<HomeSpecialOfferModel>() {
            @Override
            public void onResponse(Call<HomeSpecialOfferModel> call, Response<HomeSpecialOfferModel> response) {
                if (response.isSuccessful()) {
                    if (response.body().getError() == 0) {
                        // Success forwards two parts of the body together, the report and the
                        // category, in a single listener call.
                        requestComplete.onHomeSpecialOfferRequestSuccess(response.body().getReport(), response.body().getCategory());
                    } else {
                        requestComplete.onHomeSpecialOfferRequestError(response.body().getErrorReport());
                    }
                } else {
                    // A non-success HTTP status and a transport failure both yield this same fixed
                    // message.
                    requestComplete.onHomeSpecialOfferRequestError("Something went wrong!");
                }
            }

            @Override
            public void onFailure(Call<HomeSpecialOfferModel> call, Throwable t) {
                requestComplete.onHomeSpecialOfferRequestError("Something went wrong!");
            }
        });

    }
}
