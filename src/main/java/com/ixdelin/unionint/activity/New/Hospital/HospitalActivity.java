/*
 * Presents a fixed hospital menu of three entries and opens the screen that matches the tapped
 * one. onCreate sets the title from the "Hospital" intent extra and colours the status bar. It
 * then fills the item list through getDashboardItemList and only afterwards creates
 * NewItemDashbord from that list, so those two calls must keep this order. The adapter reports
 * taps back through onDashBoardItem with the item's type code. That code selects
 * AllHospitalActivity, SearchHospital or AddHospital.
 */
package com.ixdelin.unionint.activity.New.Hospital;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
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
import java.util.List;

/**
 * Passed as the OnDashboardClickListener to its own adapter, so row taps come back to
 * onDashBoardItem below.
 */
public class HospitalActivity extends AppCompatActivity implements OnDashboardClickListener {
    private RecyclerView dashBoardRecycler;
    /**
     * Assigned only inside getDashboardItemList; it stays null until that method runs.
     */
    private List<DashboardItemModel> dashboardItemList;
    private NewItemDashbord dashboardAdapter;
    AppSessionManager appSessionManager;
    CheckInternetConnection internetConnection;
    ProgressBar progressBar;
    TextView titlename;

    @Override
    protected void onResume() {
        super.onResume();
        // onResume always follows onCreate, so progressBar is already bound here. The bar is
        // hidden on every return to the foreground, including the first start.
        progressBar.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hospital);
        titlename=findViewById(R.id.textView9);
        // If the starting intent has no "Hospital" extra, getStringExtra gives null and the title
        // shows as empty.
        titlename.setText(getIntent().getStringExtra("Hospital"));
        progressBar = findViewById(R.id.progress);
        // setStatusBarColor only exists from API 21. The FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag
        // must be set for the window to paint that colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.notification_bar_color_deep));
        }

        internetConnection = new CheckInternetConnection();

        appSessionManager = new AppSessionManager(HospitalActivity.this);
        String userId = appSessionManager.getUserDetails().get("userid");

        Log.d("userid", userId);
        dashBoardRecycler = findViewById(R.id.PaymentRecycler);
        // Must run before the adapter is built, because it creates the list object the adapter
        // receives.
        getDashboardItemList();
        dashboardAdapter = new NewItemDashbord(HospitalActivity.this, dashboardItemList, this);
        dashBoardRecycler.setLayoutManager(new LinearLayoutManager(this));
        dashBoardRecycler.setHasFixedSize(true);
        dashBoardRecycler.setAdapter(dashboardAdapter);
    }
    private void getDashboardItemList() {

        // A new list is built on each call, so a repeated call would leave an adapter created
        // earlier holding the old list.
        dashboardItemList = new ArrayList<>();
        // The third argument is the type code the adapter hands back on a tap. Codes 2, 3 and 5
        // are the ones onDashBoardItem handles.
        dashboardItemList.add(new DashboardItemModel(R.drawable.ic_hospital, "All Hospital", 2));
        dashboardItemList.add(new DashboardItemModel(R.drawable.ic_hospital__1_, "Search Hospital", 3));
        dashboardItemList.add(new DashboardItemModel(R.drawable.ic_healthcare, "Add Hospital", 5));


    }
    @Override
    public void onDashBoardItem(int itemType) {
        // The three checks are separate ifs, but the codes differ, so one tap starts at most one
        // screen. Any other code is ignored.
        if (itemType == 2) {
            startActivity(new Intent(this, AllHospitalActivity.class));}
        if (itemType == 5) {
            startActivity(new Intent(this, AddHospital.class));
        }
        if (itemType == 3) {
            startActivity(new Intent(this, SearchHospital.class));
        }

    }
    /**
     * Bound as a click handler by its (View) signature. It closes this menu and returns to the
     * previous screen.
     */
    public void notice(View view) {
        finish();
    }
}
