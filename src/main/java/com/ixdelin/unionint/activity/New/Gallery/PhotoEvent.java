/*
 * Screen that shows a fixed list of three photo entries through DashboardAdapter. onCreate fills
 * dashboardItemList first and then hands it to the adapter together with this activity as the
 * click listener, so the list must exist before the adapter is built.
 */
package com.ixdelin.unionint.activity.New.Gallery;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdelin.unionint.R;
import com.ixdelin.unionint.adapter.DashboardAdapter;
import com.ixdelin.unionint.interfaces.OnDashboardClickListener;
import com.ixdelin.unionint.model.DashboardItemModel;

import java.util.ArrayList;
import java.util.List;

public class PhotoEvent extends AppCompatActivity implements OnDashboardClickListener {

    private RecyclerView photoshowRecycler;
    private DashboardAdapter dashboardAdapter;
    private List<DashboardItemModel> dashboardItemList;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_event);
        photoshowRecycler=findViewById(R.id.recycler_photoshow);
        getDashboardItemList();
        dashboardAdapter = new DashboardAdapter(this, dashboardItemList, this);
        photoshowRecycler.setLayoutManager(new LinearLayoutManager(this));
        photoshowRecycler.setHasFixedSize(true);
        photoshowRecycler.setAdapter(dashboardAdapter);

    }

    private void getDashboardItemList() {
        dashboardItemList = new ArrayList<>();
        // Each entry pairs a drawable with a caption and a number; all three share one caption and
        // differ only in image and number (2, 3, 4).
        dashboardItemList.add(new DashboardItemModel(R.drawable.front, "Example Company", 2));
        dashboardItemList.add(new DashboardItemModel(R.drawable.home, "Example Company", 3));
        dashboardItemList.add(new DashboardItemModel(R.drawable.hospital, "Example Company", 4));
    }



    /**
     * Clicks reach this method through the listener passed to DashboardAdapter; its body is empty,
     * so selecting a row changes nothing.
     */
    @Override
    public void onDashBoardItem(int position) {


    }
}
