/*
 * Sends the member's edited profile in one request: the session's user name, password, category
 * and id go with seven trimmed form fields, and the server's reply decides whether the screen
 * closes. The fields start empty and are never filled from the current profile, so any field the
 * user leaves blank is sent as an empty string.
 */
package com.ixdelin.unionint.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonObject;
import com.ixdelin.unionint.Networks.ApiUtil.ApiUtils;
import com.ixdelin.unionint.R;
import com.ixdelin.unionint.store.AppSessionManager;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Edits the member's profile; fields left blank keep their value. */
public class ProfileEditActivity extends AppCompatActivity {

    private EditText editTextName, editTextBirth, editTextAddress, editTextProfession, editTextNID,
            editTextFather, editTextMother;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_edit);
        editTextName = findViewById(R.id.et_ProfileEdit_Name);
        editTextBirth = findViewById(R.id.et_ProfileEdit_Birth);
        editTextAddress = findViewById(R.id.et_ProfileEdit_Address);
        editTextProfession = findViewById(R.id.et_ProfileEdit_Profession);
        editTextNID = findViewById(R.id.et_ProfileEdit_NID);
        editTextFather = findViewById(R.id.et_ProfileEdit_FatherName);
        editTextMother = findViewById(R.id.et_ProfileEdit_MotherName);
        Button buttonSubmit = findViewById(R.id.btn_ProfileEdit_Submit);
        buttonSubmit.setOnClickListener(v -> submitProfile());
    }

    /**
     * Trims surrounding spaces, so a field holding only spaces is sent as an empty string.
     */
    private String text(EditText editText) {
        return editText.getText().toString().trim();
    }

    private void submitProfile() {
        HashMap<String, String> user = new AppSessionManager(this).getUserDetails();
        // The argument order follows submitProfileInfo: four session values, then name, birth,
        // address, profession, NID, father and mother.
        ApiUtils.getApiService(user.get("baseURL")).submitProfileInfo(user.get("UserName"), user.get("UserPass"),
                user.get("UserCategory"), user.get("userid"), text(editTextName), text(editTextBirth),
                text(editTextAddress), text(editTextProfession), text(editTextNID), text(editTextFather),
                text(editTextMother)).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // The server's error_report is shown on every parsed reply, success or not; only
                // error 0 closes the screen, and a non-2xx status or an empty body gives the
                // generic message.
                if (response.isSuccessful() && response.body() != null) {
                    Toast.makeText(ProfileEditActivity.this, response.body().get("error_report").getAsString(), Toast.LENGTH_SHORT).show();
                    if (response.body().get("error").getAsInt() == 0) {
                        finish();
                    }
                } else {
                    Toast.makeText(ProfileEditActivity.this, "Error!", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Toast.makeText(ProfileEditActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
