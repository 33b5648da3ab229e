/*
 * Fetches the payment methods available to a user id from the shop service when constructed, and
 * reports them through the listener. The request is queued with Retrofit, so the listener is
 * called from the callback after the constructor returns.
 */
package com.ixdelin.unionint.serviceapis;

import com.ixdelin.unionint.Networks.ApiUtil.ApiUtils;
import com.ixdelin.unionint.Networks.Model.PaymentMethodModel;
import com.ixdelin.unionint.interfaces.OnPaymentMethodModelRequestComplete;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InvokePaymentMethodApi {
    private OnPaymentMethodModelRequestComplete onPaymentMethodModelRequestComplete;
    public InvokePaymentMethodApi(String user_id, OnPaymentMethodModelRequestComplete onPaymentMethodModelRequestComplete)
    {
        this.onPaymentMethodModelRequestComplete=onPaymentMethodModelRequestComplete;
        Call<PaymentMethodModel> paymentMethodModelCall = ApiUtils.getApiService("https://shop.example/private/").getPaymentMethodList(user_id);
        paymentMethodModelCall.enqueue(new Callback<PaymentMethodModel>() {
            @Override
            public void onResponse(Call<PaymentMethodModel> call, Response<PaymentMethodModel> response) {
                if (response.isSuccessful()) {
                    // An error field of 0 forwards the body's payments list through the success
                    // method, which shares the interface's name; other values forward the server's
                    // error text.
                    if (response.body().getError() == 0) {
                        onPaymentMethodModelRequestComplete.onPaymentMethodModelRequestComplete(response.body().getPayments());
                    } else {
                        onPaymentMethodModelRequestComplete.onPaymentMethodModelRequestError(response.body().getErrorReport());
                    }
                } else {
                    onPaymentMethodModelRequestComplete.onPaymentMethodModelRequestError("Something went wrong!");
                }
            }

            @Override
            public void onFailure(Call<PaymentMethodModel> call, Throwable t) {
                // Transport failures and non-success statuses both give this fixed message.
                onPaymentMethodModelRequestComplete.onPaymentMethodModelRequestError("Something went wrong!");
            }
        });
    }
}
