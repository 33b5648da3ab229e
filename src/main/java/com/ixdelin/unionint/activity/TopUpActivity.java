/*
 * Shows one country's mobile recharge screen. On creation it loads the member's balance and
 * permission, a rate button prices the typed operator and amount, and the submit button sends the
 * load request with the session's credentials and this screen's type. submitLoad and
 * requestCallback are static so other screens can reuse them; OtherCountryBankActivity passes its
 * own banking call to requestCallback. requestCallback toasts the outcome and finishes the given
 * activity once the server reports error 0. The session map and country code are read once in
 * onCreate and reused by both lookups.
 */
package com.ixdelin.unionint.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonObject;
import com.ixdelin.unionint.Networks.ApiUtil.ApiUtils;
import com.ixdelin.unionint.R;
import com.ixdelin.unionint.model.TopupRateModel;
import com.ixdelin.unionint.model.TopupUserInfo;
import com.ixdelin.unionint.store.AppSessionManager;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Mobile recharge for one country (extras "country", "countryCode"): the member's balance and
 * permission, the rate of an amount, and the load request (type "1").
 */
public class TopUpActivity extends AppCompatActivity {
    /**
     * Protected so a subclass can set a different load type, for example from an instance
     * initializer, before the submit button reads it.
     */
    protected String type = "1";
    private HashMap<String, String> user;
    private String countryCode;
    private EditText numberText, operatorText, amountText;
    private TextView infoText, rateText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_top_up);
        setTitle(getIntent().getStringExtra("country"));
        countryCode = getIntent().getStringExtra("countryCode");
        user = new AppSessionManager(this).getUserDetails();
        infoText = findViewById(R.id.tv_topupInfo);
        rateText = findViewById(R.id.tv_topupRate);
        numberText = findViewById(R.id.et_topupNumber);
        operatorText = findViewById(R.id.et_topupOperator);
        amountText = findViewById(R.id.et_topupAmount);
        findViewById(R.id.btn_topupRate).setOnClickListener(view -> loadRate());
        // The fields and the type are read at tap time, so edits made after a rate lookup are what
        // gets submitted.
        findViewById(R.id.btn_topupSubmit).setOnClickListener(view -> submitLoad(this, numberText.getText().toString(),
                amountText.getText().toString(), type, operatorText.getText().toString(), countryCode));
        loadInfo();
    }

    private void loadInfo() {
        ApiUtils.getApiService(user.get("baseURL")).getTopupInfo(user.get("userid"), user.get("UserCategory"))
                .enqueue(new Callback<TopupUserInfo>() {
                    @Override
                    public void onResponse(Call<TopupUserInfo> call, Response<TopupUserInfo> response) {
                        // A 2xx reply with a non-zero error shows the server's report; only a
                        // non-2xx status shows the generic text.
                        if (response.isSuccessful() && response.body().getError() == 0) {
                            infoText.setText("Balance: " + response.body().getBalance()
                                    + "  Permission: " + response.body().getPermission());
                        } else {
                            infoText.setText(response.isSuccessful() ? response.body().getErrorReport() : "Error!");
                        }
                    }

                    @Override
                    public void onFailure(Call<TopupUserInfo> call, Throwable t) {
                        infoText.setText("Something went wrong!");
                    }
                });
    }

    private void loadRate() {
        // Sends the operator and amount exactly as typed, without trimming.
        ApiUtils.getApiService(user.get("baseURL")).getLoadRate(user.get("userid"), countryCode,
                operatorText.getText().toString(), amountText.getText().toString())
                .enqueue(new Callback<TopupRateModel>() {
                    @Override
                    public void onResponse(Call<TopupRateModel> call, Response<TopupRateModel> response) {
                        if (response.isSuccessful() && response.body().getError() == 0) {
                            rateText.setText("Rate: " + response.body().getRate() + "  Cost: " + response.body().getCost());
                        } else {
                            rateText.setText(response.isSuccessful() ? response.body().getErrorReport() : "Error!");
                        }
                    }

                    @Override
                    public void onFailure(Call<TopupRateModel> call, Throwable t) {
                        rateText.setText("Something went wrong!");
                    }
                });
    }

    /** Sends a load request (recharge, package or banking by type) and closes the screen once accepted. */
    static void submitLoad(AppCompatActivity activity, String number, String amount, String type, String operator,
                           String country) {
        // Reads the session afresh from the given activity, so it does not depend on any
        // TopUpActivity field.
        HashMap<String, String> user = new AppSessionManager(activity).getUserDetails();
        ApiUtils.getApiService(user.get("baseURL")).submitFlaxiload(user.get("userid"), user.get("UserPass"), number,
                amount, type, operator, user.get("UserCategory"), country).enqueue(requestCallback(activity));
    }

    static Callback<JsonObject> requestCallback(AppCompatActivity activity) {
        return new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // The body is read only for 2xx replies; error 0 closes the calling screen, and
                // any other code shows error_report and leaves the screen open.
                if (!response.isSuccessful()) {
                    Toast.makeText(activity, "Error!", Toast.LENGTH_SHORT).show();
                } else if (response.body().get("error").getAsInt() == 0) {
                    Toast.makeText(activity, "Request submitted", Toast.LENGTH_SHORT).show();
                    activity.finish();
                } else {
                    Toast.makeText(activity, response.body().get("error_report").getAsString(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Toast.makeText(activity, "Something went wrong!", Toast.LENGTH_SHORT).show();
            }
        };
    }
}
