/*
 * Home menu screen listing five fixed entries through NewItemDashbord, with this activity as the
 * click listener. onCreate sets the title from the launching intent, colors the status bar, builds
 * the entry list and only then the adapter. onDashBoardItem maps the clicked value to a screen:
 * two values open MemberReportLoadActivity with different FRGID extras, two others open ContactUs
 * or TermandCondition.
 */
package com.ixdelin.unionint.activity.New.Home;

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
import com.ixdelin.unionint.activity.MemberReportLoadActivity;
import com.ixdelin.unionint.adapter.NewItemDashbord;
import com.ixdelin.unionint.helpers.CheckInternetConnection;
import com.ixdelin.unionint.interfaces.OnDashboardClickListener;
import com.ixdelin.unionint.model.DashboardItemModel;
import com.ixdelin.unionint.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

public class HomeActivity extends AppCompatActivity implements OnDashboardClickListener {
    AppSessionManager appSessionManager;
    private List<DashboardItemModel> dashboardItemList;
    CheckInternetConnection internetConnection;
    private RecyclerView dashBoardRecycler;
    private NewItemDashbord dashboardAdapter;
    TextView titlename;
    ProgressBar progressBar;

    /**
     * onCreate always runs before onResume, so progressBar is already assigned here; hiding it on
     * each resume keeps the spinner hidden whenever the screen comes back to the foreground.
     */
    @Override
    protected void onResume() {
        super.onResume();
        progressBar.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        titlename=findViewById(R.id.textView9);
        // Reads the "Home" extra; when it is absent, getStringExtra returns null and the title
        // shows empty.
        titlename.setText(getIntent().getStringExtra("Home"));
        progressBar=findViewById(R.id.progress);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.notification_bar_color_deep));
        }
        internetConnection = new CheckInternetConnection();
        appSessionManager = new AppSessionManager(this);
        Log.d("userid",appSessionManager.getUserDetails().get("userid"));
        dashBoardRecycler = findViewById(R.id.PaymentRecycler);
        // Fills dashboardItemList before the adapter below receives it; in the other order the
        // adapter would get null.
        getDashboardItemList();
        dashboardAdapter = new NewItemDashbord(this, dashboardItemList, this);
        dashBoardRecycler.setLayoutManager(new LinearLayoutManager(this));
        dashBoardRecycler.setHasFixedSize(true);
        dashBoardRecycler.setAdapter(dashboardAdapter);
    }

    /**
     * Accepts a View so it can serve as a click handler; it finishes this activity.
     */
    public void notice(View view) {
        finish();
    }


    private void getDashboardItemList() {

        // The third arguments are the values onDashBoardItem tests, and they do not follow list
        // order, e.g. the third row carries 7.
        dashboardItemList = new ArrayList<>();
        dashboardItemList.add(new DashboardItemModel(R.drawable.ic_purchase_order, "Orders", 2));
        // Value 3 has no branch in onDashBoardItem, so clicking this entry starts nothing.
        dashboardItemList.add(new DashboardItemModel(R.drawable.ic_list, "favorite list", 3));
        dashboardItemList.add(new DashboardItemModel(R.drawable.bridge_app_main_logo, "Company Details", 7));
        dashboardItemList.add(new DashboardItemModel(R.drawable.ic_communicate, "Contact us", 4));
        dashboardItemList.add(new DashboardItemModel(R.drawable.ic_terms_and_conditions, "Terms & Condition", 5));

    }


    @Override
    public void onDashBoardItem(int position) {

        // Values 2 and 7 both open MemberReportLoadActivity and differ only in the FRGID extra
        // passed, "11" versus "22".
        if (position == 2){

            Intent intent=new Intent(HomeActivity.this,MemberReportLoadActivity.class);
            intent.putExtra("FRGID","11");
            startActivity(intent);
        }else if (position == 4) {
            Intent intent=new Intent(HomeActivity.this,ContactUs.class);
            startActivity(intent);

        }else if (position == 5) {
           Intent intent=new Intent(HomeActivity.this,TermandCondition.class);
           startActivity(intent);

        }else if (position == 7) {
            Intent intent=new Intent(HomeActivity.this,MemberReportLoadActivity.class);
            intent.putExtra("FRGID","22");
            startActivity(intent);

        }

    }
}
