/*
 * Displays an ad's url and bonus from intent extras. On a submit tap it posts the member id,
 * workId and money to the submitAd endpoint, and it closes only when the response's error is 0.
 */
package com.ixdelin.unionint.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.ixdelin.unionint.Networks.ApiUtil.ApiUtils;
import com.ixdelin.unionint.R;
import com.ixdelin.unionint.model.AdModel;
import com.ixdelin.unionint.store.AppSessionManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Shows an ad's link (extras url, workId, money, linkType) and submits the work for its bonus. */
public class AdViewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad_view);
        TextView textViewLink = findViewById(R.id.txt_AdView_Link);
        TextView textViewBonus = findViewById(R.id.txt_AdView_Bonus);
        Button buttonSubmit = findViewById(R.id.btn_AdView_Submit);
        // The url is shown as text only; nothing here opens it.
        textViewLink.setText(getIntent().getStringExtra("url"));
        // A missing money extra prints as "Work Bonus null" through string concatenation.
        textViewBonus.setText("Work Bonus " + getIntent().getStringExtra("money"));
        buttonSubmit.setOnClickListener(v -> submitWork());
    }

    private void submitWork() {
        // Uses a fixed base URL rather than the session's baseURL; the user id comes from the
        // session map key "userid".
        ApiUtils.getApiService("https://backend.example/private/").submitAd(
                new AppSessionManager(this).getUserDetails().get("userid"),
                getIntent().getStringExtra("workId"),
                getIntent().getStringExtra("money")).enqueue(new Callback<AdModel>() {
            @Override
            public void onResponse(Call<AdModel> call, Response<AdModel> response) {
                if (response.isSuccessful() && response.body() != null) {
                    Toast.makeText(AdViewActivity.this, response.body().getErrorReport(), Toast.LENGTH_SHORT).show();
                    // A non-zero error leaves the screen open after the toast, so the member can
                    // submit again.
                    if (response.body().getError() == 0) {
                        finish();
                    }
                } else {
                    // Covers HTTP error codes and empty bodies.
                    Toast.makeText(AdViewActivity.this, "Error!", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<AdModel> call, Throwable t) {
                // Called when the request fails to complete or its response cannot be converted.
                Toast.makeText(AdViewActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
