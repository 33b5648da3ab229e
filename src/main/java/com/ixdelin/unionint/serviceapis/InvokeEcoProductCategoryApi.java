/*
 * Requests one page of products in a category from the shop service when constructed, passing the
 * category id and page number straight through as strings. The outcome reaches the listener
 * asynchronously through Retrofit's enqueue, so the constructor returns at once.
 */
package com.ixdelin.unionint.serviceapis;

import com.ixdelin.unionint.Networks.ApiUtil.ApiUtils;
import com.ixdelin.unionint.Networks.Model.ECOShoppingCategoryDetailModel;
import com.ixdelin.unionint.interfaces.OnEcoCategoryDetailRequestComplete;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InvokeEcoProductCategoryApi {
    private OnEcoCategoryDetailRequestComplete onEcoCategoryDetailRequestComplete;

    public InvokeEcoProductCategoryApi(String product_category_id, String page_number, OnEcoCategoryDetailRequestComplete onEcoCategoryDetailRequestComplete) {
        this.onEcoCategoryDetailRequestComplete = onEcoCategoryDetailRequestComplete;
        Call<ECOShoppingCategoryDetailModel> productCategoryModelCall = ApiUtils.getApiService("https://shop.example/private/").getEcoProductsByCategory(product_category_id, page_number);
        productCategoryModelCall.enqueue(new Callback<ECOShoppingCategoryDetailModel>() {
            @Override
            public void onResponse(Call<ECOShoppingCategoryDetailModel> call, Response<ECOShoppingCategoryDetailModel> response) {
                if (response.isSuccessful()) {
                    // An error field of 0 forwards the report list for that page; any other value
                    // forwards the server's error text.
                    if (response.body().getError() == 0) {
                        onEcoCategoryDetailRequestComplete.onEcoCategoryDetailRequestSuccess(response.body().getReport());
                    } else {
                        onEcoCategoryDetailRequestComplete.onEcoCategoryDetailRequestError(response.body().getErrorReport());
                    }
                } else {
                    // A non-success HTTP status and a transport failure both produce this same
                    // fixed message, so the listener gets no status code or exception.
                    onEcoCategoryDetailRequestComplete.onEcoCategoryDetailRequestError("Something went wrong!");
                }
            }

            @Override
            public void onFailure(Call<ECOShoppingCategoryDetailModel> call, Throwable t) {
                onEcoCategoryDetailRequestComplete.onEcoCategoryDetailRequestError("Something went wrong!");
            }
        });
    }
}
