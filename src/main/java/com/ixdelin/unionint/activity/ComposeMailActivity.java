/*
 * Collects a receiver, subject and message and posts them with the member's session credentials to
 * the mail-send endpoint. The receiver either comes from intent extras, which hides the ID field,
 * or is typed in. sendMail validates the fields, sends the request, toasts the server's
 * error_report and closes the screen only when "error" is 0.
 */
package com.ixdelin.unionint.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonObject;
import com.ixdelin.unionint.Networks.ApiUtil.ApiUtils;
import com.ixdelin.unionint.R;
import com.ixdelin.unionint.store.AppSessionManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Writes a mail. ACTIONIDENTY "BLANK" lets the member type the receiver's ID; "ADMINLIST" and
 * "search_result" bring the receiver (RECEIVERID, RECEIVERNAME, RECEIVERCATEGORY when known).
 */
public class ComposeMailActivity extends AppCompatActivity {

    private TextView textViewTo;
    private EditText editTextReceiverId, editTextSubject, editTextMessage;
    /**
     * A null receiverId marks typed-receiver mode; receiverCategory is then null too and is sent
     * as null.
     */
    private String receiverId, receiverCategory;
    private AppSessionManager appSessionManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compose_mail);
        appSessionManager = new AppSessionManager(this);
        textViewTo = findViewById(R.id.txt_ComposeMail_To);
        editTextReceiverId = findViewById(R.id.et_ComposeMail_ReceiverID);
        editTextSubject = findViewById(R.id.et_ComposeMail_Subject);
        editTextMessage = findViewById(R.id.et_ComposeMail_Message);
        Button buttonSend = findViewById(R.id.btn_ComposeMail_Send);

        Bundle extras = getIntent().getExtras();
        // Missing extras or ACTIONIDENTY "BLANK" keep the ID field; any other value, including no
        // ACTIONIDENTY key at all, takes the receiver from the extras.
        if (extras != null && !"BLANK".equals(extras.getString("ACTIONIDENTY"))) {
            receiverId = extras.getString("RECEIVERID");
            receiverCategory = extras.getString("RECEIVERCATEGORY");
            textViewTo.setText("To: " + extras.getString("RECEIVERNAME"));
            editTextReceiverId.setVisibility(View.GONE);
        }
        buttonSend.setOnClickListener(v -> sendMail());
    }

    private void sendMail() {
        // A preset receiverId wins over whatever the hidden field holds.
        String to = receiverId != null ? receiverId : editTextReceiverId.getText().toString().trim();
        String subject = editTextSubject.getText().toString().trim();
        String message = editTextMessage.getText().toString().trim();
        // The fields are checked in this order, and only the first blank one is flagged; trim
        // makes input of only spaces count as blank.
        if (to.isEmpty()) {
            editTextReceiverId.setError("Blank!");
        } else if (subject.isEmpty()) {
            editTextSubject.setError("Blank!");
        } else if (message.isEmpty()) {
            editTextMessage.setError("Blank!");
        } else {
            // The base URL, user name, password and category are read from the session at send
            // time.
            ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL")).getMailSendData(
                    appSessionManager.getUserDetails().get("UserName"),
                    appSessionManager.getUserDetails().get("UserPass"),
                    appSessionManager.getUserDetails().get("UserCategory"),
                    to, receiverCategory, subject, message).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    if (response.isSuccessful() && response.body() != null) {
                        Toast.makeText(ComposeMailActivity.this, response.body().get("error_report").getAsString(), Toast.LENGTH_SHORT).show();
                        // Any non-zero error keeps the form filled, so the member can retry after
                        // reading the toast.
                        if (response.body().get("error").getAsInt() == 0) {
                            finish();
                        }
                    } else {
                        Toast.makeText(ComposeMailActivity.this, "Error!", Toast.LENGTH_SHORT).show();
                    }
                }

                // Called on network or response-conversion failure; the form stays as typed.
                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    Toast.makeText(ComposeMailActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
