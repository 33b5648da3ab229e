/*
 * Fetches the report for one voucher from the shop service when constructed, and passes it to a
 * general data-parsing listener, the same listener type the matching list uses. The call is queued
 * with Retrofit, so the result arrives later.
 */
package com.ixdelin.unionint.serviceapis;

import com.ixdelin.unionint.Networks.ApiUtil.ApiUtils;
import com.ixdelin.unionint.Networks.Model.PurchaseDetailsModel;
import com.ixdelin.unionint.interfaces.OnDataParsingRequestComplete;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InvokePurchaseDetailsApi {
    private OnDataParsingRequestComplete requestComplete;

    public InvokePurchaseDetailsApi(String voucher, OnDataParsingRequestComplete requestComplete) {
        this.requestComplete = requestComplete;
        Call<PurchaseDetailsModel> call = ApiUtils.getApiService("https://shop.example/private/").getVoucherReport(voucher);
        call.enqueue(new Callback<PurchaseDetailsModel>() {
            @Override
            public void onResponse(Call<PurchaseDetailsModel> call, Response<PurchaseDetailsModel> response) {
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
            public void onFailure(Call<PurchaseDetailsModel> call, Throwable t) {
                // Failures produce the same fixed message as a non-success HTTP status.
                requestComplete.onDataParsingError("Something went wrong!");
            }
        });

    }
}
