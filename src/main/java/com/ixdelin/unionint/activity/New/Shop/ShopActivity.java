/*
 * Presents a fixed menu of shop actions in a vertical list and opens the matching screen when a
 * row is tapped. onCreate builds the three menu entries and hands them to the list adapter, with
 * this activity as the click listener. The adapter reports the tapped entry's numeric code back
 * through onDashBoardItem. The progress bar is shown when another screen is launched and hidden
 * again in onResume, so it stays up until the user comes back here.
 */
package com.ixdelin.unionint.activity.New.Shop;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdelin.unionint.R;
import com.ixdelin.unionint.adapter.NewItemDashbord;
import com.ixdelin.unionint.helpers.CheckInternetConnection;
import com.ixdelin.unionint.interfaces.OnDashboardClickListener;
import com.ixdelin.unionint.model.DashboardItemModel;
import com.ixdelin.unionint.store.AppSessionManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShopActivity extends AppCompatActivity implements OnDashboardClickListener {

    private RecyclerView dashBoardRecycler;
    private List<DashboardItemModel> dashboardItemList;
    private NewItemDashbord dashboardAdapter;
    AppSessionManager appSessionManager;
    CheckInternetConnection internetConnection;
    ProgressBar progressBar;
    TextView titlename;
    /**
     * Hides the spinner that onDashBoardItem turned on, once the launched screen is closed and
     * this one is in front again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        progressBar.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop);

        titlename=findViewById(R.id.textView9);
        // The header text comes from the Intent's "Shop" extra; with no such extra it is set to
        // null.
        titlename.setText(getIntent().getStringExtra("Shop"));
        progressBar = findViewById(R.id.progress);

        // Colouring the status bar needs API 21, hence the version check.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.notification_bar_color_deep));
        }
        internetConnection = new CheckInternetConnection();
        appSessionManager = new AppSessionManager(this);
        HashMap<String, String> user = appSessionManager.getUserDetails();
        // The session map is read for its "userid" entry only to log it.
        String userId = user.get("userid");
        Log.d("userid",userId);

        dashBoardRecycler = findViewById(R.id.PaymentRecycler);
        // Must run before the adapter is built, because it creates the list the adapter receives.
        getDashboardItemList();
        dashboardAdapter = new NewItemDashbord(this, dashboardItemList,this);
        dashBoardRecycler.setLayoutManager(new LinearLayoutManager(this));
        dashBoardRecycler.setHasFixedSize(true);
        dashBoardRecycler.setAdapter(dashboardAdapter);
    }

    /**
     * Each entry pairs an icon, a label and a code. The code is what onDashBoardItem switches on,
     * so a new row needs a matching branch there.
     */
    private void getDashboardItemList() {
        dashboardItemList = new ArrayList<>();
        dashboardItemList.add(new DashboardItemModel(R.drawable.ic_warehouse, "All Shop", 2));
        dashboardItemList.add(new DashboardItemModel(R.drawable.ic_address, "Search Shop", 3));
        dashboardItemList.add(new DashboardItemModel(R.drawable.ic_add, "Add Shop", 5));
    }


    @Override
    public void onDashBoardItem(int i) {
        if(i == 2){
            startActivity(new Intent(ShopActivity.this, AllShopActivity.class));
            progressBar.setVisibility(View.VISIBLE);
        }
        else if(i == 3){
            Intent intent=new Intent(ShopActivity.this, SearchShopLocation.class);
            intent.putExtra("ShopLocation", "ShopLocation");
            startActivity(intent);
            progressBar.setVisibility(View.VISIBLE);
        }
        else if(i == 4){
            startActivity(new Intent(ShopActivity.this, ShopCategory.class));
            progressBar.setVisibility(View.VISIBLE);
        }
        else if(i == 5){
            startActivity(new Intent(ShopActivity.this, AddShopActivity.class));
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Click handler bound from the layout; it closes this screen and returns to the previous one.
     */
    public void notice(View view) {
        finish();
    }
}
