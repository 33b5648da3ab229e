/*
 * Requests a matching list for a user id, with a limit passed as a string, when constructed, and
 * reports it through a general data-parsing listener. Retrofit's enqueue makes the call
 * asynchronous, so results arrive after the constructor returns.
 */
package com.ixdelin.unionint.serviceapis;

import com.ixdelin.unionint.Networks.ApiUtil.ApiUtils;
import com.ixdelin.unionint.interfaces.OnDataParsingRequestComplete;
import com.ixdelin.unionint.model.MatchingModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InvokeMatchingListApi {
    private OnDataParsingRequestComplete requestComplete;

    public InvokeMatchingListApi(String user_id, String limit, OnDataParsingRequestComplete requestComplete) {
        this.requestComplete = requestComplete;
        Call<MatchingModel> matchingModelCall = ApiUtils.getApiService("https://shop.example/private/").getMatchingList(user_id, limit);
        matchingModelCall.enqueue(new Callback<MatchingModel>() {
            @Override
            public void onResponse(Call<MatchingModel> call, Response<MatchingModel> response) {
                if (response.isSuccessful()) {
                    // An error field of 0 forwards the report; any other value forwards the
                    // server's error text.
                    if (response.body().getError() == 0) {
                        requestComplete.onDataParsingSuccess(response.body().getReport());
                    } else {
                        requestComplete.onDataParsingError(response.body().getErrorReport());
                    }
                } else {
                    requestComplete.onDataParsingError("Something went wrong!");
                }
            }

            @Override
            public void onFailure(Call<MatchingModel> call, Throwable t) {
                // Failures give the same fixed message as a non-success status.
                requestComplete.onDataParsingError("Something went wrong!");
            }
        });
    }
}
