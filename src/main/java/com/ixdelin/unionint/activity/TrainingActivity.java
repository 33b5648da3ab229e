/*
 * Lists training categories from getTrainingServiceNews with type "training". When one is tapped,
 * it loads that category's items with getTSNFCategoryDetails into a second list. The categories
 * list and categoryAdapter are filled in the same order, so a tapped position picks the matching
 * category's id. Both requests use the base URL read once from the session in onCreate.
 */
package com.ixdelin.unionint.activity;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.ixdelin.unionint.Networks.ApiUtil.ApiUtils;
import com.ixdelin.unionint.Networks.Model.TSNFCategoryDetailsListModel;
import com.ixdelin.unionint.Networks.Model.TSNFCategoryDetailsModel;
import com.ixdelin.unionint.Networks.Model.TrainingServiceNewsDataListModel;
import com.ixdelin.unionint.Networks.Model.TrainingServiceNewsDataModel;
import com.ixdelin.unionint.R;
import com.ixdelin.unionint.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The training categories; tapping one lists its items.
 */
public class TrainingActivity extends AppCompatActivity {
    private static final String TYPE = "training";
    /**
     * Holds the full category records in step with the names in categoryAdapter; later code reads
     * only their ids.
     */
    private List<TrainingServiceNewsDataListModel> categories = new ArrayList<>();
    private ArrayAdapter<String> categoryAdapter, itemAdapter;
    private String baseURL;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_training);
        setTitle("Training");
        baseURL = new AppSessionManager(this).getUserDetails().get("baseURL");
        ListView categoryList = findViewById(R.id.lv_training);
        ListView itemList = findViewById(R.id.lv_trainingItems);
        // Each adapter starts with its own empty list, so add and clear can change it later.
        categoryAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        itemAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        categoryList.setAdapter(categoryAdapter);
        itemList.setAdapter(itemAdapter);
        // position indexes categories, which lines up with the adapter only because both are
        // filled from the same reply in the same order.
        categoryList.setOnItemClickListener((parent, view, position, id) -> loadItems(categories.get(position).getId()));

        // The categories request runs once per creation; a failed request leaves the category list
        // empty, and nothing here retries it.
        ApiUtils.getApiService(baseURL).getTrainingServiceNews(TYPE, "100").enqueue(new Callback<TrainingServiceNewsDataModel>() {
            @Override
            public void onResponse(Call<TrainingServiceNewsDataModel> call, Response<TrainingServiceNewsDataModel> response) {
                if (response.isSuccessful() && response.body().getError() == 0) {
                    categories.addAll(response.body().getReport());
                    for (TrainingServiceNewsDataListModel c : categories) categoryAdapter.add(c.getName());
                } else {
                    // A 2xx reply with a non-zero error shows the server's report; a non-2xx
                    // status shows the generic text.
                    Toast.makeText(TrainingActivity.this, response.isSuccessful() ? response.body().getErrorReport() : "Error!", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<TrainingServiceNewsDataModel> call, Throwable t) {
                Toast.makeText(TrainingActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void loadItems(String category) {
        // Cleared before the request, so the old items vanish even if this request fails.
        itemAdapter.clear();
        ApiUtils.getApiService(baseURL).getTSNFCategoryDetails(TYPE, category, "100").enqueue(new Callback<TSNFCategoryDetailsModel>() {
            @Override
            public void onResponse(Call<TSNFCategoryDetailsModel> call, Response<TSNFCategoryDetailsModel> response) {
                if (response.isSuccessful() && response.body().getError() == 0) {
                    for (TSNFCategoryDetailsListModel item : response.body().getReport()) {
                        // Each item becomes one three-line row: title, details, then date.
                        itemAdapter.add(item.getTitle() + "\n" + item.getDetails() + "\n" + item.getDate());
                    }
                } else {
                    Toast.makeText(TrainingActivity.this, response.isSuccessful() ? response.body().getErrorReport() : "Error!", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<TSNFCategoryDetailsModel> call, Throwable t) {
                Toast.makeText(TrainingActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
