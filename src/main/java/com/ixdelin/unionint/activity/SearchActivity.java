/*
 * Searches users by typed text and by a category chosen from the search_category spinner, showing
 * the results in a RecyclerView whose adapter shares searchList. A search runs on submit and on
 * every text change longer than two characters, and each successful reply replaces the list. Row
 * taps arrive through onItemClick. When backResult is 100, it returns the row's id to the caller;
 * otherwise it opens SearchDetailsActivity with the row wrapped by Parceler.
 */
package com.ixdelin.unionint.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.ixdelin.unionint.CallBack.RecycleViewItemClickListener;
import com.ixdelin.unionint.Networks.ApiUtil.ApiUtils;
import com.ixdelin.unionint.Networks.Model.SearchDataModel;
import com.ixdelin.unionint.Networks.Model.SearchModel;
import com.ixdelin.unionint.R;
import com.ixdelin.unionint.adapter.SearchResultAdapter;
import com.ixdelin.unionint.store.AppSessionManager;

import org.parceler.Parcels;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Searches users by text within a category. Started with backResult 100 it returns the picked
 * user's "id"; otherwise a row opens SearchDetailsActivity.
 */
public class SearchActivity extends AppCompatActivity implements RecycleViewItemClickListener {

    SearchView searchView;
    Spinner searchCatagorySpinner;
    RecyclerView recyclerView;

    AppSessionManager appSessionManager;
    SearchResultAdapter searchAdapter;
    List<SearchDataModel> searchList = new ArrayList<>();
    /**
     * Read from the starting intent; it is 0 when the extra is missing, which selects the details
     * path.
     */
    int backResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        appSessionManager = new AppSessionManager(this);
        backResult = getIntent().getIntExtra("backResult", 0);

        searchCatagorySpinner.setAdapter(ArrayAdapter.createFromResource(this, R.array.search_category,
                android.R.layout.simple_spinner_dropdown_item));
        // The adapter holds this same list instance, so the rows update by clearing and refilling
        // searchList and then calling notifyDataSetChanged.
        searchAdapter = new SearchResultAdapter(searchList, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(searchAdapter);

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                searchUser(query);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Three or more characters trigger a request, e.g. "abc" searches and "ab" does
                // not; replies are applied in the order they arrive, so every keystroke past two
                // replaces the list again.
                if (newText.length() > 2) searchUser(newText);
                return false;
            }
        });
    }

    void searchUser(String searchKey) {
        // The spinner's selected label text is sent as the category.
        ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"))
                .searchUser(searchKey, searchCatagorySpinner.getSelectedItem().toString())
                .enqueue(new Callback<SearchModel>() {
                    @Override
                    public void onResponse(Call<SearchModel> call, Response<SearchModel> response) {
                        if (response.isSuccessful()) {
                            // The list is cleared before the error check, so an error reply
                            // empties the list as well as showing its report.
                            searchList.clear();
                            if (response.body().getError() == 0) {
                                searchList.addAll(response.body().getSearchResult());
                            } else {
                                Toast.makeText(SearchActivity.this, response.body().getErrorReport(), Toast.LENGTH_SHORT).show();
                            }
                            searchAdapter.notifyDataSetChanged();
                        } else {
                            // A non-2xx status only logs and leaves the previous results on
                            // screen.
                            Log.e("SEARCH", "Error :" + response.code());
                        }
                    }

                    @Override
                    public void onFailure(Call<SearchModel> call, Throwable t) {
                        Toast.makeText(SearchActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public void onItemClick(int position) {
        // position indexes searchList directly, which matches the adapter rows because both use
        // the same list.
        SearchDataModel result = searchList.get(position);
        if (backResult == 100) {
            Intent returnIntent = new Intent();
            returnIntent.putExtra("id", result.getId());
            setResult(Activity.RESULT_OK, returnIntent);
            finish();
        } else {
            Intent intent = new Intent(this, SearchDetailsActivity.class);
            intent.putExtra("PNAME", "SearchActivity");
            intent.putExtra("search_result", Parcels.wrap(result));
            startActivity(intent);
        }
    }
}
