/*
 * Runs the signed-in home area: a full-screen activity whose bottom bar swaps the home, about and
 * contact fragments into one container, with a banner ad below. Hosted fragments report which one
 * is shown through onFragmentSelected, which ticks the matching tab, toggles an extra image view
 * and stores the name the tab listener uses to skip rebuilding the visible fragment. The shop tab
 * leaves for another activity instead. On each resume the server is asked for maintenance and
 * block flags, and either flag sends the user to an under-development screen.
 */
package com.ixdelin.unionint.activity.baseNavigationActivities;

import android.content.Intent;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;
import com.ixdelin.unionint.Networks.ApiUtil.ApiUtils;
import com.ixdelin.unionint.R;
import com.ixdelin.unionint.activity.UnderDevelopmentActivity;
import com.ixdelin.unionint.bottomNav.afterLogin.AboutCompanyFragment;
import com.ixdelin.unionint.bottomNav.afterLogin.ContactAfterLoginBottomNav;
import com.ixdelin.unionint.bottomNav.afterLogin.Home_after_loginBottomNav;
import com.ixdelin.unionint.helpers.CheckInternetConnection;
import com.ixdelin.unionint.store.AppSessionManager;

import java.util.HashMap;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AfterLoginNavigationContainer extends AppCompatActivity implements BottomNavFragmentSelectEventListener {

    BottomNavigationView bottomNavigationView;
    TextToSpeech mTts;
    /**
     * Extra image from the layout: hidden while home shows and visible for about and contact.
     */
    private ImageView view;
    /**
     * Name of the fragment last reported through onFragmentSelected. It starts as a blank, so no
     * tab matches it until a fragment reports in.
     */
    String whichFragment =" ";
    /**
     * Built once in the constructor and reused for the banner load.
     */
    AdRequest adRequest;
    private AdView mAdView;
    AppSessionManager appSessionManager;
    String back;
    CheckInternetConnection internetConnection;

    public AfterLoginNavigationContainer() {
        adRequest = new AdRequest.Builder().build();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature has to be requested before setContentView, which is why it comes
        // ahead of the layout inflation.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_after_login_navigation_container);
        view = findViewById(R.id.viewgONE);
        bottomNavigationView = findViewById(R.id.bottom_navigation_after_login);
        internetConnection=new CheckInternetConnection();
        appSessionManager=new AppSessionManager(this);


        // On a fresh start the home fragment is put in under the tag "home". After recreation, the
        // fragment manager restores whichever fragment was showing, so replacing it here would
        // throw that fragment away.
        if (savedInstanceState == null) {
            view.setVisibility(View.GONE);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.base_nav_after_login, new Home_after_loginBottomNav(), "home")
                    .commit();
        }

        // Starts the ads SDK with an empty completion callback, so the banner load below goes
        // ahead without waiting for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        mAdView = (AdView) findViewById(R.id.adView);
        mAdView.loadAd(adRequest);
        // The listener only logs load success or failure; the other ad events are ignored.
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.w("fail","Success :: done");
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                Log.w("fail","fail :: "+adError);
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdClosed() {
            }
        });


        bottomNavigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                // Marks the tapped tab as current. selectedFragment stays null for the shop tab,
                // or when the tapped tab's fragment is already shown according to whichFragment.
                item.setChecked(true).setEnabled(true);
                Fragment selectedFragment = null;

                try {
                    switch (item.getItemId()) {

                        case R.id.home_after_loginBottomNav:

                            // whichFragment changes only through onFragmentSelected. Reselecting
                            // the shown tab therefore leaves selectedFragment null, so
                            // loadFragment returns false and nothing is replaced.
                            if(!whichFragment.equals("HOME")){
                                selectedFragment = new Home_after_loginBottomNav();
                            }
                            view.setVisibility(View.GONE);

                            break;

                        case R.id.aboutAfterLoginBottomNav:

                            if(!whichFragment.equals("ABOUT")){
                                selectedFragment = new AboutCompanyFragment();
                            }
                            view.setVisibility(View.VISIBLE);

                            break;
                        case R.id.contactAfterLoginBottomNav:

                            if(!whichFragment.equals("CONTACT")){
                                selectedFragment = new ContactAfterLoginBottomNav();
                            }
                            view.setVisibility(View.VISIBLE);

                            break;
                        case R.id.shopAfterLoginBottomNav:

                            // Replaces this activity with the base navigation container and
                            // finishes it, so back does not return here.
                            Intent intent = new Intent(AfterLoginNavigationContainer.this,  BaseNavigationContainerActivity.class);

                            startActivity(intent);
                            finish();

                            break;

                    }

                    // The return value tells the bottom bar whether to show the item as selected.
                    // It is true only when a new fragment was committed.
                    return loadFragment(selectedFragment);

                }catch (Exception e){
                    getSupportFragmentManager().beginTransaction()
                            .replace(R.id.base_nav_after_login, selectedFragment)
                            .commit();

                }
                return false;
            }
        });
    }

    /**
     * Replaces the container's content with the given fragment, using the pop-enter and exit
     * animations. A null fragment leaves the screen unchanged and yields false.
     */
    private boolean loadFragment(Fragment fragment) {
        //switching fragment
        if (fragment != null) {


            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

            ft.setCustomAnimations(R.anim.nav_default_pop_enter_anim, R.anim.nav_default_exit_anim);

            ft.replace(R.id.base_nav_after_login, fragment);
            ft.commit();

            return true;

        }
        return false;
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, not only on create, so a status that changed while the app was
        // in the background is caught when the user returns.
        getMaintananceStatus();
    }

    /**
     * Asks the server, by the session user id, whether the service is in maintenance or the user
     * is blocked. An error code of 0 means the flags are read; "server_status" or "user_block"
     * equal to "1" closes this screen and opens the under-development screen. A non-zero code
     * shows the server's "error_report" text as a toast. HTTP failures and network errors are only
     * logged.
     */
    public void getMaintananceStatus() {
        Call<JsonObject> call = ApiUtils.getApiService("https://shop-portal.example/private/")
                .getMaintenanceStatus(appSessionManager.getUserDetails().get("userid"));
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    int error = response.body().get("error").getAsInt();
                    if (error == 0) {
                        String server_status = response.body().get("server_status").getAsString();
                        // Keeps its empty default when the field holds something Gson cannot read
                        // as a string, such as a JSON null. In that case only server_status
                        // decides.
                        String user_block = "";
                        try {
                            user_block = response.body().get("user_block").getAsString();
                        } catch (UnsupportedOperationException e) {
                            Log.d("err", e.getMessage());
                        }
                        if (server_status.equals("1")) {
                            finish();
                            startActivity(new Intent(AfterLoginNavigationContainer.this, UnderDevelopmentActivity.class));
                        }
                        // A blocked user is sent to the same screen as during maintenance.
                        if (user_block.equals("1")) {
                            finish();
                            startActivity(new Intent(AfterLoginNavigationContainer.this, UnderDevelopmentActivity.class));
                        }

                    } else {
                        String errorMessage = response.body().get("error_report").getAsString();
                        Toast.makeText(AfterLoginNavigationContainer.this, errorMessage, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Log.e("Maintenance_LOG", response.code() + "! Error");

                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Log.d("Maintenance_LOG", "onFailure: "  + t.getMessage());
            }
        });

    }



    /**
     * Does anything only when a connection is available. A successful response with error 0
     * creates a text-to-speech engine. Once the engine reports success and Bengali (India) is
     * available, the "my_speech" text is spoken through speak. An unsupported language or a failed
     * start shows a toast, and request failures are ignored.
     */
    public void loadTextToSpeech() {
        if (internetConnection.isInternetAvailable(this)) {

            Call<JsonObject> call = ApiUtils.getApiService("https://shop-portal.example/private/")
                    .getTextToSpeech(appSessionManager.getUserDetails().get("userid"));
            call.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    if (response.isSuccessful() && response.body().get("error").getAsInt() == 0) {
                        String spechString = response.body().get("my_speech").getAsString();

                        // The engine is stored in mTts before its init callback can run, which
                        // lets the callback use mTts; onDestroy releases it.
                        mTts = new TextToSpeech(AfterLoginNavigationContainer.this, new TextToSpeech.OnInitListener() {
                            @Override
                            public void onInit(int status) {
                                if (status == TextToSpeech.SUCCESS) {
                                    int result = mTts.setLanguage(new Locale("bn", "IN"));
                                    if (result == TextToSpeech.LANG_MISSING_DATA
                                            || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                                        Toast.makeText(AfterLoginNavigationContainer.this, "This language is not supported", Toast.LENGTH_SHORT).show();
                                    } else {
                                        Log.v("TTS", "onInit succeeded");
                                        speak(spechString);
                                    }
                                } else {
                                    Toast.makeText(AfterLoginNavigationContainer.this, "Initialization failed", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });

                        // Lets the hardware volume keys adjust the music stream, the same stream
                        // speak plays on.
                        setVolumeControlStream(AudioManager.STREAM_MUSIC);


                    }

                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {


                }
            });
        }
    }

    /**
     * Plays the text on the music stream and drops anything still queued. API 21 and later take a
     * Bundle at rate 0.7; older versions use the map form at the slower rate 0.5.
     */
    void speak(String extract) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Log.v("TAG", "Speak new API");

            Bundle params = new Bundle();
            params.putInt(TextToSpeech.Engine.KEY_PARAM_STREAM, AudioManager.STREAM_MUSIC);

            mTts.setSpeechRate(0.7f);
            mTts.speak(extract, TextToSpeech.QUEUE_FLUSH, params, null);

        } else {
            Log.v("TAG", "Speak old API");

            HashMap<String, String> params = new HashMap<>();
            params.put(TextToSpeech.Engine.KEY_PARAM_STREAM, String.valueOf(AudioManager.STREAM_MUSIC));
            mTts.setSpeechRate(0.5f);
            mTts.speak(extract, TextToSpeech.QUEUE_FLUSH, params);
        }

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mTts != null) {
            Log.v("TAG","onDestroy: shutdown TTS");
            mTts.stop();
            mTts.shutdown();
        }
    }

    @Override
    public void onFragmentSelected(String whichFragment) {

        if(whichFragment=="HOME"){
            view.setVisibility(View.GONE);
            bottomNavigationView.getMenu().findItem(R.id.home_after_loginBottomNav).setEnabled(true).setChecked(true);
            this.whichFragment=whichFragment;

        }if(whichFragment=="ABOUT"){
            view.setVisibility(View.VISIBLE);
            bottomNavigationView.getMenu().findItem(R.id.aboutAfterLoginBottomNav).setEnabled(true).setChecked(true);
            this.whichFragment=whichFragment;

        }if(whichFragment=="CONTACT"){
            view.setVisibility(View.VISIBLE);
            bottomNavigationView.getMenu().findItem(R.id.contactAfterLoginBottomNav).setEnabled(true).setChecked(true);
            this.whichFragment=whichFragment;

        }
    }
}
