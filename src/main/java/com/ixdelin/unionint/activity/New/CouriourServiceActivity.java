/*
 * Shows a searchable list of courier services. onCreate sets up the toolbar, a vertical
 * RecyclerView whose adapter is built over courierModel, and a text watcher that sends each edit
 * to the adapter's filter, then calls loadList. loadList fetches the courier list from the API at
 * the session's stored base URL behind a non-cancelable progress dialog. It appends the returned
 * rows to courierModel and tells the adapter to redraw. The activity also serves as the adapter's
 * CourierSearchCallBack.
 */
package com.ixdelin.unionint.activity.New;

import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ixdelin.unionint.Networks.ApiUtil.ApiUtils;
import com.ixdelin.unionint.R;
import com.ixdelin.unionint.activity.New.CommoService.CourierSearchCallBack;
import com.ixdelin.unionint.adapter.New.CourierServiceAdapter;
import com.ixdelin.unionint.model.New.CourierListModel;
import com.ixdelin.unionint.model.New.CourierModel;
import com.ixdelin.unionint.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CouriourServiceActivity extends AppCompatActivity implements CourierSearchCallBack {

    private AppSessionManager appSessionManager;
    private EditText et_searchCourier;
    private RecyclerView recyclerViewListSearch;
    private CourierServiceAdapter courierServiceAdapter;
    /**
     * Created when the field is initialised, so it exists before the adapter is built in onCreate;
     * loadList adds to this same instance and then notifies the adapter.
     */
    private List<CourierListModel> courierModel = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_couriour_service);

        // setStatusBarColor exists only from API 21, and the window must draw the system bar
        // backgrounds for the colour to show.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }

        Toolbar toolbar = findViewById(R.id.toolbar_courier);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        appSessionManager = new AppSessionManager(CouriourServiceActivity.this);

        et_searchCourier = findViewById(R.id.et_searchCourier);

        recyclerViewListSearch = findViewById(R.id.recyclerViewListSearch);

        // The activity is passed twice, once as the Context and once as the CourierSearchCallBack
        // that receives item clicks.
        courierServiceAdapter = new CourierServiceAdapter(CouriourServiceActivity.this, courierModel, CouriourServiceActivity.this);

        recyclerViewListSearch.setLayoutManager(new LinearLayoutManager(CouriourServiceActivity.this));
        recyclerViewListSearch.setAdapter(courierServiceAdapter);

        this.et_searchCourier.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
            }

            @Override
            public void afterTextChanged(Editable arg0) {
                // Filters on the whole current text after every edit, so clearing the field passes
                // an empty string to the filter.
                if (courierServiceAdapter != null)
                    courierServiceAdapter.getFilter().filter(et_searchCourier.getText().toString());
            }
        });

        // Called last, after the adapter is attached, so the notifyDataSetChanged in the response
        // reaches a bound RecyclerView.
        loadList();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow acts the same as the back action.
        onBackPressed();
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is handled here: it finishes the screen with a fade in and out instead
        // of the default transition, and every other key returns false as unhandled.
        if (keyCode ==  KeyEvent.KEYCODE_BACK)
        {
            finish();
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            return true;
        }
        return false;
    }

    private void loadList() {

        final MaterialDialog dialog = new MaterialDialog.Builder(CouriourServiceActivity.this)
                .title(getResources().getString(R.string.loading))
                .content(getResources().getString(R.string.pleaseWait))
                .progress(true, 0)
                .cancelable(false)
                .show();

        // The API host is read from the session's user details under "baseURL".
        String baseURL = appSessionManager.getUserDetails().get("baseURL");
        ApiUtils.getApiService(baseURL).getCourierList().enqueue(new Callback<CourierModel>() {
            @Override
            public void onResponse(Call<CourierModel> call, Response<CourierModel> response) {
                if (response.isSuccessful()) {

                    // The body's error flag tells an app-level failure apart from an HTTP failure:
                    // 0 means the report rows are valid, anything else shows the server's error
                    // text.
                    int error = response.body().getError();

                    // Code for Success
                    if (response.code() == 200) {

                        if (error == 0) {

                            // Rows are appended without clearing, so each call to loadList adds to
                            // what is already listed.
                            courierModel.addAll(response.body().getReport());
                            courierServiceAdapter.notifyDataSetChanged();
                        } else {
                            Toast.makeText(CouriourServiceActivity.this, response.body().getErrorReport(), Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        Toast.makeText(CouriourServiceActivity.this, "Error!! Can't Load list", Toast.LENGTH_SHORT).show();
                    }

                } else if (response.code() == 500) {
                    Toast.makeText(CouriourServiceActivity.this, "Internal Server Error", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(CouriourServiceActivity.this, "Error!", Toast.LENGTH_SHORT).show();
                }
                // Every onResponse path reaches this dismiss, and onFailure dismisses on its own,
                // so the non-cancelable dialog always closes.
                dialog.dismiss();
            }

            @Override
            public void onFailure(Call<CourierModel> call, Throwable t) {
                // Runs when no HTTP response could be obtained or read; the error is only logged
                // and toasted.
                dialog.dismiss();
                Log.d("AGENT_SEARCH_DATA", "onFailure: " + t.getMessage());
                Toast.makeText(CouriourServiceActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onClickCourier(String code, String courier_name, String courier_num, String courier_address) {

    }
}
