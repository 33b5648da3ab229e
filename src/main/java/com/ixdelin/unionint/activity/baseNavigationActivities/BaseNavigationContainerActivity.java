/*
 * Hosts the shop, category and cart tab fragments in one container above a bottom navigation bar,
 * and keeps a count badge on the bar's third item in step with the local cart table. On a fresh
 * launch, intent extras pick the first tab, and the cart fragment is handed the back target and
 * product id as arguments. A tab tap builds a new fragment only when whichFragment, set solely
 * through onFragmentSelected, names a different tab. The profile tab starts a login or member
 * activity instead and shows a preloaded interstitial if one is ready. One banner and one
 * interstitial are requested during onCreate.
 */
package com.ixdelin.unionint.activity.baseNavigationActivities;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.ixdelin.unionint.Networks.Model.EcoCartListModel;
import com.ixdelin.unionint.R;
import com.ixdelin.unionint.activity.LoginActivity;
import com.ixdelin.unionint.adapter.BridgeDatabaseAdapter;
import com.ixdelin.unionint.bottomNav.CartNavBottom;
import com.ixdelin.unionint.bottomNav.CategoryNavBottom;
import com.ixdelin.unionint.bottomNav.ShopNavBottom;
import com.ixdelin.unionint.helpers.CheckInternetConnection;
import com.ixdelin.unionint.store.AppSessionManager;

import java.util.ArrayList;

/**
 * Implements the fragment-select callback so a tab fragment can move the checked bar item,
 * whichFragment and the top view to match what is shown.
 */
public class BaseNavigationContainerActivity extends AppCompatActivity implements BottomNavFragmentSelectEventListener {

    BottomNavigationView bottomNavigationView;
    private BridgeDatabaseAdapter dbAdapter;
    private ArrayList<EcoCartListModel> ecoCartList;
    /**
     * Badge view inflated in onCreate and attached to the third bar item; tvUndercart is its count
     * text.
     */
    View cartBadge;
    TextView tvUndercart;
    /**
     * Launch choice from extra "key": "Load Category" or "Load Cart" picks those tabs, and any
     * other value, including this default, picks shop.
     */
    String fragmentLoad = " ";
    /**
     * Both values are passed on to the cart fragment as "tag2" and "tag3" when not null.
     */
    String backFragLoad = " ";
    String forProductId = " ";
    AppSessionManager appSessionManager;
    private AdView mAdView;
    private InterstitialAd mInterstitialAd;
    CheckInternetConnection checkInternetConnection;
    View view;

    ConstraintLayout contextView;
    /**
     * Name last reported through onFragmentSelected; the " " start matches no tab, so the first
     * tap on any fragment tab always builds its fragment.
     */
    String whichFragment = " ";
    /**
     * Tab index written on each switch: 1 shop, 2 category, 3 cart.
     */
    int currentTab = 0;
    AdRequest adRequest = new AdRequest.Builder().build();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // The window feature has to be requested before setContentView, or Android rejects it once
        // content exists.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_base_navigation_container);

        contextView = findViewById(R.id.base);
        dbAdapter = new BridgeDatabaseAdapter(this);
        // Cart rows are read once here so the badge shows the right count at the end of onCreate.
        ecoCartList = dbAdapter.getAllEcoCartProduct();

        bottomNavigationView = findViewById(R.id.bottom_navigation);
        Bundle extras = getIntent().getExtras();

        view= findViewById(R.id.view);
        // Without extras the three fields keep " ", which sends the launch down the shop branch.
        if (extras != null) {
            fragmentLoad = extras.getString("key");
            backFragLoad = extras.getString("key2");
            forProductId =  extras.getString("key3");
        }

        // The saved login state decides the profile item's icon and title; the logged-in case uses
        // a literal title, the other a string resource.
        AppSessionManager appSessionManager = new AppSessionManager(BaseNavigationContainerActivity.this);
        if (appSessionManager.isLoggedIn()) {
            bottomNavigationView.getMenu().findItem(R.id.profileLoginNavBottom).setIcon(R.drawable.afterlogin_home_final).setTitle("Profile");
        }else {
            bottomNavigationView.getMenu().findItem(R.id.profileLoginNavBottom).setIcon(R.drawable.login_icon_prof_final).setTitle(R.string.profile);
        }

        // A tab is only chosen on a fresh launch; a recreated activity keeps the tab fragment
        // restored by the fragment manager, which checks its own item through onFragmentSelected.
        if (savedInstanceState == null &&
                !fragmentLoad.equals("Load Cart") && !fragmentLoad.equals("Load Category")) {

            // Shop is the fallback tab for every fresh launch whose key is neither of the two
            // recognised values.
            BaseNavigationContainerActivity.this.getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.base_nav, new ShopNavBottom())
                    .commit();
            currentTab = 1;


        }else if (savedInstanceState == null && fragmentLoad.equals("Load Category")){
            currentTab = 2;
            // The bar item is checked by hand because replacing the fragment alone does not move
            // the bar's selection.
            bottomNavigationView.getMenu().findItem(R.id.categoryNavBottom).setEnabled(true).setChecked(true);
            BaseNavigationContainerActivity.this.getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.base_nav, new CategoryNavBottom())
                    .commit();

        }else if (savedInstanceState == null){
            // Reached only on a fresh launch with fragmentLoad equal to "Load Cart".
            currentTab = 3;
            bottomNavigationView.getMenu().findItem(R.id.cartNavBottom).setEnabled(true).setChecked(true);
            CartNavBottom fragInfo = new CartNavBottom();
            Bundle args = new Bundle();
            // "tag2" and "tag3" are added only when their extras were present, since getString
            // returns null for a missing key.
            args.putString("tag","Load Cart");
            if (backFragLoad != null)
                args.putString("tag2",backFragLoad);
            if (forProductId != null)
                args.putString("tag3",forProductId);
            fragInfo.setArguments(args);
            BaseNavigationContainerActivity.this.getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.base_nav,fragInfo)
                    .commit();
        }


        // Completion is not awaited; the banner and interstitial requests below are issued
        // straight away.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });


        checkInternetConnection=new CheckInternetConnection();
        AdRequest adRequest = new AdRequest.Builder().build();
        // Banner view from the layout; its listener callbacks below are empty, so load results
        // change nothing here.
        AdView adView = findViewById(R.id.adView);
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdClicked() {
                // Code to be executed when the user clicks on an ad.
            }

            @Override
            public void onAdClosed() {
                // Code to be executed when the user is about to return
                // to the app after tapping on an ad.
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                // Code to be executed when an ad request fails.
            }

            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
            }

            @Override
            public void onAdOpened() {
                // Code to be executed when the ad is displayed.
            }
        });


        RequestConfiguration requestConfiguration =
                new RequestConfiguration.Builder().build();

        // The interstitial unit id comes from a string resource and is loaded once per onCreate.
        String adUnitId = getResources().getString(R.string.interstitialID);
        MobileAds.setRequestConfiguration(requestConfiguration);
        AdRequest adRequestInt = new AdRequest.Builder().build();
        // Loading is asynchronous, so mInterstitialAd stays null until onAdLoaded runs, and
        // profile taps before then only log.
        InterstitialAd.load(this, adUnitId, adRequestInt,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        super.onAdLoaded(interstitialAd);

                        // Kept in a field so the profile tab can show it later; the callback set
                        // next reacts to its show and dismiss.
                        mInterstitialAd = interstitialAd;
                        Log.d("LOGIN_ADS", "onAdLoaded()");
                        mInterstitialAd.setFullScreenContentCallback(
                                new FullScreenContentCallback() {
                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        // Called when fullscreen content is dismissed.
                                        Log.d("TAG", "The ad was dismissed.");

                                        // Closing the ad runs this activity's back handling with a
                                        // fade transition.
                                        onBackPressed();
                                        overridePendingTransition(R.anim.fadein, R.anim.fadeout);

                                    }

                                    @Override
                                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                                        // Called when fullscreen content failed to show.
                                        Log.d("TAG", "The ad failed to show.");
                                    }

                                    @Override
                                    public void onAdShowedFullScreenContent() {
                                        // Called when fullscreen content is shown.
                                        // Make sure to set your reference to null so you don't
                                        // show it a second time.
                                        mInterstitialAd = null;
                                        Log.d("TAG", "The ad was shown.");
                                    }
                                });
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);

                        // On failure the field stays null, so no interstitial is shown for the
                        // rest of this activity's life.
                        Log.e("LOGIN_ADS",
                                "onAdFailedToLoad() with error:" + String.format(
                                        "domain: %s, code: %d, message: %s",
                                        loadAdError.getDomain(),
                                        loadAdError.getCode(),
                                        loadAdError.getMessage()));
                    }

                });


        // show the original icon colours
        bottomNavigationView.setItemIconTintList(null);


        // Returning true keeps the tapped item selected; false leaves the bar's selection as it
        // was.
        bottomNavigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                // The item is checked first; the cart branch may move the check back to the
                // current tab when the cart is empty.
                item.setChecked(true).setEnabled(true);

                Fragment fragment = null;
                try {

                    switch (item.getItemId()) {
                        case R.id.cartNavBottom:
                            // The cart table is read again on each tap, because items may have
                            // been added since the last read.
                            ecoCartList = dbAdapter.getAllEcoCartProduct();
                            if(ecoCartList.size() > 0) {
                                // If the cart is already shown, fragment stays null and
                                // loadFragment returns false, so nothing reloads.
                                if (!whichFragment.equals("cart")) {
                                    fragment = new CartNavBottom();
                                    currentTab = 3;
                                }

                            }else {

                                // With an empty cart no fragment is built; a snackbar explains why
                                // and the check returns to the tab named in whichFragment.
                                if (whichFragment == "category") {
                                    currentTab = 2;
                                    showSnackBar("Please first add a product to cart");
                                    bottomNavigationView.getMenu().findItem(R.id.categoryNavBottom).setEnabled(true).setChecked(true);
                                }
                                if (whichFragment == "shop") {
                                    currentTab = 1;
                                    showSnackBar("Please first add a product to cart");
                                    bottomNavigationView.getMenu().findItem(R.id.shopNavBottom).setEnabled(true).setChecked(true);
                                }

                            }

                            break;
                        case R.id.shopNavBottom:
                            // Shop is rebuilt only when it is not already shown, for example a
                            // shop tap while whichFragment is "category" replaces it, while a
                            // second shop tap returns false.
                            if (!whichFragment.equals("shop"))
                                fragment = new ShopNavBottom();
                            currentTab = 1;
                            break;
                        case R.id.categoryNavBottom:

                            // Same rule as shop: a new category fragment only when another tab is
                            // shown.
                            if (!whichFragment.equals("category"))
                                fragment = new CategoryNavBottom();
                            currentTab = 2;
                            break;
                        case R.id.profileLoginNavBottom:

                            // This branch never sets fragment, so loadFragment returns false and
                            // the container keeps its current tab.
                            AppSessionManager appSessionManager = new AppSessionManager(BaseNavigationContainerActivity.this);
                            if (appSessionManager.isLoggedIn()) {
                                // The new activity is started first and the interstitial, if
                                // ready, is shown from this activity straight after.
                                Intent i = new Intent(BaseNavigationContainerActivity.this, AfterLoginNavigationContainer.class);
                                startActivity(i);
                                if (mInterstitialAd != null) {
                                    mInterstitialAd.show(BaseNavigationContainerActivity.this);
                                } else {
                                    Log.d("TAG", "The interstitial ad wasn't ready yet.");
                                }

                            }else {
                                Intent i = new Intent(BaseNavigationContainerActivity.this, LoginActivity.class);
                                startActivity(i);
                                if (mInterstitialAd != null) {
                                    mInterstitialAd.show(BaseNavigationContainerActivity.this);
                                } else {
                                    Log.d("TAG", "The interstitial ad wasn't ready yet.");
                                }

                            }
                            break;
                    }

                    // Builds the chosen fragment into the container, or reports false when none
                    // was built.
                    return loadFragment(fragment);

                } catch (Exception e) {
                    BaseNavigationContainerActivity.this.getSupportFragmentManager()
                            .beginTransaction()
                            .replace(R.id.base_nav, fragment)
                            .commit();
                    return false;
                }
            }
        });


        // Inflated with the bar as parent only for layout parameters and not attached, so it can
        // be added to one item below.
        cartBadge = LayoutInflater.from(this).inflate(R.layout.counted_number_layout, bottomNavigationView, false);
        tvUndercart = cartBadge.findViewById(R.id.tvUnreadChats);

        BottomNavigationMenuView bottomNavigationMenuView =
                (BottomNavigationMenuView) bottomNavigationView.getChildAt(0);
        // Reaches into the Material bar's child views; index 2 is the third menu position, which
        // gets the badge.
        View v = bottomNavigationMenuView.getChildAt(2);
        BottomNavigationItemView itemView = (BottomNavigationItemView) v;

        itemView.addView(cartBadge);

        // The badge shows the count read at the start of onCreate.
        String count = String.valueOf(ecoCartList.size());
        afterCartNav(count);
    }

    /**
     * Swaps the given fragment into the container with the nav animations; null means no change
     * and returns false.
     */
    private boolean loadFragment(Fragment fragment) {
        if (fragment != null) {
            // Clears the launch choice once the user switches tabs by tap.
            fragmentLoad = "";

            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.setCustomAnimations(R.anim.nav_default_pop_enter_anim, R.anim.nav_default_exit_anim);
            transaction.replace(R.id.base_nav, fragment);
            transaction.commit();

            return true;
        }
        return false;
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

    }

    /**
     * Coming back from the profile screens leaves the profile item checked, so the check is moved
     * back to shop.
     */
    @Override
    protected void onResume() {
        if(bottomNavigationView.getMenu().findItem(R.id.profileLoginNavBottom).isEnabled() == true && bottomNavigationView.getMenu().findItem(R.id.profileLoginNavBottom).isChecked() == true) {
            bottomNavigationView.getMenu().findItem(R.id.shopNavBottom).setEnabled(true).setChecked(true);

            currentTab = 1;
        }
            // The badge is refreshed on every resume so cart changes made on other screens show
            // here.
            ecoCartList = dbAdapter.getAllEcoCartProduct();
            afterCartNav(String.valueOf(ecoCartList.size()));
        super.onResume();
    }

    /**
     * Writes the count as given; it depends on tvUndercart, so it only works after onCreate has
     * inflated the badge.
     */
    public void afterCartNav(String count)
    {
        tvUndercart.setText(count);
    }


    /**
     * A recognised name checks its bar item and records it in whichFragment and currentTab; any
     * other name changes nothing.
     */
    @Override
    public void onFragmentSelected(String whichFragment) {
        if(whichFragment == "category"){
            bottomNavigationView.getMenu().findItem(R.id.categoryNavBottom).setEnabled(true).setChecked(true);
            currentTab = 2;
            this.whichFragment = whichFragment;
            view.setVisibility(View.GONE);

        }
        if(whichFragment == "cart"){
            currentTab = 3;
            bottomNavigationView.getMenu().findItem(R.id.cartNavBottom).setEnabled(true).setChecked(true);
            this.whichFragment = whichFragment;
            view.setVisibility(View.GONE);
        }
        // Only shop refreshes the cart badge and shows the top view; category and cart hide that
        // view.
        if(whichFragment == "shop"){
            currentTab = 1;
            bottomNavigationView.getMenu().findItem(R.id.shopNavBottom).setEnabled(true).setChecked(true);
            ecoCartList = dbAdapter.getAllEcoCartProduct();
            afterCartNav(String.valueOf(ecoCartList.size()));
            this.whichFragment = whichFragment;
            view.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        return super.onSupportNavigateUp();
    }



    /**
     * The snackbar is anchored on the root layout, and its text is recoloured through the Material
     * library's own text view id.
     */
    private void showSnackBar(String msg){
        Snackbar snackbar = Snackbar.make(contextView, msg, Snackbar.
                LENGTH_LONG);
        View snackView = snackbar.getView();
        TextView textView = (TextView) snackView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.YELLOW);

        snackbar.show();
    }

}
