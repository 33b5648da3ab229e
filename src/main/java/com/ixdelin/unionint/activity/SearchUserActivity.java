/*
 * Lets the user pick a recipient by searching a remote list, then returns the chosen name and id
 * to the caller as the activity result. Typing in the SearchView, or tapping a suggestion, calls
 * getSearchList. That method sends the logged-in user id, the FUNDTYPE extra and the text through
 * Retrofit. The asynchronous reply refills the shared suggestionsList and finalSearchList, and the
 * RecyclerView adapter wrapping finalSearchList shows the rows. Tapping a row ends the activity
 * with RESULT_OK.
 */
package com.ixdelin.unionint.activity;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Intent;
import android.database.MatrixCursor;
import android.os.Build;
import android.os.Bundle;
import android.provider.BaseColumns;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.cursoradapter.widget.CursorAdapter;
import androidx.cursoradapter.widget.SimpleCursorAdapter;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixdelin.unionint.CallBack.RecycleViewItemClickListener;
import com.ixdelin.unionint.Networks.ApiUtil.ApiUtils;
import com.ixdelin.unionint.Networks.Model.SendToSearchDataModel;
import com.ixdelin.unionint.Networks.Model.SendToSearchModel;
import com.ixdelin.unionint.R;
import com.ixdelin.unionint.adapter.SendToSearchAdapter;
import com.ixdelin.unionint.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchUserActivity extends AppCompatActivity implements RecycleViewItemClickListener {
    @BindView(R.id.sv_sendTo)
    SearchView searchView;
    @BindView(R.id.rv_sendTo)
    RecyclerView recyclerViewSendTo;

    /**
     * Its cursor rows line up by index with suggestionsList, which onSuggestionClick relies on to
     * turn a tapped position into the suggestion text.
     */
    CursorAdapter suggestionAdapter;
    List<String> suggestionsList;
    SendToSearchAdapter mSearchAdapter;
    /**
     * The same list object is shared with mSearchAdapter, so it is cleared and refilled in place
     * and followed by notifyDataSetChanged; assigning a new list would leave the adapter showing
     * the old one.
     */
    List<SendToSearchDataModel> finalSearchList = new ArrayList<>();

    AppSessionManager appSessionManager;

    /**
     * The FUNDTYPE extra from the launching intent, sent unchanged with every search request.
     */
    String typeFor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_user);

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }

        Toolbar toolbar=(Toolbar)findViewById(R.id.toolbar_sendTo);
        setSupportActionBar(toolbar);
        if(getSupportActionBar()!=null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        getSupportActionBar().setTitle("Send To");

        // Binding must happen before createSearchView and setResltListView, which both use the
        // bound views.
        ButterKnife.bind(this);
        appSessionManager = new AppSessionManager(this);

        typeFor = getIntent().getStringExtra("FUNDTYPE");

        createSearchView();
        // Both setup calls run in onCreate, before any user input, so mSearchAdapter exists by the
        // time a search callback first uses it.
        setResltListView();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    void createSearchView() {
        // The SearchView's inner text field is reached by its id so the typed text and hint can be
        // coloured white.
        EditText et = (EditText) searchView.findViewById(R.id.search_src_text);
        et.setTextColor(getResources().getColor(R.color.white));
        et.setHintTextColor(getResources().getColor(R.color.white));
        // Starts with a null cursor; rows appear only when getSearchList swaps in a MatrixCursor,
        // whose SUGGEST_COLUMN_TEXT_1 column is shown in text1.
        suggestionAdapter = new SimpleCursorAdapter(this,
                android.R.layout.simple_list_item_1,
                null,
                new String[]{SearchManager.SUGGEST_COLUMN_TEXT_1},
                new int[]{android.R.id.text1},
                0);
        suggestionsList = new ArrayList<>();

        searchView.setSuggestionsAdapter(suggestionAdapter);
        searchView.setOnSuggestionListener(new SearchView.OnSuggestionListener() {
            @Override
            public boolean onSuggestionSelect(int position) {
                return false;
            }

            @Override
            public boolean onSuggestionClick(int position) {
                // Puts the chosen text in the field without submitting, drops focus, and loads the
                // full result list for that text.
                searchView.setQuery(suggestionsList.get(position), false);
                searchView.clearFocus();
                getSearchList(suggestionsList.get(position), true);
                return true;
            }
        });

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Each text change sends its own request and passes true, so its reply replaces
                // the visible result list rather than the suggestion cursor.
                getSearchList(newText, true);
                return false;
            }
        });

        searchView.findViewById(R.id.search_close_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the query text and empties the result list, then tells the adapter so the
                // rows disappear at once.
                EditText editText = (EditText) findViewById(R.id.search_src_text);
                editText.setText("");
                finalSearchList.clear();
                mSearchAdapter.notifyDataSetChanged();
            }
        });
    }


    /**
     * Builds the API service for the stored baseURL and asks getSendToList for entries matching
     * userInput, passing the stored userid and typeFor. Retrofit's enqueue delivers the callback
     * on the Android main thread, which is why the lists and adapters are changed directly inside
     * it.
     */
    void getSearchList(String userInput, Boolean suggestoinClicked) {
        Call<SendToSearchModel> call = ApiUtils.getApiService(
                appSessionManager.getUserDetails().get("baseURL"))
                .getSendToList(
                appSessionManager.getUserDetails().get("userid"),
                typeFor,
                userInput
        );
        call.enqueue(new Callback<SendToSearchModel>() {
            @Override
            public void onResponse(Call<SendToSearchModel> call, Response<SendToSearchModel> response) {
                if (response.isSuccessful()) {
                    // suggestionsList is rebuilt from the report names on every successful reply,
                    // whichever branch follows, so its order matches the report.
                    suggestionsList.clear();
                    for(SendToSearchDataModel sendToSearchDataModel : response.body().getReport()) {
                        String suggestion = sendToSearchDataModel.getName();
                        suggestionsList.add(suggestion);
                    }
                    // With suggestoinClicked true, the report replaces finalSearchList and the
                    // method returns before building any suggestion cursor.
                    if(suggestoinClicked) {
                        finalSearchList.clear();
                        finalSearchList.addAll(response.body().getReport());
                        mSearchAdapter.notifyDataSetChanged();
                        return;
                    }

                    String[] columns = {
                            BaseColumns._ID,
                            SearchManager.SUGGEST_COLUMN_TEXT_1,
                            SearchManager.SUGGEST_COLUMN_INTENT_DATA
                    };
                    MatrixCursor cursor = new MatrixCursor(columns);
                    // Adds one row per suggestion: _ID is the index as text, and both display text
                    // and intent data are the name. For example, names X and Y give rows (0, X, X)
                    // and (1, Y, Y).
                    for(int i = 0; i < suggestionsList.size(); i++) {
                        String[] temp = new String[3];
                        temp[0] = Integer.toString(i);
                        temp[1] = suggestionsList.get(i);
                        temp[2] = suggestionsList.get(i);
                        cursor.addRow(temp);
                    }
                    suggestionAdapter.swapCursor(cursor);
                } else {
                    // A non-success reply is only logged, and both lists keep their previous
                    // contents.
                    int statusCode = response.code();
                    Log.e("fail ", "fail to download by retrofit");
                }
            }
            @Override
            public void onFailure(Call<SendToSearchModel> call, Throwable t) {
                // Network or conversion failures are logged only, leaving the lists unchanged.
                Log.e("error ", "error to download by retrofit");
            }
        });
    }

    void setResltListView() {
        // The adapter receives finalSearchList itself and this activity as its click listener,
        // which routes row taps to onItemClick.
        mSearchAdapter = new SendToSearchAdapter(finalSearchList, this, this);
        RecyclerView.LayoutManager mSearchLayoutManager = new LinearLayoutManager(this);
        recyclerViewSendTo.setLayoutManager(mSearchLayoutManager);
        recyclerViewSendTo.setItemAnimator(new DefaultItemAnimator());
        recyclerViewSendTo.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        recyclerViewSendTo.setAdapter(mSearchAdapter);
    }

    @Override
    public void onItemClick(int position) {
        SendToSearchDataModel sendToSearchDataModel = finalSearchList.get(position);
        Intent returnIntent = new Intent();
        returnIntent.putExtra("name",sendToSearchDataModel.getName());
        returnIntent.putExtra("id",sendToSearchDataModel.getID());
        // The caller receives the choice under the keys "name" and "id" in the result intent.
        setResult(Activity.RESULT_OK,returnIntent);
        finish();
    }
}
