/*
 * Lists six general service entries and routes each tap to a mobile-service screen, a blood
 * request dialog, or a short toast. onCreate builds the entry list and hands it to NewItemDashbord
 * with the activity as listener, and onDashBoardItem branches on each entry's number. On the blood
 * request path, popupBloodRequestUI reads the chosen blood group and passes it to submitRequest.
 * submitRequest sends that group through ApiUtils together with the session's user name and
 * category. A non-cancelable progress dialog stays up until the Retrofit callback reports a
 * response or a failure.
 */
package com.ixdelin.unionint.activity.New;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;
import com.ixdelin.unionint.Networks.ApiUtil.ApiUtils;
import com.ixdelin.unionint.R;
import com.ixdelin.unionint.activity.MobileBankingActivity;
import com.ixdelin.unionint.activity.MobilePakageActivity;
import com.ixdelin.unionint.activity.MobileTopupActivity;
import com.ixdelin.unionint.adapter.NewItemDashbord;
import com.ixdelin.unionint.helpers.CheckInternetConnection;
import com.ixdelin.unionint.interfaces.OnDashboardClickListener;
import com.ixdelin.unionint.model.DashboardItemModel;
import com.ixdelin.unionint.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OtherActivity extends AppCompatActivity implements OnDashboardClickListener {

    private RecyclerView dashBoardRecycler;
    private NewItemDashbord dashboardAdapter;
    private List<DashboardItemModel> dashboardItemList;
    AppSessionManager appSessionManager;
    CheckInternetConnection internetConnection;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // setStatusBarColor exists only from API 21, and the flag lets the window paint the
            // status bar background.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.notification_bar_color_deep));
        }
        internetConnection = new CheckInternetConnection();
        appSessionManager = new AppSessionManager(this);
        Log.d("userid", appSessionManager.getUserDetails().get("userid"));

        dashBoardRecycler = (RecyclerView) findViewById(R.id.PaymentRecycler);
        // The list must be filled before the adapter on the next line is constructed with it.
        getDashboardItemList();
        dashboardAdapter = new NewItemDashbord(this, dashboardItemList,this);
        dashBoardRecycler.setLayoutManager(new LinearLayoutManager(this));
        dashBoardRecycler.setHasFixedSize(true);
        dashBoardRecycler.setAdapter(dashboardAdapter);
    }

    private void getDashboardItemList() {

        dashboardItemList = new ArrayList<>();
        // The third argument is the number onDashBoardItem tests; for example, 37 opens
        // MobileTopupActivity.
        dashboardItemList.add(new DashboardItemModel(R.drawable.ic_mobile_payment, "Mobile Recharge", 37));
        dashboardItemList.add(new DashboardItemModel(R.drawable.ic_phone, "Mobile Packages", 36));
        dashboardItemList.add(new DashboardItemModel(R.drawable.ic_mobile_bank, "Mobile Banking", 35));
        dashboardItemList.add(new DashboardItemModel(R.drawable.ic_blood_donation, "Blood Request", 16));
        dashboardItemList.add(new DashboardItemModel(R.drawable.ic_news, "News", 23));
        dashboardItemList.add(new DashboardItemModel(R.drawable.ic_book, "Digital Education", 42));


    }

    /**
     * Maps the tapped entry's number to an action, and a number with no branch does nothing. For
     * example, 16 opens the blood request dialog, while 42 and 23 only show a toast and start no
     * screen.
     */
    @Override
    public void onDashBoardItem(int id) {
        if (id == 35) {
            // Mobile Banking
            Intent intent = new Intent(this, MobileBankingActivity.class);
            startActivity(intent);

        } else if (id == 36) {
            // Mobile Packages
            Intent intent = new Intent(this, MobilePakageActivity.class);
            startActivity(intent);

        } else if (id == 37) {
            // Mobile Recharge
            Intent intent = new Intent(this, MobileTopupActivity.class);
            startActivity(intent);

        }
        else if (id == 16) {
            // Blood Request
            popupBloodRequestUI();

        }
        else if (id == 42) {
            // Digital Education
            Toast.makeText(this, "Coming soon!", Toast.LENGTH_SHORT).show();

        }
        else if (id == 23) {
            // News
            Toast.makeText(this, "Under Development!", Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * Builds the blood request dialog. Its submit button hands the spinner's current choice to
     * submitRequest and closes the dialog.
     */
    private void popupBloodRequestUI(){
        final AlertDialog popupBloodRequest = new AlertDialog.Builder(OtherActivity.this).create();
        LayoutInflater inflater = getLayoutInflater();
        View dialogLayout = inflater.inflate(R.layout.dialog_layout_for_blood_request, null);
        // Declared final so the anonymous click listener below can read the spinner when the
        // button is tapped.
        final Spinner bloodGroupSpnr = (Spinner)dialogLayout.findViewById(R.id.spnr_BloodGroup);
        Button submitRequest = (Button)dialogLayout.findViewById(R.id.btn_bloodRequest);
        submitRequest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Takes the currently selected spinner entry as text and trims surrounding spaces
                // before it is sent.
                String bloodgroup = bloodGroupSpnr.getSelectedItem().toString().trim();
                submitRequest(bloodgroup);
                // submitRequest only enqueues the call and returns, so this dialog closes while
                // the progress dialog stays up until the callback runs.
                popupBloodRequest.dismiss();
            }
        });
        popupBloodRequest.setCancelable(true);
        popupBloodRequest.setView(dialogLayout);
        popupBloodRequest.show();
    }
    private void submitRequest(final String bloodgroup){
        // Indeterminate progress dialog; cancelable(false) keeps back presses from closing it, so
        // only the callbacks below dismiss it.
        final MaterialDialog dialog = new MaterialDialog.Builder(this)
                .title(getResources().getString(R.string.loading))
                .content(getResources().getString(R.string.pleaseWait))
                .progress(true, 0)
                .cancelable(false)
                .show();

        // enqueue sends the request asynchronously, and Retrofit on Android runs the callbacks on
        // the main thread, which allows the toasts and dismiss calls inside them. The first two
        // arguments are the session's "UserName" and "UserCategory" entries.
        ApiUtils.getApiService("https://portal.example/private/").submitBloodRequest(appSessionManager.getUserDetails().get("UserName"),
                appSessionManager.getUserDetails().get("UserCategory"),bloodgroup).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // isSuccessful covers HTTP 2xx only. Inside it, the body's "error" field picks a
                // branch, but both branches show the server's "error_report" text.
                if (response.isSuccessful()){
                    //on success response
                    int error = response.body().get("error").getAsInt();
                    if (error == 0){
                        Toast.makeText(OtherActivity.this, response.body().get("error_report").getAsString(), Toast.LENGTH_SHORT).show();
                    }
                    else{
                        Toast.makeText(OtherActivity.this, response.body().get("error_report").getAsString(), Toast.LENGTH_SHORT).show();
                    }
                }
                else{
                    //on failed response

                    Log.e("BLOODREQ", response.code()+"! Error");
                    // A non-2xx reply logs the status code and shows a generic message instead of
                    // reading the body.
                    Toast.makeText(OtherActivity.this, "Something went wrong.", Toast.LENGTH_SHORT).show();

                }
               // Dismissed once after either outcome of an HTTP response, so the progress dialog
               // never outlives the request.
               dialog.dismiss();
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                //error log here and showing a toast as message.
                dialog.dismiss();
                // Reached when no HTTP response arrived, such as a network error, or when the
                // reply could not be converted to a JsonObject.
                Toast.makeText(OtherActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                Log.d("BLOODREQ", "onFailure: "+t.getMessage());
            }
        });
    }
    /**
     * Takes a View to fit a layout onClick handler, and closes this screen.
     */
    public void notice(View v){
        finish();
    }
}
