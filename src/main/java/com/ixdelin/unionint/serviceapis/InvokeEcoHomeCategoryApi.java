/*
 * Loads the home-page categories from the shop service when an instance is created, and passes
 * them or an error text to the listener. The call is queued with Retrofit, so results arrive later
 * through the anonymous callback rather than as a return value.
 */
package com.ixdelin.unionint.serviceapis;

import com.ixdelin.unionint.Networks.ApiUtil.ApiUtils;
import com.ixdelin.unionint.Networks.Model.ECOShoppingHomeCategoryModel;
import com.ixdelin.unionint.interfaces.OnEcoHomeCategoryRequestComplete;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InvokeEcoHomeCategoryApi {
    private OnEcoHomeCategoryRequestComplete onEcoHomeCategoryRequestComplete;

    public InvokeEcoHomeCategoryApi(OnEcoHomeCategoryRequestComplete onEcoHomeCategoryRequestComplete) {
        this.onEcoHomeCategoryRequestComplete = onEcoHomeCategoryRequestComplete;
        Call<ECOShoppingHomeCategoryModel> call = ApiUtils.getApiService("https://shop.example/private/").getEcoHomeCategories();
        call.enqueue(new Callback<ECOShoppingHomeCategoryModel>() {
            @Override
            public void onResponse(Call<ECOShoppingHomeCategoryModel> call, Response<ECOShoppingHomeCategoryModel> response) {
                if (response.isSuccessful()) {
                    // An error field of 0 means the report list is handed on; otherwise the
                    // server's own error text is.
                    if (response.body().getError() == 0) {
                        onEcoHomeCategoryRequestComplete.onEcoHomeCategoryRequestSuccess(response.body().getReport());
                    } else {
                        onEcoHomeCategoryRequestComplete.onEcoHomeCategoryRequestError(response.body().getErrorReport());
                    }
                } else {
                    onEcoHomeCategoryRequestComplete.onEcoHomeCategoryRequestError("Something went wrong!");
                }
            }

            @Override
            public void onFailure(Call<ECOShoppingHomeCategoryModel> call, Throwable t) {
                // Unlike the non-success branch, a failure forwards the exception's message;
                // appending an empty string turns a null message into the text "null" rather than
                // passing null.
                onEcoHomeCategoryRequestComplete.onEcoHomeCategoryRequestError(t.getMessage() + "");
            }
        });
    }
}
