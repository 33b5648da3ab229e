/*
 * Loads the signed-in free user's profile from the shop API and shows it, hiding each field the
 * server returns as null. onCreate colours the status bar, sets up the toolbar, binds the views,
 * shows a progress dialog and starts the request. The callback fills the views, or on 401 logs the
 * free user out and sends them to the login screen. The toolbar's up arrow acts as back.
 */
package com.ixdelin.unionint.free_ecommerce.Activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ixdelin.unionint.Networks.ApiUtil.ApiUtils;
import com.ixdelin.unionint.R;
import com.ixdelin.unionint.activity.LoginActivity;
import com.ixdelin.unionint.free_ecommerce.Model.UserProfile.UserProfileModelclass;
import com.ixdelin.unionint.store.AppSessionManager;

import de.hdodenhof.circleimageview.CircleImageView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserProfileActivity extends AppCompatActivity {
    AppSessionManager appSessionManager;
    private TextView name,address,phone,email;
    private CircleImageView image_avater;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_profile);
        // setStatusBarColor exists from API 21; the flag lets the window draw the status bar
        // background so the colour shows.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = UserProfileActivity.this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(UserProfileActivity.this.getResources().getColor(R.color.colorPrimaryDark));
        }
        // Makes the toolbar the action bar titled "Profile", with the up arrow enabled below.
        Toolbar toolbar = (Toolbar) findViewById(R.id.bDBankingToolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Profile");
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        // Must be created before the request, which reads the token from it.
        appSessionManager=new AppSessionManager(this);
        name=findViewById(R.id.tv_freeprofile_name);
        address=findViewById(R.id.tv_freeprofile_address);
        phone=findViewById(R.id.tv_freeprofile_phone);
        email=findViewById(R.id.tv_freeprofile_email);
        image_avater=findViewById(R.id.img_freeprofile);

        // This dialog keeps the builder's default cancelable setting, and both callbacks dismiss
        // it.
        final MaterialDialog dialog = new MaterialDialog.Builder(UserProfileActivity.this)
                .title("Sending ....")
                .content("Please Wait")
                .progress(true, 0)
                .show();
        // The token is read from the free-user session under "access_token" and sent after
        // "bearer" and a space.
        ApiUtils.getApiService("https://shop.example/").getProfile("bearer "+appSessionManager.getFreeUserDetails().get("access_token")).enqueue(new Callback<UserProfileModelclass>() {
            @Override
            public void onResponse(Call<UserProfileModelclass> call, Response<UserProfileModelclass> response) {
                if (response.code()==200){
                    // Each text field is shown with the server value when non-null and hidden when
                    // null; an empty string still gives a visible, empty view.
                    if (response.body().getUser().getName()!=null){
                        name.setVisibility(View.VISIBLE);
                        name.setText(response.body().getUser().getName());
                    }else {
                        name.setVisibility(View.GONE);
                    }
                    if (response.body().getUser().getAddress()!=null){
                        address.setVisibility(View.VISIBLE);
                        address.setText(response.body().getUser().getAddress());
                    }else {
                        address.setVisibility(View.GONE);
                    }
                    if (response.body().getUser().getPhone()!=null){
                        phone.setVisibility(View.VISIBLE);
                        phone.setText(response.body().getUser().getPhone());
                    }else {
                        phone.setVisibility(View.GONE);
                    }
                    if (response.body().getUser().getEmail()!=null){
                        email.setVisibility(View.VISIBLE);
                        email.setText(response.body().getUser().getEmail());

                    }else {
                        email.setVisibility(View.GONE);
                    }
                    // Exactly "Male" picks the male icon. Any other non-null value, including
                    // "male", picks the female icon. A null gender hides the avatar.
                    if (response.body().getUser().getGender()!=null){
                        if (response.body().getUser().getGender().equals("Male")){
                            image_avater.setImageDrawable(getResources().getDrawable(R.drawable.ic_user_male));
                        }else {
                            image_avater.setImageDrawable(getResources().getDrawable(R.drawable.ic_user_female));
                        }
                    }else {
                        image_avater.setVisibility(View.GONE);
                    }
                }else if (response.code()==401){
                    appSessionManager.logoutFreeUser();
                    finish();
                    Intent i = new Intent(UserProfileActivity.this, LoginActivity.class);
                    startActivity(i);
                    overridePendingTransition(R.anim.fadein, R.anim.fadeout);
                }
                else {
                    // Any other status shows a toast and leaves the views as laid out.
                    Toast.makeText(UserProfileActivity.this, "NO Data Found", Toast.LENGTH_SHORT).show();
                }
                // Runs after every branch, including the 401 path after finish.
                dialog.dismiss();
            }

            @Override
            public void onFailure(Call<UserProfileModelclass> call, Throwable t) {
                // On a network or conversion failure the dialog closes and the throwable's message
                // is shown as a toast.
                dialog.dismiss();
                Toast.makeText(UserProfileActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });

    }

    @Override
    public boolean onSupportNavigateUp() {
        // Makes the toolbar's up arrow behave like the back key; returning true marks the event as
        // handled.
        onBackPressed();
        return true;
    }
}
