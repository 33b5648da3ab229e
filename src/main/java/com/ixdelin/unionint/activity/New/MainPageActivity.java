/*
 * Shows the logged-in user's name and a two-column grid of dashboard tiles, and opens the matching
 * screen when a tile is tapped. getDashboardItemList builds the tiles, the activity is given to
 * DashboardAdapter as its OnDashboardClickListener, and onDashBoardItem switches on the id values
 * assigned to the tiles. Every tile launch shows the progress bar, and onResume hides it again
 * when the user comes back. notice and logOut handle the other buttons; logOut ends the session
 * and moves to the login screen.
 */
package com.ixdelin.unionint.activity.New;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdelin.unionint.Networks.Model.BloodRequstDataListModel;
import com.ixdelin.unionint.R;
import com.ixdelin.unionint.activity.BalanceActivity;
import com.ixdelin.unionint.activity.EcommerceShoppingActivity;
import com.ixdelin.unionint.activity.LoginActivity;
import com.ixdelin.unionint.activity.MemberReportLoadActivity;
import com.ixdelin.unionint.activity.New.Gallery.GalleryActivity;
import com.ixdelin.unionint.activity.New.Home.HomeActivity;
import com.ixdelin.unionint.activity.New.Hospital.HospitalActivity;
import com.ixdelin.unionint.activity.New.Shop.ShopActivity;
import com.ixdelin.unionint.adapter.BloodRequestListAdapter;
import com.ixdelin.unionint.adapter.DashboardAdapter;
import com.ixdelin.unionint.helpers.CheckInternetConnection;
import com.ixdelin.unionint.interfaces.OnDashboardClickListener;
import com.ixdelin.unionint.model.DashboardItemModel;
import com.ixdelin.unionint.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

public class MainPageActivity extends AppCompatActivity implements OnDashboardClickListener {

    AppSessionManager appSessionManager;
    TextView username ;
    ProgressBar progressBar;
    CheckInternetConnection internetConnection;
    private RecyclerView dashBoardRecycler;
    private DashboardAdapter dashboardAdapter;
    private BloodRequestListAdapter bloodReqAdapter;
    private List<DashboardItemModel> dashboardItemList;
    private List<BloodRequstDataListModel> dataModel = new ArrayList<>();


    static final String TAG = "TTS";
    TextToSpeech mTts;



    /**
     * onResume hides the bar that was shown when a tile launched another screen. progressBar is
     * already set because onCreate runs before the first onResume.
     */
    @Override
    protected void onResume() {
        super.onResume();
        progressBar.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_page);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(this.getResources().getColor(R.color.notification_bar_color_deep));
        }

        progressBar=findViewById(R.id.progress);

        internetConnection=new CheckInternetConnection();
        appSessionManager=new AppSessionManager(MainPageActivity.this);

        username =findViewById(R.id.user_name);
        // Shows the "UserName" value stored in the session at login.
        username.setText("User Name: "+ appSessionManager.getUserDetails().get("UserName"));
        Log.d("userid",appSessionManager.getUserDetails().get("userid") );

        dashBoardRecycler=findViewById(R.id.dashBoardRecycler);


        // Must run before the adapter is created, because it is what builds dashboardItemList.
        getDashboardItemList();
        dashboardAdapter = new DashboardAdapter(this, dashboardItemList, this);
        // With two columns the eleven tiles fill six rows, the last holding a single tile.
        dashBoardRecycler.setLayoutManager(new GridLayoutManager(this,2));
        // The tile list is built once in onCreate and not changed anywhere in this class.
        dashBoardRecycler.setHasFixedSize(true);
        dashBoardRecycler.setAdapter(dashboardAdapter);

    }

    // The third argument is the item id handled in onDashBoardItem
    private void getDashboardItemList() {
        dashboardItemList = new ArrayList<>();
        dashboardItemList.add(new DashboardItemModel(R.drawable.ic_homepage, "Home ", 2));
        dashboardItemList.add(new DashboardItemModel(R.drawable.ic_businessman, "Profile", 0));
        dashboardItemList.add(new DashboardItemModel(R.drawable.ic_online_advertising, "Ads", 11));
        dashboardItemList.add(new DashboardItemModel(R.drawable.ic_bookkeeping, "Account Status", 1));
        dashboardItemList.add(new DashboardItemModel(R.drawable.ic_team, "Member", 8));
        dashboardItemList.add(new DashboardItemModel(R.drawable.ic_receipt, "Payment", 9));
        dashboardItemList.add(new DashboardItemModel(R.drawable.ic_grow_shop, "Shop", 10));
        dashboardItemList.add(new DashboardItemModel(R.drawable.ic_shopping, "Product", 6));
        dashboardItemList.add(new DashboardItemModel(R.drawable.ic_hospital, "Hospital", 5));
        dashboardItemList.add(new DashboardItemModel(R.drawable.ic_gallery, "Gallery ", 3));
        dashboardItemList.add(new DashboardItemModel(R.drawable.ic_other, "Other ", 4));
    }

    @Override
    public void onDashBoardItem(int itemPosition) {
        // Ids 0 and 11 both open MemberReportLoadActivity and differ only in the FRGID extra. An
        // id with no branch does nothing and leaves the progress bar hidden.
        if (itemPosition == 2) {
            Intent i = new Intent(MainPageActivity.this, HomeActivity.class);
            i.putExtra("Home", "Home");
            startActivity(i);
            // The bar is shown after the new screen is started and stays visible until onResume
            // runs on return.
            progressBar.setVisibility(View.VISIBLE);
        } else if (itemPosition == 0) {
            Intent i = new Intent(MainPageActivity.this, MemberReportLoadActivity.class);
            i.putExtra("FRGID", "19");
            startActivity(i);
            progressBar.setVisibility(View.VISIBLE);
        } else if (itemPosition == 1) {
            startActivity(new Intent(MainPageActivity.this, BalanceActivity.class));
            progressBar.setVisibility(View.VISIBLE);
        } else if (itemPosition == 8) {
            startActivity(new Intent(MainPageActivity.this, MemberActivity.class));
            progressBar.setVisibility(View.VISIBLE);
        } else if (itemPosition == 9) {
            startActivity(new Intent(MainPageActivity.this, PaymentActivity.class));
            progressBar.setVisibility(View.VISIBLE);
        } else if (itemPosition == 10) {
            Intent i = new Intent(MainPageActivity.this, ShopActivity.class);
            i.putExtra("Shop", "Shop");
            startActivity(i);
            progressBar.setVisibility(View.VISIBLE);
        } else if (itemPosition == 6) {
            startActivity(new Intent(MainPageActivity.this, EcommerceShoppingActivity.class));
            progressBar.setVisibility(View.VISIBLE);
        } else if (itemPosition == 5) {

            Intent i = new Intent(MainPageActivity.this, HospitalActivity.class);
            i.putExtra("Hospital", "Hospital");
            startActivity(i);
            progressBar.setVisibility(View.VISIBLE);
        } else if (itemPosition == 3) {

            Intent i = new Intent(MainPageActivity.this, GalleryActivity.class);
            i.putExtra("Gallery", "Gallery");
            startActivity(i);
            progressBar.setVisibility(View.VISIBLE);
        } else if (itemPosition == 4) {
            startActivity(new Intent(MainPageActivity.this, OtherActivity.class));
            progressBar.setVisibility(View.VISIBLE);
        } else if (itemPosition == 11) {
            Intent i = new Intent(MainPageActivity.this, MemberReportLoadActivity.class);
            i.putExtra("FRGID", "20"); //FRGID=20 ADS
            startActivity(i);
            progressBar.setVisibility(View.VISIBLE);
        }
    }



    /**
     * Opens the same report screen as the Profile and Ads tiles with its own FRGID, but without
     * showing the progress bar.
     */
    public void notice(View view) {
        Intent i = new Intent(MainPageActivity.this, MemberReportLoadActivity.class);
        i.putExtra("FRGID", "36"); // For Notice
        startActivity(i);
    }

    /**
     * The session is cleared before the login screen opens, and finish removes this screen so it
     * is not left beneath the login screen.
     */
    public void logOut(View view) {
        appSessionManager.logoutUser();
        finish();
        startActivity(new Intent(MainPageActivity.this, LoginActivity.class));
        // Replaces the default transition into the login screen with the fade animations.
        overridePendingTransition(R.anim.fadein, R.anim.fadeout);
    }

}
