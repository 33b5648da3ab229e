/*
 * Loads products grouped by home-page category and delivers them through the same listener type
 * used for the home product list. The request is queued with Retrofit when the constructor runs,
 * so results arrive later.
 */
package com.ixdelin.unionint.serviceapis;

import com.ixdelin.unionint.Networks.ApiUtil.ApiUtils;
import com.ixdelin.unionint.interfaces.OnEcoHomeProductRequestComplete;
import com.ixdelin.unionint.model.HomeCategoryModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InvokeHomeCategoryProductsApi {
    private OnEcoHomeProductRequestComplete requestComplete;

    public InvokeHomeCategoryProductsApi(OnEcoHomeProductRequestComplete requestComplete) {
        this.requestComplete = requestComplete;

        Call<HomeCategoryModel> call = ApiUtils.getApiService("https://shop.example/private/").getProductByCategoryHome();
        call.enqueue(new Callback<HomeCategoryModel>() {
            @Override
            public void onResponse(Call<HomeCategoryModel> call, Response<HomeCategoryModel> response) {
                if (response.isSuccessful()) {
                    // Here the success path forwards the body's menu rather than a report, so the
                    // listener's success method receives whatever getMenu returns.
                    if (response.body().getError() == 0) {
                        requestComplete.onEcoHomeProductRequestSuccess(response.body().getMenu());
                    } else {
                        requestComplete.onEcoHomeProductRequestError(response.body().getErrorReport());
                    }
                } else {
                    requestComplete.onEcoHomeProductRequestError("Something went wrong!");
                }
            }

            @Override
            public void onFailure(Call<HomeCategoryModel> call, Throwable t) {
                // Transport failures and non-success statuses share this fixed text.
                requestComplete.onEcoHomeProductRequestError("Something went wrong!");
            }
        });

    }
}
