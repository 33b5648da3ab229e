/*
 * Collects a service record's name, two mobile numbers, an optional picture and a division,
 * district and thana choice from the inherited search screen's spinners, then posts it with the
 * session's user name and password. With no picture the fields go as plain arguments to
 * shopdatasubmit. With a picture, each field becomes a text/plain part and the picture becomes an
 * "image" part of servicewithimage. The picker's result reaches onActivityResult before submit
 * reads imageUri. The category, spinners, place arrays, session manager and search_button come
 * from SearchHospital, so subclasses only change category.
 */
package com.ixdelin.unionint.activity.New.Hospital;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.google.gson.JsonArray;
import com.ixdelin.unionint.Networks.ApiUtil.ApiUtils;
import com.ixdelin.unionint.Networks.Remote.APIService;
import com.ixdelin.unionint.R;
import com.ixdelin.unionint.activity.New.CommoService.Model.AddshopModel;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Adds a service record (name, mobiles, place from the search screen's spinners, optional picture)
 * through api/service_insert.php.
 */
public class AddHospital extends SearchHospital {
    private EditText nameText, mobileText, mobile2Text;
    private TextView imageText;
    /**
     * Null until a picture is picked; submit uses it to choose between the two upload calls.
     */
    private Uri imageUri;

    /**
     * The caller's layout id is ignored, so whichever code inflates this screen gets this form.
     */
    @Override
    public void setContentView(int layoutResID) {
        // The search screen's spinners and button, with the form fields.
        super.setContentView(R.layout.activity_add_hospital);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // search_button is used below, so the superclass setup has to run first.
        super.onCreate(savedInstanceState);
        nameText = findViewById(R.id.et_serviceName);
        mobileText = findViewById(R.id.et_serviceMobile);
        mobile2Text = findViewById(R.id.et_serviceMobile2);
        imageText = findViewById(R.id.tv_serviceImage);
        findViewById(R.id.btn_serviceImage).setOnClickListener(view ->
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 1));
        // Setting a listener replaces any listener already on search_button, so the button submits
        // this form instead of searching.
        search_button.setOnClickListener(view -> submit());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the picker started above; a cancelled pick leaves any earlier
        // picture in place.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            imageUri = data.getData();
            imageText.setText(imageUri.getLastPathSegment());
        }
    }

    /**
     * Spinner position 0 yields an empty id; position n reads element n-1 of the array, e.g.
     * position 3 gives the value under key in arr's element 2.
     */
    private String placeId(Spinner spinner, JsonArray arr, String key) {
        int pos = spinner.getSelectedItemPosition();
        return pos > 0 ? arr.get(pos - 1).getAsJsonObject().get(key).getAsString() : "";
    }

    private void submit() {
        HashMap<String, String> user = appSessionManager.getUserDetails();
        // This order is the argument order of both API calls: credentials, category, name, the two
        // mobiles, then the division, district and thana ids.
        String[] fields = {user.get("UserName"), user.get("UserPass"), category, nameText.getText().toString(),
                mobileText.getText().toString(), mobile2Text.getText().toString(),
                placeId(spinnerDivision, divisionArr, "Division_ID"), placeId(spinnerDistrict, districtArr, "District_ID"),
                placeId(spinnerThana, thanaArr, "Thana_ID")};
        APIService apiService = ApiUtils.getApiService("https://unionportal.example/private/");
        Call<AddshopModel> call;
        if (imageUri == null) {
            call = apiService.shopdatasubmit(fields[0], fields[1], fields[2], fields[3], fields[4], fields[5],
                    fields[6], fields[7], fields[8]);
        } else {
            RequestBody[] parts = new RequestBody[fields.length];
            for (int i = 0; i < fields.length; i++) {
                parts[i] = RequestBody.create(MediaType.parse("text/plain"), fields[i]);
            }
            MultipartBody.Part image;
            // The whole picture is read into memory in 8 KB chunks before the part is built; a
            // read failure shows a toast and returns without sending anything.
            try (InputStream in = getContentResolver().openInputStream(imageUri)) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
                image = MultipartBody.Part.createFormData("image", imageUri.getLastPathSegment(),
                        RequestBody.create(MediaType.parse("image/*"), out.toByteArray()));
            } catch (IOException e) {
                Toast.makeText(this, "Can't read the picture", Toast.LENGTH_SHORT).show();
                return;
            }
            call = apiService.servicewithimage(parts[0], parts[1], parts[2], parts[3], parts[4], parts[5],
                    parts[6], parts[7], parts[8], image);
        }
        call.enqueue(new Callback<AddshopModel>() {
            @Override
            public void onResponse(Call<AddshopModel> call, Response<AddshopModel> response) {
                if (response.isSuccessful()) {
                    // Error 0 shows a toast and closes the screen; otherwise the server's error
                    // report is shown and the form stays open.
                    if (response.body().getError() == 0) {
                        Toast.makeText(AddHospital.this, "Added successfully", Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        Toast.makeText(AddHospital.this, response.body().getErrorReport(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(AddHospital.this, "SomethingWrong", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<AddshopModel> call, Throwable t) {
                Toast.makeText(AddHospital.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
