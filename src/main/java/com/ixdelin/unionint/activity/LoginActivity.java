/*
 * Validates the typed credentials, then signs in against one of two services depending on the shop
 * radio button, keeping a non-cancelable progress dialog up until the call returns. logIn checks
 * the name, then the password, then connectivity, and only then shows the dialog and hands off to
 * memberLogIn or shopLogIn. Each of those dismisses the dialog first in both callbacks. A member
 * login stores the returned profile and replaces this screen with MainPageActivity. A shop login
 * stores the token it receives and just finishes. The sign-up link reads the same radio button to
 * pick the registration kind.
 */
package com.ixdelin.unionint.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.snackbar.Snackbar;
import com.ixdelin.unionint.Networks.ApiUtil.ApiUtils;
import com.ixdelin.unionint.Networks.Model.LoginModel;
import com.ixdelin.unionint.R;
import com.ixdelin.unionint.activity.New.MainPageActivity;
import com.ixdelin.unionint.helpers.CheckInternetConnection;
import com.ixdelin.unionint.model.New.FreeLoginModel;
import com.ixdelin.unionint.store.AppSessionManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Logs a member in (member session, then the dashboard) or a shop customer (shop session, then
 * back to the screen that asked for it). Sign-up opens RegistrationActivity of the chosen kind.
 */
public class LoginActivity extends AppCompatActivity {
    EditText userNameInput, passwordInput;
    RadioButton shopLogin;
    AppSessionManager sessionManager;
    CheckInternetConnection internetConnection;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        sessionManager = new AppSessionManager(this);
        internetConnection = new CheckInternetConnection();
        userNameInput = findViewById(R.id.et_login_user);
        passwordInput = findViewById(R.id.et_login_password);
        shopLogin = findViewById(R.id.rb_login_shop);
        Button login = findViewById(R.id.btn_login);
        TextView signUp = findViewById(R.id.tv_login_register);

        login.setOnClickListener(v -> logIn());
        signUp.setOnClickListener(v -> {
            Intent intent = new Intent(LoginActivity.this, RegistrationActivity.class);
            // A checked shop button maps to "free"; otherwise "premium" is sent.
            intent.putExtra("type", shopLogin.isChecked() ? "free" : "premium");
            startActivity(intent);
        });
    }

    private void logIn() {
        // The name is trimmed but the password is kept exactly as typed, so leading or trailing
        // spaces in it count.
        String userName = userNameInput.getText().toString().trim();
        String password = passwordInput.getText().toString();
        // Only the first failing check is reported; with both fields empty, only the name field
        // shows an error.
        if (userName.isEmpty()) {
            userNameInput.setError("Insert User Name");
        } else if (password.isEmpty()) {
            passwordInput.setError("Insert Password");
        } else if (!internetConnection.isInternetAvailable(this)) {
            Snackbar.make(findViewById(android.R.id.content), "(*_*) Internet connection problem!", Snackbar.LENGTH_SHORT).show();
        } else {
            // Shown only after every check passes, and not cancelable, so the screen stays blocked
            // until a callback dismisses it.
            MaterialDialog progressDialog = new MaterialDialog.Builder(this)
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();
            if (shopLogin.isChecked()) {
                shopLogIn(userName, password, progressDialog);
            } else {
                memberLogIn(userName, password, progressDialog);
            }
        }
    }

    private void memberLogIn(String userName, String password, MaterialDialog progressDialog) {
        // The member call sends the fixed role "member" along with the credentials.
        ApiUtils.getApiService("https://unionportal.example/private/").getLoginData(userName, password, "member")
                .enqueue(new Callback<LoginModel>() {
                    @Override
                    public void onResponse(Call<LoginModel> call, Response<LoginModel> response) {
                        progressDialog.dismiss();
                        // A non-2xx reply gets a generic message. A 2xx reply is judged by the
                        // body's error field, where 0 means success and any other value shows the
                        // server's error report.
                        if (!response.isSuccessful()) {
                            Toast.makeText(LoginActivity.this, "Something went wrong.", Toast.LENGTH_SHORT).show();
                        } else if (response.body().getError() == 0) {
                            LoginModel m = response.body();
                            // The password typed here is saved with the profile, together with the
                            // base URL and the account details from the reply.
                            sessionManager.createLoginSession(m.getId(), m.getUserName(), password, m.getCategory(),
                                    m.getCategoryType(), m.getName(), m.getAddress(), m.getCompanyName(), m.getBaseUrl(),
                                    m.getImage(), m.getMobile(), m.getAccountType());
                            startActivity(new Intent(LoginActivity.this, MainPageActivity.class));
                            // Finishing removes the login screen, so going back from the dashboard
                            // does not return here.
                            finish();
                        } else {
                            Toast.makeText(LoginActivity.this, response.body().getErrorReport(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<LoginModel> call, Throwable t) {
                        progressDialog.dismiss();
                        Toast.makeText(LoginActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void shopLogIn(String userName, String password, MaterialDialog progressDialog) {
        // The messaging token already held in the session details is sent with the shop
        // credentials.
        String firebaseToken = sessionManager.getUserDetails().get("fcmToken");
        ApiUtils.getApiService("https://shop.example/").getFreeLoginData(userName, firebaseToken, password)
                .enqueue(new Callback<FreeLoginModel>() {
                    @Override
                    public void onResponse(Call<FreeLoginModel> call, Response<FreeLoginModel> response) {
                        progressDialog.dismiss();
                        // Success needs both a 2xx reply and a non-null access token; anything
                        // else is reported as wrong credentials.
                        if (response.isSuccessful() && response.body().getAccessToken() != null) {
                            FreeLoginModel m = response.body();
                            sessionManager.createFreeLoginSession(m.getAccessToken(), m.getAccountType(), m.getUserId());
                            // No new screen is started; finishing returns to whichever screen
                            // opened the login.
                            finish();
                        } else {
                            Toast.makeText(LoginActivity.this, "Wrong phone number or password.", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<FreeLoginModel> call, Throwable t) {
                        progressDialog.dismiss();
                        Toast.makeText(LoginActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
