package com.ixdelin.unionint.serviceapis;

import com.ixdelin.unionint.Networks.ApiUtil.ApiUtils;
import com.ixdelin.unionint.Networks.Model.ECOShoppingCustomerInfoModel;
import com.ixdelin.unionint.interfaces.OnEcoCustomerInfoRequestComplete;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InvokeEcoCustomerInfoApi {
    private OnEcoCustomerInfoRequestComplete onEcoCustomerInfoRequestComplete;

    public InvokeEcoCustomerInfoApi(String user_id, String customer_name, String customer_email, String customer_phone, String customer_address, String customer_city, String customer_country, String project_id, OnEcoCustomerInfoRequestComplete onEcoCustomerInfoRequestComplete) {
        this.onEcoCustomerInfoRequestComplete = onEcoCustomerInfoRequestComplete;
        Call<ECOShoppingCustomerInfoModel> ecoCustomerInfoModelCall = ApiUtils.getApiService("https://shop.example/private/").submitEcoCustomerInfo(user_id, customer_name, customer_email, customer_phone, customer_address, customer_city, customer_country, project_id);
        ecoCustomerInfoModelCall.enqueue(new Callback<ECOShoppingCustomerInfoModel>() {
            @Override
            public void onResponse(Call<ECOShoppingCustomerInfoModel> call, Response<ECOShoppingCustomerInfoModel> response) {
                if (response.isSuccessful()) {
                    if (response.body().getError() == 0) {
                        onEcoCustomerInfoRequestComplete.onEcoCustomerInfoRequestSuccess(response.body());
                    } else {
                        onEcoCustomerInfoRequestComplete.onEcoCustomerInfoRequestError(response.body().getErrorReport());
                    }
                } else {
                    onEcoCustomerInfoRequestComplete.onEcoCustomerInfoRequestError("Something went wrong!");
                }
            }

            @Override
            public void onFailure(Call<ECOShoppingCustomerInfoModel> call, Throwable t) {
                onEcoCustomerInfoRequestComplete.onEcoCustomerInfoRequestError("Something went wrong!");
            }
        });

    }
}
