/*
 * Shows a vertical list of seven member-related dashboard entries and sends each tap to another
 * screen. onCreate builds the entries with getDashboardItemList and passes that list to
 * NewItemDashbord, with the activity itself as the click listener; onDashBoardItem then picks a
 * target by the entry's number. Most entries open MemberReportLoadActivity with a FRGID extra. The
 * joining entry opens a dialog whose three choices lead to MemberFormLoadActivity, SearchActivity
 * or JoiningPart2Activity. A search result comes back through onActivityResult under request code
 * 420 and continues into the member form as an existing user.
 */
package com.ixdelin.unionint.activity.New;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdelin.unionint.R;
import com.ixdelin.unionint.activity.MemberFormLoadActivity;
import com.ixdelin.unionint.activity.MemberReportLoadActivity;
import com.ixdelin.unionint.activity.SearchActivity;
import com.ixdelin.unionint.adapter.NewItemDashbord;
import com.ixdelin.unionint.helpers.CheckInternetConnection;
import com.ixdelin.unionint.interfaces.OnDashboardClickListener;
import com.ixdelin.unionint.model.DashboardItemModel;
import com.ixdelin.unionint.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

public class MemberActivity extends AppCompatActivity implements OnDashboardClickListener {
    private RecyclerView dashBoardRecycler;
    private NewItemDashbord dashboardAdapter;
    private List<DashboardItemModel> dashboardItemList;
    AppSessionManager appSessionManager;
    CheckInternetConnection internetConnection;
    /**
     * Made visible just before some report screens are started, and hidden again in onResume.
     */
    ProgressBar progressBar;

    @Override
    protected void onResume() {
        super.onResume();
        // Runs whenever this screen comes back to the foreground, so a bar left visible by
        // onDashBoardItem before startActivity is cleared on return. It also runs right after
        // onCreate on first start, by which time progressBar has already been looked up.
        progressBar.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member);
        progressBar=findViewById(R.id.progress);
        // setStatusBarColor exists only from API 21, and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be
        // set for the window to paint that colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.notification_bar_color_deep));
        }
        internetConnection = new CheckInternetConnection();
        appSessionManager = new AppSessionManager(this);
        Log.d("userid", appSessionManager.getUserDetails().get("userid"));

        dashBoardRecycler = (RecyclerView) findViewById(R.id.PaymentRecycler);
        // The list has to exist before the adapter is built on the next line, because the adapter
        // receives this list reference.
        getDashboardItemList();
        dashboardAdapter = new NewItemDashbord(this, dashboardItemList,this);
        dashBoardRecycler.setLayoutManager(new LinearLayoutManager(this));
        // The entries never change after creation, so the RecyclerView can skip re-measuring
        // itself when its content is updated.
        dashBoardRecycler.setHasFixedSize(true);
        dashBoardRecycler.setAdapter(dashboardAdapter);


    }

    private void getDashboardItemList() {

        dashboardItemList = new ArrayList<>();

        // The third argument is the number onDashBoardItem branches on; for example, 2 opens the
        // new or existing user dialog instead of a report.
        dashboardItemList.add(new DashboardItemModel(R.drawable.ic_network, "Joining Member", 2));

        dashboardItemList.add(new DashboardItemModel(R.drawable.ic_team_info, "Team Info", 3));

        dashboardItemList.add(new DashboardItemModel(R.drawable.genealogy, "Binary Tree", 4));


        // Same drawable as "Binary Tree", but number 5 opens the report screen with FRGID "40"
        // rather than the "01" used for number 4.
        dashboardItemList.add(new DashboardItemModel(R.drawable.genealogy, "Binary Tree2", 5));

        dashboardItemList.add(new DashboardItemModel(R.drawable.ic_group, "My Team", 8));

        dashboardItemList.add(new DashboardItemModel(R.drawable.ic_ranking, "Rank Gallery", 25));

        dashboardItemList.add(new DashboardItemModel(R.drawable.ic_migration, "Migration", 34));


    }

    /**
     * Each branch tests a number given in getDashboardItemList, and a number with no branch does
     * nothing. For example, tapping "Team Info" (3) starts MemberReportLoadActivity with FRGID
     * "02" and shows the progress bar first.
     */
    @Override
    public void onDashBoardItem(int id) {

        if (id == 3) {
            Intent intent = new Intent(this, MemberReportLoadActivity.class);
            intent.putExtra("FRGID", "02");
            // Shown before startActivity so the user sees activity while the next screen opens;
            // onResume hides it when the user comes back.
            progressBar.setVisibility(View.VISIBLE);
            startActivity(intent);

        } else if (id == 2) {
            // New or existing user option
            chooseUSerType();

        } else if (id == 4) {
            Intent intent = new Intent(this, MemberReportLoadActivity.class);
            intent.putExtra("FRGID", "01");
            progressBar.setVisibility(View.VISIBLE);
            startActivity(intent);

        }
        else if (id == 5) {
            Intent intent = new Intent(this, MemberReportLoadActivity.class);
            intent.putExtra("FRGID", "40");
            progressBar.setVisibility(View.VISIBLE);
            startActivity(intent);

        }
        else if (id == 8) {
            Intent intent = new Intent(this, MemberReportLoadActivity.class);
            intent.putExtra("FRGID", "04");
            progressBar.setVisibility(View.VISIBLE);
            startActivity(intent);

        }
        else if (id == 34) {
            Intent intent = new Intent(this, MemberReportLoadActivity.class);
            intent.putExtra("FRGID", "41");
            progressBar.setVisibility(View.VISIBLE);
            startActivity(intent);

        }
        else if (id == 25) {
            // Rank Gallery (25) opens the report screen with FRGID "34" and, unlike the branches
            // above, leaves the progress bar hidden.
            Intent intent = new Intent(this, MemberReportLoadActivity.class);
            intent.putExtra("FRGID", "34");
            startActivity(intent);

        }
    }
    /**
     * Builds the joining dialog from a layout and wires its three options. Each option starts its
     * own screen and then dismisses the dialog.
     */
    void chooseUSerType(){
        final AlertDialog userTypeDialog = new AlertDialog.Builder(MemberActivity.this).create();
        LayoutInflater inflater = getLayoutInflater();
        View dialogLayout = inflater.inflate(R.layout.dialog_new_old_user_selection, null);
        LinearLayout newUsersLayout = (LinearLayout)dialogLayout.findViewById(R.id.lnr_newusers);
        LinearLayout existingUserLayout = (LinearLayout)dialogLayout.findViewById(R.id.lnr_ExistingUser);
        LinearLayout secondPartLayout = (LinearLayout)dialogLayout.findViewById(R.id.lnr_Registrationsecondpart);
        // Created once per dialog, and given its extras only when the new-user option is tapped.
        Intent goMemberLoadActivity = new Intent(this, MemberFormLoadActivity.class);
        newUsersLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goMemberLoadActivity.putExtra("FRGID", "01");
                // USERTYPE and USERID are both "0" on this path, whereas onActivityResult sends
                // USERTYPE "1" with the id returned by the search.
                goMemberLoadActivity.putExtra("USERTYPE", "0");
                goMemberLoadActivity.putExtra("USERID", "0");
                startActivity(goMemberLoadActivity);
                userTypeDialog.dismiss();
            }
        });
        existingUserLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MemberActivity.this, SearchActivity.class);
                // Request code 420 is what onActivityResult checks to tell this search's reply
                // apart from others.
                intent.putExtra("backResult", 100);
                startActivityForResult(intent, 420);
                userTypeDialog.dismiss();

            }
        });

        secondPartLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MemberActivity.this, JoiningPart2Activity.class);
                startActivity(intent);
                userTypeDialog.dismiss();

            }
        });
        // Back or an outside tap closes the dialog without starting any screen.
        userTypeDialog.setCancelable(true);

        userTypeDialog.setView(dialogLayout);
        userTypeDialog.show();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a reply to request 420 with RESULT_OK goes on; a cancelled search or any other
        // request is ignored.
        if (requestCode == 420 && resultCode == Activity.RESULT_OK) {
            Intent goMemberLoadActivity = new Intent(MemberActivity.this, MemberFormLoadActivity.class);

            goMemberLoadActivity.putExtra("FRGID", "01");
            goMemberLoadActivity.putExtra("USERTYPE", "1");
            // The "id" string the search screen put in its result becomes the USERID for the form.
            goMemberLoadActivity.putExtra("USERID", data.getStringExtra("id"));

            startActivity(goMemberLoadActivity);
        }
    }
    /**
     * Takes a View so it matches the signature Android needs for a layout onClick handler; it just
     * closes this screen.
     */
    public void notice(View v){
        finish();
    }
}
