/*
 * Shows one user's details and lets the viewer start a message to that user. The PNAME extra picks
 * the data source: "SearchActivity" supplies a parceled SearchDataModel, and "MainActivity"
 * supplies id, name and mobile as separate strings. onCreate loads that source, bindView fills the
 * photo and text views from it, and the floating button passes the same id and name to
 * ComposeMailActivity. All three steps branch on the same activityName value.
 */
package com.ixdelin.unionint.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ixdelin.unionint.Networks.Model.SearchDataModel;
import com.ixdelin.unionint.R;
import com.ixdelin.unionint.store.AppSessionManager;

import org.parceler.Parcels;

public class SearchDetailsActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Set from the PNAME extra in onCreate; bindView and onClick both branch on it, and for any
     * value other than the two names they check, neither branch runs.
     */
    String activityName = "";

    AppSessionManager appSessionManager;

    @BindView(R.id.search_result_image)
    ImageView userImage_iv;

    @BindView(R.id.search_details_userID)
    TextView textViewUserId;
    @BindView(R.id.search_details_user)
    TextView textViewUser;
    @BindView(R.id.search_details_userName)
    TextView textViewUserName;
    @BindView(R.id.search_details_Rank)
    TextView textViewRank;

    @BindView(R.id.search_details_MobileNumber)
    TextView textViewMobileNumber;

    @BindView(R.id.fab)
    FloatingActionButton fab;

    private String userIDNumber = "";
    private String userName = "";
    private String userPhoneNumber = "";
    /**
     * Filled only on the SearchActivity path; the MainActivity path uses the three strings above
     * instead.
     */
    SearchDataModel searchResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_details);

        // Window.setStatusBarColor exists only from API 21, hence the version check.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }

        Toolbar toolbar=(Toolbar)findViewById(R.id.toolbar_searchDetails);
        toolbar.setTitle("User Details");
        setSupportActionBar(toolbar);
        if(getSupportActionBar()!=null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        // Must follow setContentView so the @BindView fields can be found, and must precede
        // fab.setOnClickListener and bindView, which use those fields.
        ButterKnife.bind(this);

        appSessionManager = new AppSessionManager(this);

        activityName = getIntent().getStringExtra("PNAME");
        if(activityName.equals("SearchActivity")) {
            // Parceler turns the Parcelable stored under search_result back into the
            // SearchDataModel.
            searchResult = Parcels.unwrap(getIntent().getParcelableExtra("search_result"));
        }else if(activityName.equals("MainActivity")) {
            userIDNumber = getIntent().getStringExtra("UID");
            userName = getIntent().getStringExtra("UNAME");
            userPhoneNumber = getIntent().getStringExtra("UMOBILE");
        }

        fab.setOnClickListener(this);

        bindView();

    }

    @Override
    public void onClick(View v) {

        // The bundle always carries ACTIONIDENTY "search_result". RECEIVERID and RECEIVERNAME come
        // from searchResult or from the MainActivity strings, matching how onCreate loaded the
        // data.
        Bundle bundle = new Bundle();
        bundle.putString("ACTIONIDENTY", "search_result");
        if(activityName.equals("SearchActivity")) {
            bundle.putString("RECEIVERID", searchResult.getId());
            bundle.putString("RECEIVERNAME", searchResult.getName());
        }else if(activityName.equals("MainActivity")) {
            bundle.putString("RECEIVERID", userIDNumber);
            bundle.putString("RECEIVERNAME", userName);
        }
        Intent composeIntent = new Intent(SearchDetailsActivity.this, ComposeMailActivity.class);
        composeIntent.putExtras(bundle);
        startActivity(composeIntent);
    }

    void bindView() {
        if(activityName.equals("SearchActivity")) {
            // The image address is the stored baseURL with the result's image path appended; for
            // example, image path u/7.jpg is loaded from baseURL followed by u/7.jpg. The app logo
            // shows while loading and if loading fails.
            String baseURL = appSessionManager.getUserDetails().get("baseURL") ;
            String imageURL = baseURL + searchResult.getImage();
            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(R.drawable.bridge_app_main_logo)
                    .error(R.drawable.bridge_app_main_logo);
            Glide.with(this) .load(imageURL).apply(requestOptions).into(userImage_iv);

            textViewUserId.setText("ID: "+searchResult.getId());
            textViewUser.setText("User: "+searchResult.getUser());
            textViewUserName.setText("Name: "+searchResult.getName());
            textViewRank.setText("Rank: "+searchResult.getRank());
            textViewMobileNumber.setText("Mobile: "+searchResult.getMobile());
        }else if(activityName.equals("MainActivity")) {
            String baseURL = appSessionManager.getUserDetails().get("baseURL") ;
            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(R.drawable.bridge_app_main_logo)
                    .error(R.drawable.bridge_app_main_logo);
            // Nothing is appended on this path, so Glide loads baseURL itself, with the same logo
            // placeholder and error image.
            Glide.with(this) .load(baseURL).apply(requestOptions).into(userImage_iv);

            textViewUserId.setText("ID: "+userIDNumber);
            textViewUserName.setText("Name: "+userName);
            textViewMobileNumber.setText("Mobile: "+userPhoneNumber);

            // The MainActivity extras carry no user or rank values, so those two rows are hidden
            // instead of showing bare labels.
            textViewUser.setVisibility(View.GONE);
            textViewRank.setVisibility(View.GONE);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow, enabled in onCreate, closes this screen.
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the activity directly; any other key returns false without calling super, so
        // it is reported as not handled here.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return false;
    }



}
