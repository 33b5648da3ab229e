/*
 * Lists nine payment and withdrawal entries and opens a form or report screen for whichever one is
 * tapped. onCreate builds the list and hands it, with the activity as click listener, to
 * NewItemDashbord. onDashBoardItem then maps each entry's number to a target activity and a FRGID
 * extra. Numbers 5, 9, 22 and 18 go to MemberFormLoadActivity, and the other five go to
 * MemberReportLoadActivity. The same FRGID string can be sent to both targets: "04" opens the form
 * screen here, but the report screen from MemberActivity's "My Team" entry.
 */
package com.ixdelin.unionint.activity.New;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdelin.unionint.R;
import com.ixdelin.unionint.activity.MemberFormLoadActivity;
import com.ixdelin.unionint.activity.MemberReportLoadActivity;
import com.ixdelin.unionint.adapter.NewItemDashbord;
import com.ixdelin.unionint.helpers.CheckInternetConnection;
import com.ixdelin.unionint.interfaces.OnDashboardClickListener;
import com.ixdelin.unionint.model.DashboardItemModel;
import com.ixdelin.unionint.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

public class PaymentActivity extends AppCompatActivity implements OnDashboardClickListener {

    private RecyclerView dashBoardRecycler;
    private NewItemDashbord dashboardAdapter;
    private List<DashboardItemModel> dashboardItemList;
    AppSessionManager appSessionManager;
    CheckInternetConnection internetConnection;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);
        // setStatusBarColor exists only from API 21, and the flag lets the window draw the status
        // bar background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.notification_bar_color_deep));
        }
        internetConnection = new CheckInternetConnection();
        appSessionManager = new AppSessionManager(this);
        Log.d("userid", appSessionManager.getUserDetails().get("userid"));

        dashBoardRecycler = (RecyclerView) findViewById(R.id.PaymentRecycler);
        // Must run before the adapter is created, since the adapter receives this list.
        getDashboardItemList();
        dashboardAdapter = new NewItemDashbord(this, dashboardItemList,this);
        dashBoardRecycler.setLayoutManager(new LinearLayoutManager(this));
        dashBoardRecycler.setHasFixedSize(true);
        dashBoardRecycler.setAdapter(dashboardAdapter);
    }

    private void getDashboardItemList() {

        dashboardItemList = new ArrayList<>();
        // Number 5 is also used in MemberActivity, but each activity has its own onDashBoardItem,
        // so numbers only have to be unique within one list.
        dashboardItemList.add(new DashboardItemModel(R.drawable.ic_bank, "Income Balance Withdraw", 5));
        dashboardItemList.add(new DashboardItemModel(R.drawable.ic_matching_list, "Matching List", 31));
        dashboardItemList.add(new DashboardItemModel(R.drawable.ic_agent_withdraw, "Withdraw Report", 6));
        dashboardItemList.add(new DashboardItemModel(R.drawable.ic_accept_list, "Accepted Withdraw", 32));
        dashboardItemList.add(new DashboardItemModel(R.drawable.ic_withdraw_accepted, "Agent Withdraw Accept", 24));
        dashboardItemList.add(new DashboardItemModel(R.drawable.ic_transfer, "Transfer Wallet", 9));
        dashboardItemList.add(new DashboardItemModel(R.drawable.ic_money_transfer, "Own Transfer", 22));
        dashboardItemList.add(new DashboardItemModel(R.drawable.ic_seo_report, "Transfer Report", 10));
        dashboardItemList.add(new DashboardItemModel(R.drawable.ic_payment_settings, "Payment Settings", 18));


    }

    /**
     * Each tapped number selects a target class and FRGID, and a number with no branch does
     * nothing. For example, "Transfer Report" (10) opens MemberReportLoadActivity with "06", while
     * "Transfer Wallet" (9) opens MemberFormLoadActivity with "04".
     */
    @Override
    public void onDashBoardItem(int id) {
        if (id == 5) {
            // Withdraw Balance
            Intent intent = new Intent(this, MemberFormLoadActivity.class);
            // The FRGID string is the only extra sent, so the target screen relies on it alone to
            // decide what to load.
            intent.putExtra("FRGID", "03");
            startActivity(intent);

        } else if (id == 6) {
            // Withdraw report
            Intent intent = new Intent(this, MemberReportLoadActivity.class);
            intent.putExtra("FRGID", "05");
            startActivity(intent);

        }
        else if (id == 31) {
            // Matching list
            Intent intent = new Intent(this, MemberReportLoadActivity.class);
            intent.putExtra("FRGID", "38");
            startActivity(intent);

        }
        else if (id == 24) {
            // Agent withdraw accept
            Intent intent = new Intent(this, MemberReportLoadActivity.class);
            intent.putExtra("FRGID", "33");
            startActivity(intent);

        }
        else if (id == 32) {
            // Accepted withdraw
            Intent intent = new Intent(this, MemberReportLoadActivity.class);
            intent.putExtra("FRGID", "39");
            startActivity(intent);

        }
        else if (id == 9) {
            // transfer wallet
            Intent intent = new Intent(this, MemberFormLoadActivity.class);
            intent.putExtra("FRGID", "04");
            startActivity(intent);

        }
        else if (id == 10) {
            // transfer report
            Intent intent = new Intent(this, MemberReportLoadActivity.class);
            intent.putExtra("FRGID", "06");
            startActivity(intent);

        }
        else if (id == 22) {
            // own transfer
            Intent intent = new Intent(this, MemberFormLoadActivity.class);
            intent.putExtra("FRGID", "30");
            startActivity(intent);

        }
        else if (id == 18) {
            // Payment Settings
            Intent intent = new Intent(this, MemberFormLoadActivity.class);
            // Payment Settings sends "02" to the form screen, while MemberActivity's "Team Info"
            // sends the same "02" to the report screen.
            intent.putExtra("FRGID", "02");
            startActivity(intent);

        }
    }
    /**
     * Takes a View to fit a layout onClick handler, and closes this screen.
     */
    public void notice(View v){
        finish();
    }
}
