/*
 * Sends a banking request for the country given by the starting intent, combining the typed bank,
 * branch, number, amount, operator and account fields with the session's user id and password and
 * a fixed type "3". TopUpActivity.requestCallback handles the reply and closes the screen once the
 * server reports error 0.
 */
package com.ixdelin.unionint.activity;

import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.ixdelin.unionint.Networks.ApiUtil.ApiUtils;
import com.ixdelin.unionint.R;
import com.ixdelin.unionint.store.AppSessionManager;

import java.util.HashMap;

/**
 * A banking request to another country (extras "country", "countryCode") through api/load_request2.php.
 */
public class OtherCountryBankActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_country_bank);
        setTitle(getIntent().getStringExtra("country"));
        findViewById(R.id.btn_bankSubmit).setOnClickListener(view -> {
            HashMap<String, String> user = new AppSessionManager(this).getUserDetails();
            ApiUtils.getApiService(user.get("baseURL")).submitBankingOtherCountry(user.get("userid"),
                    text(R.id.et_bankName), text(R.id.et_bankBank), text(R.id.et_bankBranch), user.get("UserPass"),
                    text(R.id.et_bankNumber), text(R.id.et_bankAmount), "3", text(R.id.et_bankOperator),
                    text(R.id.et_bankAccount), getIntent().getStringExtra("countryCode"))
                    .enqueue(TopUpActivity.requestCallback(this));
        });
    }

    /**
     * Reads a field's raw text by view id, without trimming.
     */
    private String text(int id) {
        return ((EditText) findViewById(id)).getText().toString();
    }
}
