/*
 * Shows the landing screen: an auto-scrolling image slider and a two-column grid of four dashboard
 * tiles built locally. Tile clicks arrive through onDashBoardItem. The shopping tile and the
 * external link open without a login check. The campaign and login tiles check the session: a
 * logged-in user first triggers storeGeoDataToDevice and then moves on, anyone else is sent to
 * LoginActivity. storeGeoDataToDevice fetches a geo string and range with the stored credentials
 * and saves them in the session. progressBar is shown when most tiles launch another screen and is
 * hidden again in onResume.
 */
package com.ixdelin.unionint.activity.New;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ixdelin.unionint.Networks.ApiUtil.ApiUtils;
import com.ixdelin.unionint.Networks.Model.BloodRequstDataListModel;
import com.ixdelin.unionint.R;
import com.ixdelin.unionint.activity.EcommerceShoppingActivity;
import com.ixdelin.unionint.activity.LoginActivity;
import com.ixdelin.unionint.activity.TrainingActivity;
import com.ixdelin.unionint.adapter.DashboardAdapter;
import com.ixdelin.unionint.interfaces.OnDashboardClickListener;
import com.ixdelin.unionint.model.DashboardItemModel;
import com.ixdelin.unionint.store.AppSessionManager;
import com.smarteist.autoimageslider.DefaultSliderView;
import com.smarteist.autoimageslider.IndicatorAnimations;
import com.smarteist.autoimageslider.SliderAnimations;
import com.smarteist.autoimageslider.SliderLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomePageActivity extends AppCompatActivity implements OnDashboardClickListener {
    /**
     * Filled by getDashboardItemList, which must run before the adapter is created or the adapter
     * would receive null.
     */
    private List<DashboardItemModel> dashboardItemList;
    private DashboardAdapter dashboardAdapter;
    private RecyclerView HomePagedRecycler;

    private List<BloodRequstDataListModel> dataModel = new ArrayList<>();
    SliderLayout imageSlider;
    ProgressBar progressBar;
    AppSessionManager sessionManager;
    /**
     * Holds the geo string last chosen in storeGeoDataToDevice, either from the server or the
     * fixed fallback.
     */
    String uGeo;

    @Override
    protected void onResume() {
        super.onResume();
        // Hides the bar shown when a tile launched another screen, so coming back clears it; on
        // first start this runs right after onCreate.
        progressBar.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_page);

        progressBar = findViewById(R.id.progress);

        sessionManager = new AppSessionManager(this);

        imageSlider = findViewById(R.id.imageslide);
        imageSlider.setIndicatorAnimation(IndicatorAnimations.FILL);
        imageSlider.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
        // Slides advance every second.
        imageSlider.setScrollTimeInSec(1);

        setSiderview();

        HomePagedRecycler = findViewById(R.id.Homepage_Recycler);

        // Builds the tile list before the adapter is constructed with it on the next step.
        getDashboardItemList();

        dashboardAdapter = new DashboardAdapter(HomePageActivity.this, dashboardItemList, HomePageActivity.this);

        HomePagedRecycler.setLayoutManager(new GridLayoutManager(HomePageActivity.this, 2));
        // Safe to fix the size here because the four tiles never change after onCreate.
        HomePagedRecycler.setHasFixedSize(true);
        HomePagedRecycler.setAdapter(dashboardAdapter);
    }

    /**
     * The third argument of each tile (0, 1, 26, 3) is the same value that onDashBoardItem tests,
     * so the numbers are ids rather than list order; 26 is the campaign tile even though it sits
     * third.
     */
    private void getDashboardItemList() {
        dashboardItemList = new ArrayList<>();

        dashboardItemList.add(new DashboardItemModel(R.drawable.ic_shopping, "Product", 0));
        dashboardItemList.add(new DashboardItemModel(R.drawable.ic_apps, "Discount Market", 1));
        dashboardItemList.add(new DashboardItemModel(R.drawable.ic_campaign, "Campaigns", 26));
        dashboardItemList.add(new DashboardItemModel(R.drawable.ic_privacy, "Login", 3));
    }

    @Override
    public void onDashBoardItem(int position) {
        // A value matching none of the four branches does nothing.
        if (position == 0) {
            Intent intent = new Intent(HomePageActivity.this, EcommerceShoppingActivity.class);
            startActivity(intent);
            progressBar.setVisibility(View.VISIBLE);
        } else if (position == 1) {
            // Hands the link to whichever app handles ACTION_VIEW; no progress bar is shown
            // because the app does not open a screen of its own.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://google.com/"));
            startActivity(intent);
        } else if (position == 26) {
            if (sessionManager.isLoggedIn()) {
                // The geo request is only queued, and TrainingActivity starts without waiting, so
                // the session may still hold the previous geo values when the next screen opens.
                storeGeoDataToDevice();
                Intent intent = new Intent(HomePageActivity.this, TrainingActivity.class);
                startActivity(intent);
                progressBar.setVisibility(View.VISIBLE);
            } else {
                Intent intent = new Intent(HomePageActivity.this, LoginActivity.class);
                startActivity(intent);
                progressBar.setVisibility(View.VISIBLE);
            }
        } else if (position == 3) {
            if (sessionManager.isLoggedIn()) {
                storeGeoDataToDevice();
                Intent intent = new Intent(HomePageActivity.this, MainPageActivity.class);
                startActivity(intent);
                progressBar.setVisibility(View.VISIBLE);
            } else {
                Intent intent = new Intent(HomePageActivity.this, LoginActivity.class);
                startActivity(intent);
                progressBar.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Sends the stored user name, password and category to the geo endpoint, then saves the
     * returned geo and range in the session. Nothing is retried, and nothing is reported to the
     * user.
     */
    void storeGeoDataToDevice() {

        String baseURL = sessionManager.getUserDetails().get("baseURL");
        ApiUtils.getApiService(baseURL).getGeoLatLong(
                sessionManager.getUserDetails().get("UserName"),
                sessionManager.getUserDetails().get("UserPass"),
                sessionManager.getUserDetails().get("UserCategory")
        ).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    String serverGeo = response.body().get("geo").getAsString();
                    if (!serverGeo.equals("") && !serverGeo.equals(null)) {
                        // An empty geo from the server is replaced by a fixed default, so a
                        // session entry is always written when the call succeeds.
                        uGeo = serverGeo;
                    } else {
                        uGeo = "21.748167, 89.1149493";
                    }
                    // The range is kept as the raw string from the response.
                    String range = response.body().get("range").getAsString();
                    String geoLatlon = sessionManager.getGeoDetails().get("GeoLatlon");

                    // Whether a GeoLatlon value already exists decides between updating the stored
                    // geo data and storing it for the first time.
                    if (geoLatlon != null && !geoLatlon.isEmpty()) {
                        sessionManager.updateGeoData(uGeo, range);
                    } else {
                        sessionManager.storeGeoData(uGeo, range);
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // On failure the existing session geo data is left unchanged.
                Log.d("SPLASH_GEO", "onFailure: " + t.getMessage());

            }
        });
    }

    private void setSiderview() {
        // Builds five slides in order; the index picks each slide's image address, and every slide
        // gets the same scaling before it is appended.
        for (int i = 0; i < 5; i++) {
            DefaultSliderView sliderView = new DefaultSliderView(this);
            switch (i) {
                case 0:
                    sliderView.setImageUrl("https://cdn.britannica.com/12/130512-004-AD0A7CA4/campus-Riverside-Ottawa-The-Hospital-Ont.jpg");
                    break;
                case 1:
                    sliderView.setImageUrl("https://bsmedia.business-standard.com/_media/bs/img/article/2020-03/10/full/1583856807-0226.jpg");
                    break;
                case 2:
                    sliderView.setImageUrl("https://cdn.corporatefinanceinstitute.com/assets/consumer-products.jpg");
                    break;
                case 3:
                    sliderView.setImageUrl("https://miro.medium.com/max/1620/1*lh_eCYATd7QQ9DTu3Td42w.jpeg");
                    break;
                case 4:
                    sliderView.setImageUrl("https://miro.medium.com/max/4000/0*r057GQx3gYOOy-Bk.jpg");
                    break;
            }
            // FIT_XY stretches each image to fill the slide, ignoring its aspect ratio.
            sliderView.setImageScaleType(ImageView.ScaleType.FIT_XY);

            imageSlider.addSliderView(sliderView);
        }
    }
}
