/*
 * Loads the package list for one operator using the session's base URL and user ID. It keeps the
 * model objects in pakages and a display string for each in the adapter, added in the same order.
 * A tap passes the typed number and the tapped package's price to TopUpActivity.submitLoad, so one
 * list position has to index both lists alike.
 */
package com.ixdelin.unionint.activity;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.ixdelin.unionint.Networks.ApiUtil.ApiUtils;
import com.ixdelin.unionint.R;
import com.ixdelin.unionint.model.InternetPakageListModel;
import com.ixdelin.unionint.model.InternetPakageModel;
import com.ixdelin.unionint.store.AppSessionManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The packages of one operator (extra "operatorId"); tapping one buys it for the typed number
 * (load request type "2").
 */
public class MobilePakageDetailsActivity extends AppCompatActivity {
    /**
     * Read by list position on tap, so it must stay aligned row for row with the adapter's
     * strings.
     */
    private List<InternetPakageListModel> pakages = new ArrayList<>();
    private ArrayAdapter<String> pakageAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobile_pakage_details);
        String operatorId = getIntent().getStringExtra("operatorId");
        EditText numberText = findViewById(R.id.et_pakageNumber);
        ListView pakageList = findViewById(R.id.lv_pakages);
        pakageAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        pakageList.setAdapter(pakageAdapter);
        // The number is read when the row is tapped, so edits made after the list loaded still
        // count.
        pakageList.setOnItemClickListener((parent, view, position, id) -> TopUpActivity.submitLoad(this,
                numberText.getText().toString(), pakages.get(position).getPrice(), "2", operatorId, "BD"));

        HashMap<String, String> user = new AppSessionManager(this).getUserDetails();
        ApiUtils.getApiService(user.get("baseURL")).getInternetPakage(user.get("userid"), operatorId)
                .enqueue(new Callback<InternetPakageModel>() {
                    @Override
                    public void onResponse(Call<InternetPakageModel> call, Response<InternetPakageModel> response) {
                        if (!response.isSuccessful()) {
                            Toast.makeText(MobilePakageDetailsActivity.this, "Error!", Toast.LENGTH_SHORT).show();
                        } else if (response.body().getError() == 0) {
                            pakages.addAll(response.body().getReport());
                            // Runs once per screen over the freshly filled list, so each package
                            // gets exactly one row. A row reads, for example, the name, then
                            // "Price: 50  Validity: 7 days".
                            for (InternetPakageListModel p : pakages) {
                                pakageAdapter.add(p.getName() + "\nPrice: " + p.getPrice() + "  Validity: " + p.getValidity());
                            }
                        } else {
                            Toast.makeText(MobilePakageDetailsActivity.this, response.body().getErrorReport(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<InternetPakageModel> call, Throwable t) {
                        Toast.makeText(MobilePakageDetailsActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
