/*
 * Searches the shop's products for a keyword when an instance is constructed, passing the keyword
 * unchanged to the service. Results come back asynchronously through Retrofit's enqueue to the
 * listener given to the constructor.
 */
package com.ixdelin.unionint.serviceapis;

import com.ixdelin.unionint.Networks.ApiUtil.ApiUtils;
import com.ixdelin.unionint.Networks.Model.ECOShoppingProductSearchModel;
import com.ixdelin.unionint.interfaces.OnEcoProductSearchRequestComplete;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InvokeEcoProductSearchApi {
    private OnEcoProductSearchRequestComplete requestComplete;
    public InvokeEcoProductSearchApi(String keyword, OnEcoProductSearchRequestComplete requestComplete)
    {
        this.requestComplete=requestComplete;
        Call<ECOShoppingProductSearchModel> call=ApiUtils.getApiService("https://shop.example/private/").getEcoProductSearchList(keyword);
        call.enqueue(new Callback<ECOShoppingProductSearchModel>() {
            @Override
            public void onResponse(Call<ECOShoppingProductSearchModel> call, Response<ECOShoppingProductSearchModel> response) {
                if(response.isSuccessful())
                {
                    // Success needs both a 2xx status and an error field of 0; then the report
                    // list is forwarded, otherwise the server's error text.
                    if(response.body().getError()==0)
                    {
                        requestComplete.onEcoProductSearchRequestSuccess(response.body().getReport());
                    }
                    else
                    {
                        requestComplete.onEcoProductSearchRequestError(response.body().getErrorReport());
                    }
                }
                else
                {
                    requestComplete.onEcoProductSearchRequestError("Something went wrong!");
                }
            }

            @Override
            public void onFailure(Call<ECOShoppingProductSearchModel> call, Throwable t) {
                // A failure forwards the exception message; concatenating an empty string turns a
                // null message into "null", so the listener never receives a null string here.
                requestComplete.onEcoProductSearchRequestError(t.getMessage()+"");
            }
        });
    }
}
