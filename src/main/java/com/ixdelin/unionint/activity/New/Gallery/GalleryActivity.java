/*
 * Screen that lists three fixed entries and opens something for the one clicked. onCreate builds
 * the entry list, then creates the NewItemDashbord adapter with it and registers this activity as
 * the click listener, so clicks arrive in onDashBoardItem. That method starts PhotoEvent, opens a
 * channel page in one specific app package, or launches another app by package name. The progress
 * bar shown for the channel link is hidden again by onResume when the user comes back.
 */
package com.ixdelin.unionint.activity.New.Gallery;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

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

public class GalleryActivity extends AppCompatActivity implements OnDashboardClickListener {
    AppSessionManager appSessionManager;
    private List<DashboardItemModel> dashboardItemList;
    CheckInternetConnection internetConnection;
    private RecyclerView dashBoardRecycler;
    private NewItemDashbord dashboardAdapter;
    TextView titlename;
    ProgressBar progressBar;
    /**
     * Runs after onCreate has assigned progressBar, and again each time the screen returns to the
     * foreground, clearing the spinner set in onDashBoardItem.
     */
    @Override
    protected void onResume() {
        super.onResume();
        progressBar.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);
        titlename=findViewById(R.id.textView9);
        // The title comes from the "Gallery" extra of the launching intent; if it is absent,
        // getStringExtra gives null and the TextView shows empty text.
        titlename.setText(getIntent().getStringExtra("Gallery"));
        progressBar=findViewById(R.id.progress);
        // setStatusBarColor exists only from API 21, and the color takes effect only with
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.notification_bar_color_deep));
        }
        internetConnection = new CheckInternetConnection();
        appSessionManager = new AppSessionManager(this);
        Log.d("userid",appSessionManager.getUserDetails().get("userid"));
        dashBoardRecycler = findViewById(R.id.PaymentRecycler);
        // Must run before the adapter is built, since it is what assigns dashboardItemList, which
        // would otherwise still be null.
        getDashboardItemList();
        dashboardAdapter = new NewItemDashbord(this, dashboardItemList, this);
        dashBoardRecycler.setLayoutManager(new LinearLayoutManager(this));
        // Tells RecyclerView that adapter changes do not alter its own size, so it can skip a full
        // relayout.
        dashBoardRecycler.setHasFixedSize(true);
        dashBoardRecycler.setAdapter(dashboardAdapter);
    }

    /**
     * Takes a View so it can serve as a click handler; it closes this screen.
     */
    public void notice(View view) {
        finish();
    }
    private void getDashboardItemList() {

        dashboardItemList = new ArrayList<>();
        // The third arguments 2, 3 and 4 are the same values that onDashBoardItem branches on.
        dashboardItemList.add(new DashboardItemModel(R.drawable.ic_gallery, "Photo Event", 2));
        dashboardItemList.add(new DashboardItemModel(R.drawable.ic_youtube, "FnF Youtube Channel", 3));
        dashboardItemList.add(new DashboardItemModel(R.drawable.ic_messenger, "Messenger Chat", 4));

    }


    @Override
    public void onDashBoardItem(int position) {

        // Any value other than 2, 3 or 4 falls through every branch and starts nothing.
        if (position == 3) {
            Intent intent =new  Intent(Intent.ACTION_VIEW);
            progressBar.setVisibility(View.VISIBLE);
            intent.setData(Uri.parse("https://www.youtube.com/channel/CHANNEL_ID"));
            intent.setPackage("com.google.android.youtube");
            startActivity(intent);
        }else if (position == 4) {
            // getLaunchIntentForPackage returns null when the package is not installed or has no
            // launcher entry.
            Intent launchIntent = getPackageManager().getLaunchIntentForPackage("com.facebook.orca");
            if (launchIntent != null) {
                startActivity(launchIntent);//null pointer check in case package name was not found
            }else {
                Toast.makeText(this, "Please Download Messenger from play store ", Toast.LENGTH_SHORT).show();
            }

        }else if (position == 2) {
            Intent intent=new Intent(GalleryActivity.this,PhotoEvent.class);
            startActivity(intent);
        }
    }
}
