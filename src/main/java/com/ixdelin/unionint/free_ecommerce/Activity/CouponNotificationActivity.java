/*
 * Lists the signed-in user's coupons and shows one coupon's details in a dialog from which it can
 * be applied. onCreate sets up the toolbar and list, then requests the coupons with the session's
 * access token; a 401 reply logs the user out and opens the login screen. The adapter calls
 * couponDetails through CouponCallBack, which formats the discount, works out the days left before
 * expiry and hides the use button once the coupon has expired. Using a coupon needs at least one
 * row in the local Room database and hands the coupon code to BaseFreeEcommerceActivity.
 */
package com.ixdelin.unionint.free_ecommerce.Activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ixdelin.unionint.Networks.ApiUtil.ApiUtils;
import com.ixdelin.unionint.R;
import com.ixdelin.unionint.activity.LoginActivity;
import com.ixdelin.unionint.free_ecommerce.Adapter.CouponAdapter;
import com.ixdelin.unionint.free_ecommerce.BaseFreeEcommerceActivity;
import com.ixdelin.unionint.free_ecommerce.CallBackInterface.CouponCallBack;
import com.ixdelin.unionint.free_ecommerce.Model.CouponModel.CouponDetailsModelClass;
import com.ixdelin.unionint.free_ecommerce.Model.CouponModel.CouponModelClass;
import com.ixdelin.unionint.free_ecommerce.RoomDataBaseforFree.FreeDataBase;
import com.ixdelin.unionint.free_ecommerce.RoomDataBaseforFree.FreeRoomTableModel;
import com.ixdelin.unionint.store.AppSessionManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CouponNotificationActivity extends AppCompatActivity implements CouponCallBack {
    RecyclerView coupon_recycler;
    /**
     * Backing list handed to CouponAdapter; replaced wholesale on each 200 reply that has a body.
     */
    List<CouponDetailsModelClass> couponModelClasses = new ArrayList<>();
    CouponAdapter couponAdapter;
    AppSessionManager appSessionManager;
    FreeDataBase dataBase;
    /**
     * Scratch list reloaded from the local database each time the use button is pressed, only to
     * test whether it has any rows.
     */
    List<FreeRoomTableModel> freeRoomTableModels = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_notification);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }
        Toolbar toolbar = findViewById(R.id.bDBankingToolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Notification");
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        dataBase = FreeDataBase.getInstance(this);
        appSessionManager = new AppSessionManager(this);
        coupon_recycler = findViewById(R.id.recycler_coupon);
        coupon_recycler.setLayoutManager(new LinearLayoutManager(CouponNotificationActivity.this));
        couponAdapter = new CouponAdapter(this, couponModelClasses, this);
        coupon_recycler.setAdapter(couponAdapter);

        MaterialDialog materialDialog = new MaterialDialog.Builder(this)
                .title("Sending ....")
                .content("Please Wait")
                .progress(true, 0)
                .show();

        // The token is sent as "bearer " followed by the access_token stored in the free user's
        // session details.
        ApiUtils.getApiService("https://api.example/")
                .getCoupnlist("bearer " + appSessionManager.getFreeUserDetails().get("access_token"))
                .enqueue(new Callback<CouponModelClass>() {
                    @Override
                    public void onResponse(Call<CouponModelClass> call, Response<CouponModelClass> response) {

                        if (response.code() == 200) {
                            // A 200 reply with no body is treated as having no coupons rather than
                            // as an error.
                            if (response.body() != null) {
                                couponModelClasses.clear();
                                couponModelClasses.addAll(response.body().getCoupons());
                                couponAdapter.notifyDataSetChanged();
                            } else {
                                Toast.makeText(CouponNotificationActivity.this, "No Coupon found", Toast.LENGTH_SHORT).show();
                            }
                        }
                        else if(response.code()==401){
                            // A 401 status means the stored token was refused: the free-user
                            // session is cleared, this screen closed and the login screen opened
                            // with a fade transition.
                            appSessionManager.logoutFreeUser();
                            finish();
                            Intent intent = new Intent(CouponNotificationActivity.this, LoginActivity.class);
                            startActivity(intent);
                            overridePendingTransition(R.anim.fadein, R.anim.fadeout);
                        }
                        else {
                            Toast.makeText(CouponNotificationActivity.this, "Some thing went wrong", Toast.LENGTH_SHORT).show();
                        }
                        // Dismissed after whichever of the three branches ran.
                        materialDialog.dismiss();
                    }

                    @Override
                    public void onFailure(Call<CouponModelClass> call, Throwable t) {

                        materialDialog.dismiss();
                        Toast.makeText(CouponNotificationActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });

    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void couponDetails(String type, String ammount, String code, String des, String date) {

        final AlertDialog couponDialog = new AlertDialog.Builder(this).create();
        LayoutInflater inflater = getLayoutInflater();
        // Inflated with no parent because AlertDialog.setView attaches it afterwards.
        View view = inflater.inflate(R.layout.dialouge_coupon_details, null);
        TextView couppon_amount = view.findViewById(R.id.tv_coupon_notification_amount);
        TextView couppon_date = view.findViewById(R.id.tv_coupon_notification_date);
        TextView couppon_des = view.findViewById(R.id.tv_coupon_notification_description);
        Button btn_coupon_use = view.findViewById(R.id.btn_coupon_use);
        final ImageView img_close = view.findViewById(R.id.close_btn);
        if (type.equals("flat")) {
            couppon_amount.setText(ammount + " TK" + "\n" + "OFF");
        } else {
            couppon_amount.setText(ammount + "%" + "\n" + "OFF");
        }

        couppon_des.setText(des);

        // Parses the expiry as midnight local time of that day; a string that does not match
        // throws ParseException, which leaves the date text and the button's visibility as the
        // layout defines them.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyy-MM-dd");
        try {
            Date date1 = simpleDateFormat.parse(date);
            Date currentDate = new Date();

            long days = 0;
            if (date1 != null) {

                // From the expiry date's midnight onward the coupon counts as expired and the use
                // button is removed from the layout.
                if (currentDate.after(date1)) {
                    couppon_date.setText("Expired!!");
                    btn_coupon_use.setVisibility(View.GONE);
                } else {
                    // Worked example: 36 hours left is 129,600,000 ms, which divides by 86,400,000
                    // to 1 whole day, plus 1 gives 2 days.
                    long difference = date1.getTime() - currentDate.getTime();
                    // whole days left, counting the current day
                    days = (difference / (1000 * 60 * 60 * 24)) + 1;

                    couppon_date.setText("This Coupon Will be expired within " + String.valueOf(days) + " " + "days !!");
                    btn_coupon_use.setVisibility(View.VISIBLE);
                }

            }

            // days stays 0 for an expired coupon or when the parsed date is null.
            Log.d("dateTAG", "onDate: " + days);

        } catch (ParseException e) {
            e.printStackTrace();
        }

        // The database is read again on each press, so rows added after the dialog opened are
        // counted.
        btn_coupon_use.setOnClickListener(v -> {
            freeRoomTableModels.clear();
            freeRoomTableModels.addAll(dataBase.freeDao().getall());
            if (freeRoomTableModels.size() > 0) {
                // Passes the code under "coupon" and tags the launch with "from" set to
                // "couponActivity", then this screen finishes.
                Intent intent = new Intent(CouponNotificationActivity.this, BaseFreeEcommerceActivity.class);
                intent.putExtra("coupon", code);
                intent.putExtra("from", "couponActivity");
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            } else {
                Toast.makeText(this, "Please Shopping First!!", Toast.LENGTH_SHORT).show();

            }

        });

        img_close.setOnClickListener(v -> {
            couponDialog.dismiss();
        });

        // Not cancelable, so back presses and outside taps are ignored and the close icon is the
        // way to dismiss it.
        couponDialog.setCancelable(false);
        couponDialog.setView(view);
        couponDialog.show();
    }
}
