/*
 * Fills the mail view from the intent extras at once. It then fetches the full mail with the
 * stored credentials and overwrites the subject, sender line, date and body when the reply reports
 * no error. For inbox mail, a second request is sent alongside to mark it read, and its outcome is
 * ignored. The reply button forwards the sender name and the receiver extras to
 * ComposeMailActivity in REPLY mode.
 */
package com.ixdelin.unionint.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonObject;
import com.ixdelin.unionint.Networks.ApiUtil.ApiUtils;
import com.ixdelin.unionint.Networks.Model.MailDetailsModel;
import com.ixdelin.unionint.R;
import com.ixdelin.unionint.store.AppSessionManager;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows one mail of the inbox or outbox (MSGCATEGORY) and marks it read. Reply writes to
 * RECEIVERID / RECEIVERCATEGORY.
 */
public class MailDetailsActivity extends AppCompatActivity {

    private TextView textViewSubject, textViewFrom, textViewDate, textViewMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mail_details);
        textViewSubject = findViewById(R.id.txt_MailDetails_Subject);
        textViewFrom = findViewById(R.id.txt_MailDetails_From);
        textViewDate = findViewById(R.id.txt_MailDetails_Date);
        textViewMessage = findViewById(R.id.txt_MailDetails_Message);
        Button buttonReply = findViewById(R.id.btn_MailDetails_Reply);

        Bundle extras = getIntent().getExtras();
        // Set from the extras so the screen is not blank while the details request is in flight.
        textViewSubject.setText(extras.getString("MAILSUBJECT"));
        textViewFrom.setText(extras.getString("SENDERNAME"));
        buttonReply.setOnClickListener(v -> {
            Intent reply = new Intent(this, ComposeMailActivity.class);
            reply.putExtra("ACTIONIDENTY", "REPLY");
            // The reply's receiver name is the original sender's name.
            reply.putExtra("RECEIVERNAME", extras.getString("SENDERNAME"));
            reply.putExtra("RECEIVERCATEGORY", extras.getString("RECEIVERCATEGORY"));
            reply.putExtra("RECEIVERID", extras.getString("RECEIVERID"));
            startActivity(reply);
        });

        HashMap<String, String> user = new AppSessionManager(this).getUserDetails();
        // Both requests use the base URL, user name, password and category from the session, plus
        // the MESSAGEID extra.
        ApiUtils.getApiService(user.get("baseURL")).getDetailsMail(user.get("UserName"), user.get("UserPass"),
                user.get("UserCategory"), extras.getString("MESSAGEID")).enqueue(new Callback<MailDetailsModel>() {
            @Override
            public void onResponse(Call<MailDetailsModel> call, Response<MailDetailsModel> response) {
                // Views are updated only for a 2xx reply with a body and error 0. Otherwise the
                // server's error report is shown when a body exists, and "Error!" when it does
                // not.
                if (response.isSuccessful() && response.body() != null && response.body().getError() == 0) {
                    MailDetailsModel mail = response.body();
                    textViewSubject.setText(mail.getSubject());
                    // Puts sender and receiver on two lines in the From view, replacing the sender
                    // name set from the extras.
                    textViewFrom.setText("From: " + mail.getSenderName() + "\nTo: " + mail.getReceiverName());
                    textViewDate.setText(mail.getDate());
                    textViewMessage.setText(mail.getMessage());
                } else {
                    Toast.makeText(MailDetailsActivity.this, response.body() != null ? response.body().getErrorReport() : "Error!", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<MailDetailsModel> call, Throwable t) {
                Toast.makeText(MailDetailsActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
            }
        });
        // Only inbox mail is marked. Calling equals on the literal also handles a missing
        // MSGCATEGORY without throwing.
        if ("inbox".equals(extras.getString("MSGCATEGORY"))) {
            ApiUtils.getApiService(user.get("baseURL")).getReadMailData(user.get("UserName"), user.get("UserPass"),
                    user.get("UserCategory"), extras.getString("MESSAGEID"), "inbox").enqueue(new Callback<JsonObject>() {
                // Both callbacks are empty, so the result of marking the mail read never reaches
                // the user.
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                }
            });
        }
    }
}
