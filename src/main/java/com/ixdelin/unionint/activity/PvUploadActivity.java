/*
 * Sends PV points from the logged-in member to a receiver picked on SearchUserActivity. Tapping
 * the receiver field starts that screen with request code 420, and its result fills receiverId and
 * the shown name. The submit button checks the PV amount and receiverId before submitPV runs.
 * submitPV checks connectivity, shows a blocking progress dialog and posts the user id, the
 * receiver id and the amount as integers. Both callbacks dismiss the dialog, and the PV field is
 * cleared only when the server reports error 0.
 */
package com.ixdelin.unionint.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;
import com.ixdelin.unionint.Networks.ApiUtil.ApiUtils;
import com.ixdelin.unionint.R;
import com.ixdelin.unionint.helpers.CheckInternetConnection;
import com.ixdelin.unionint.store.AppSessionManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * PV upload: picks a receiver through SearchUserActivity and sends him PV points.
 */
public class PvUploadActivity extends AppCompatActivity {

    TextView textViewSendTo;
    EditText editTextPv;
    Button buttonSubmit;
    AppSessionManager appSessionManager;
    CheckInternetConnection checkInternetConnection;
    /**
     * Empty until a receiver is picked; the submit check treats an empty id as no receiver.
     */
    String receiverId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pv_upload);
        setTitle("PV Upload");
        appSessionManager = new AppSessionManager(this);
        checkInternetConnection = new CheckInternetConnection();

        textViewSendTo = findViewById(R.id.tv_PvUpload_SendTo);
        editTextPv = findViewById(R.id.et_PvUpload_Pv);
        buttonSubmit = findViewById(R.id.btn_PvUpload_Submit);

        textViewSendTo.setOnClickListener(v -> {
            Intent intent = new Intent(this, SearchUserActivity.class);
            intent.putExtra("FUNDTYPE", "1");
            // 420 is matched in onActivityResult to tell this result apart from any other.
            startActivityForResult(intent, 420);
        });
        buttonSubmit.setOnClickListener(v -> {
            String pv = editTextPv.getText().toString().trim();
            // The PV field is checked before the receiver, so only one error shows per tap; the
            // trimmed text is parsed as an int only once both are filled.
            if (pv.length() == 0) {
                editTextPv.setError("Blank!");
            } else if (receiverId.length() == 0) {
                textViewSendTo.setError("Receiver Field Blank!");
            } else {
                submitPV(Integer.parseInt(pv));
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled search comes back without RESULT_OK and keeps the earlier receiver.
        if (requestCode == 420 && resultCode == Activity.RESULT_OK) {
            receiverId = data.getStringExtra("id");
            textViewSendTo.setText(data.getStringExtra("name"));
            // Clears the blank-receiver error left by an earlier submit tap.
            textViewSendTo.setError(null);
        }
    }

    private void submitPV(int pv) {
        // Without a connection, neither the dialog nor the request is made.
        if (!checkInternetConnection.isInternetAvailable(this)) {
            Toast.makeText(this, "(*_*) Internet connection problem!", Toast.LENGTH_SHORT).show();
            return;
        }
        // Not cancelable, so the user can't dismiss it while the request runs; each callback
        // dismisses it first.
        final MaterialDialog dialog = new MaterialDialog.Builder(this)
                .title(getResources().getString(R.string.loading))
                .content(getResources().getString(R.string.pleaseWait))
                .progress(true, 0).cancelable(false).show();
        ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"))
                .submitPV(Integer.parseInt(appSessionManager.getUserDetails().get("userid")), Integer.parseInt(receiverId), pv)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        dialog.dismiss();
                        if (response.isSuccessful()) {
                            // The receiver stays selected after a successful send, so the next
                            // amount goes to the same receiver.
                            if (response.body().get("error").getAsInt() == 0) editTextPv.setText("");
                            Toast.makeText(PvUploadActivity.this, response.body().get("error_report").getAsString(), Toast.LENGTH_SHORT).show();
                        } else {
                            Log.e("PV_UPLOAD", "Error :" + response.code());
                            Toast.makeText(PvUploadActivity.this, "Error!", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        dialog.dismiss();
                        Toast.makeText(PvUploadActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
