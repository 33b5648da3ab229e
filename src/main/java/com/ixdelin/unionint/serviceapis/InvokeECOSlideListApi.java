/*
 * Requests the slide list from the shop service as soon as an instance is built, and reports back
 * through the listener given to the constructor. Retrofit's enqueue runs the request in the
 * background, so the constructor returns before either listener method is called.
 */
package com.ixdelin.unionint.serviceapis;

import com.ixdelin.unionint.Networks.ApiUtil.ApiUtils;
import com.ixdelin.unionint.Networks.Model.ECOShoppingSlideDataModel;
import com.ixdelin.unionint.interfaces.OnEcoSlideListRequestComplete;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InvokeECOSlideListApi {
    OnEcoSlideListRequestComplete requestComplete;

    public InvokeECOSlideListApi(OnEcoSlideListRequestComplete requestComplete) {
        this.requestComplete = requestComplete;

        Call<ECOShoppingSlideDataModel> call = ApiUtils.getApiService("https://shop.example/private/").getEcoSlideList();
        call.enqueue(new Callback<ECOShoppingSlideDataModel>() {
            @Override
            public void onResponse(Call<ECOShoppingSlideDataModel> call, Response<ECOShoppingSlideDataModel> response) {
                if (response.isSuccessful()) {
                    // An error field of 0 marks success and forwards only the report part of the
                    // body; any other value forwards the server's error text.
                    if (response.body().getError() == 0) {
                        requestComplete.onEcoRequestSuccess(response.body().getReport());
                    } else {
                        requestComplete.onEcoRequestError(response.body().getErrorReport());
                    }
                } else {
                    requestComplete.onEcoRequestError("Something went wrong!");
                }
            }

            @Override
            public void onFailure(Call<ECOShoppingSlideDataModel> call, Throwable t) {
                // Transport failures get the same fixed text as a non-success HTTP status, so the
                // listener cannot tell them apart.
                requestComplete.onEcoRequestError("Something went wrong!");
            }
        });

    }
}
