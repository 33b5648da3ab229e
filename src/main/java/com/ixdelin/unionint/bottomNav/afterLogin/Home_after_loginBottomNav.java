package com.ixdelin.unionint.bottomNav.afterLogin;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.Location;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.IBinder;
import android.provider.SearchRecentSuggestions;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.firebase.geofire.GeoFire;
import com.firebase.geofire.GeoLocation;
import com.firebase.geofire.GeoQuery;
import com.firebase.geofire.GeoQueryEventListener;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.model.LatLng;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.JsonObject;
import com.ixdelin.unionint.Networks.ApiUtil.ApiUtils;
import com.ixdelin.unionint.Networks.Model.BloodRequstDataListModel;
import com.ixdelin.unionint.Networks.Model.BloodRequstDataModel;
import com.ixdelin.unionint.R;
import com.ixdelin.unionint.activity.AlQuranActivity;
import com.ixdelin.unionint.activity.BalanceActivity;
import com.ixdelin.unionint.activity.EcommerceShoppingActivity;
import com.ixdelin.unionint.activity.LoginActivity;
import com.ixdelin.unionint.activity.New.MainPageActivity;
import com.ixdelin.unionint.activity.MemberFormLoadActivity;
import com.ixdelin.unionint.activity.MemberReportLoadActivity;
import com.ixdelin.unionint.activity.MobileBankingActivity;
import com.ixdelin.unionint.activity.MobilePakageActivity;
import com.ixdelin.unionint.activity.MobileTopupActivity;
import com.ixdelin.unionint.activity.New.CouriourServiceActivity;
import com.ixdelin.unionint.activity.New.Ecommerce.AgentSearchActivity;
import com.ixdelin.unionint.activity.PvUploadActivity;
import com.ixdelin.unionint.activity.SearchActivity;
import com.ixdelin.unionint.activity.TopUpActivity;
import com.ixdelin.unionint.activity.TrainingActivity;
import com.ixdelin.unionint.activity.UnderDevelopmentActivity;
import com.ixdelin.unionint.activity.baseNavigationActivities.BottomNavFragmentSelectEventListener;
import com.ixdelin.unionint.adapter.BloodRequestListAdapter;
import com.ixdelin.unionint.adapter.DashboardAdapter;
import com.ixdelin.unionint.free_ecommerce.BaseFreeEcommerceActivity;
import com.ixdelin.unionint.helpers.CheckInternetConnection;
import com.ixdelin.unionint.interfaces.OnDashboardClickListener;
import com.ixdelin.unionint.model.DashboardItemModel;
import com.ixdelin.unionint.store.AppSessionManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Home_after_loginBottomNav extends Fragment implements OnDashboardClickListener {
    // the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;

    // location update settings used by GeoService
    private static int UPDATE_INTERVAL = 5000;
    private static int FATEST_INTERVAL = 3000;
    private static int DISPLACEMENT = 10;


    private DashboardAdapter dashboardAdapter;
    private RecyclerView dashBoardRecycler;
    private List<DashboardItemModel> dashboardItemList;
    CheckInternetConnection internetConnection;
    AppSessionManager appSessionManager;

    private RecyclerView dashBoardRecyclerTop;
    private DashboardAdapter dashboardAdapterTop;
    private List<DashboardItemModel> dashboardItemListTop;
    private Animation animShow, animHide, zoomIN, fade;

    private ImageView bannerText1;
    private ImageView logOut;

    private ImageView notice;
    private List<BloodRequstDataListModel> dataModel = new ArrayList<>();
    private BloodRequestListAdapter bloodReqAdapter;

    private ImageView bannerText2;
    private CountDownTimer countDownTimer;

    TextToSpeech mTts;
    static final String TAG = "TTS";

    private ImageView bannerLogo;
    // runs the banner and logo animation loops of the shown view
    private final Handler animationHandler = new Handler();


    public static Home_after_loginBottomNav newInstance(String param1, String param2) {
        Home_after_loginBottomNav fragment = new Home_after_loginBottomNav();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public Home_after_loginBottomNav() {
        // Required empty public constructor
    }

    BottomNavFragmentSelectEventListener fragmentSelectListener;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            fragmentSelectListener = (BottomNavFragmentSelectEventListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement onSomeEventListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_home_after_login_bottom_nav, container, false);

        notice = view.findViewById(R.id.notice);
        fragmentSelectListener.onFragmentSelected("HOME");
        bannerText1 = view.findViewById(R.id.bannerText1);
        bannerText2 = view.findViewById(R.id.bannerText2);
        bannerLogo = view.findViewById(R.id.bannerlogo);

        bannerText1.setVisibility(View.GONE);
        bannerText2.setVisibility(View.GONE);


        animShow = AnimationUtils.loadAnimation(getActivity(), R.anim.view_show);
        animHide = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_transition_animation);
        zoomIN = AnimationUtils.loadAnimation(getActivity(), R.anim.zoom_in);
        fade = AnimationUtils.loadAnimation(getActivity(), R.anim.fadeout);


        //Back Pressed----->
        getActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                openDialog();
            }
        });

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        animationHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        internetConnection = new CheckInternetConnection();
        appSessionManager = new AppSessionManager(getActivity());

        animationBannerLogo();
        animationBanner();


        logOut = view.findViewById(R.id.logOut);
        logOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDialog();
            }
        });
        HashMap<String, String> userDetails = appSessionManager.getUserDetails();
        Log.d("userid", userDetails.get("userid"));


        dashBoardRecycler = view.findViewById(R.id.dashBoardRecycler);
        dashBoardRecyclerTop = view.findViewById(R.id.dashBoardRecyclerTop);
        getDashboardItemList();
        getTopDashBoardItemList();

        dashboardAdapter = new DashboardAdapter(getActivity(), dashboardItemList, this);
        dashBoardRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        dashBoardRecycler.setHasFixedSize(true);
        dashBoardRecycler.setAdapter(dashboardAdapter);

        dashboardAdapterTop = new DashboardAdapter(getActivity(), dashboardItemListTop, this);
        dashBoardRecyclerTop.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        dashBoardRecyclerTop.setHasFixedSize(true);
        dashBoardRecyclerTop.setAdapter(dashboardAdapterTop);
        //BloodRequestStart---->

        loadBloodListData();

        notice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notice();
            }
        });

    }

    private void openDialog() {

        final AlertDialog logOutDialog = new AlertDialog.Builder(getActivity()).create();
        LayoutInflater inflater = getLayoutInflater();
        View dialogLayout = inflater.inflate(R.layout.dialoglogout, null);


        Button no = dialogLayout.findViewById(R.id.no);
        Button yes = dialogLayout.findViewById(R.id.yes);
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logOutDialog.dismiss();
            }
        });
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logOutDialog.dismiss();
                logOut();
            }
        });

        logOutDialog.setCancelable(true);
        logOutDialog.setView(dialogLayout);
        logOutDialog.show();

    }

    private void getBannerWork() {

        if (bannerText1.getVisibility() == View.VISIBLE && bannerText2.getVisibility() == View.VISIBLE) {
            bannerText1.setVisibility(View.GONE);
            bannerText1.startAnimation(animHide);
            bannerText2.setVisibility(View.GONE);
            bannerText2.startAnimation(animHide);

        } else {

            bannerText1.setVisibility(View.VISIBLE);
            bannerText1.startAnimation(animShow);
            bannerText2.setVisibility(View.VISIBLE);
            bannerText2.startAnimation(animShow);
        }


    }


    private void getTopDashBoardItemList() {
        dashboardItemListTop = new ArrayList<>();
        dashboardItemListTop.add(new DashboardItemModel(R.drawable.new_profile, "Profile", 0));
        dashboardItemListTop.add(new DashboardItemModel(R.drawable.new_account_status, "Account Status", 1));
        dashboardItemListTop.add(new DashboardItemModel(R.drawable.new_registration, "Register", 2));

    }

    @Override
    public void onResume() {
        super.onResume();
        getMaintananceStatus();
    }


    private void getDashboardItemList() {
        dashboardItemList = new ArrayList<>();


        dashboardItemList.add(new DashboardItemModel(R.drawable.new_team_info, "Team Info", 3));
        dashboardItemList.add(new DashboardItemModel(R.drawable.new_binary_tree, "Binary Tree", 4));
        HashMap<String, String> userDetails = appSessionManager.getUserDetails();

        if (userDetails.get("categoryType").equals("1")) {
            dashboardItemList.add(new DashboardItemModel(R.drawable.new_pv_upload, "PV Upload", 44));
        }
        dashboardItemList.add(new DashboardItemModel(R.drawable.new_income_balance_withdraw, "Income Balance Withdraw", 5));
        dashboardItemList.add(new DashboardItemModel(R.drawable.new_withdraw_report, "Withdraw Report", 6));
        dashboardItemList.add(new DashboardItemModel(R.drawable.new_agent_withdraw_accept, "Agent Withdraw Accept", 24));
        dashboardItemList.add(new DashboardItemModel(R.drawable.new_accepted_withdraw, "Accepted Withdraw", 32));
        dashboardItemList.add(new DashboardItemModel(R.drawable.new_my_team, "My Team", 8));
        dashboardItemList.add(new DashboardItemModel(R.drawable.new_agent_list, "Agent List", 99));
        dashboardItemList.add(new DashboardItemModel(R.drawable.new_mobile_recharge, "Mobile Recharge", 37));
        dashboardItemList.add(new DashboardItemModel(R.drawable.new_package, "Mobile Packages", 36));
        dashboardItemList.add(new DashboardItemModel(R.drawable.new_mobilebanking, "Mobile Banking", 35));
        dashboardItemList.add(new DashboardItemModel(R.drawable.new_al_quran, "Al-Quran", 38));
        dashboardItemList.add(new DashboardItemModel(R.drawable.new_transfer_walate, "Transfer Wallet", 9));
        dashboardItemList.add(new DashboardItemModel(R.drawable.new_transfer_report, "Transfer Report", 10));
        dashboardItemList.add(new DashboardItemModel(R.drawable.new_own_transfer, "Own Transfer", 22));
        dashboardItemList.add(new DashboardItemModel(R.drawable.new_matching_list, "Matching List", 31));
        dashboardItemList.add(new DashboardItemModel(R.drawable.new_help_line, "Help Line", 14));
        dashboardItemList.add(new DashboardItemModel(R.drawable.new_blood_request, "Blood Request", 16));
        dashboardItemList.add(new DashboardItemModel(R.drawable.new_migration, "Migration", 34));
        dashboardItemList.add(new DashboardItemModel(R.drawable.new_news, "News", 23));
        dashboardItemList.add(new DashboardItemModel(R.drawable.new_rankgallery, "Rank Gallery", 25));
        dashboardItemList.add(new DashboardItemModel(R.drawable.new_training, "Training", 26));

        if (userDetails.get("categoryType").equals("2")) {
            dashboardItemList.add(new DashboardItemModel(R.drawable.ic_tracking, "Track Now", 28));
        }
        dashboardItemList.add(new DashboardItemModel(R.drawable.new_massage, "Message", 30));
        dashboardItemList.add(new DashboardItemModel(R.drawable.new_ride_share, "Ride Share", 39));
        dashboardItemList.add(new DashboardItemModel(R.drawable.new_youtube, "YouTube", 41));
        dashboardItemList.add(new DashboardItemModel(R.drawable.new_digital_education, "Digital Education", 42));
        dashboardItemList.add(new DashboardItemModel(R.drawable.new_game, "Games", 43));
        dashboardItemList.add(new DashboardItemModel(R.drawable.new_payment_setting, "Payment Settings", 18));
        dashboardItemList.add(new DashboardItemModel(R.drawable.new_update_app, "Update App", 21));
        dashboardItemList.add(new DashboardItemModel(R.drawable.new_courier_service, "Courier Service", 999));
        dashboardItemList.add(new DashboardItemModel(R.drawable.new_ad_media, "Ad Media", 1010));


    }

    @Override
    public void onDashBoardItem(int position) {
        if (position == 0) {
            Intent goMemberReportLoadActivity = new Intent(getActivity(), MemberReportLoadActivity.class);
            goMemberReportLoadActivity.putExtra("FRGID", "19");//19
            startActivity(goMemberReportLoadActivity);
        } else if (position == 1) {
            Intent goMemberReportLoadActivity = new Intent(getActivity(), BalanceActivity.class);
            startActivity(goMemberReportLoadActivity);

        } else if (position == 2) {
            chooseUSerType();
        } else if (position == 3) {
            Intent goMemberReportLoadActivity = new Intent(getContext(), MemberReportLoadActivity.class);
            goMemberReportLoadActivity.putExtra("FRGID", "02");//02
            startActivity(goMemberReportLoadActivity);

        } else if (position == 4) {
            Intent goMemberReportLoadActivity = new Intent(getActivity(), MemberReportLoadActivity.class);
            goMemberReportLoadActivity.putExtra("FRGID", "01");//01
            startActivity(goMemberReportLoadActivity);
        } else if (position == 5) {
            Intent goMemberReportLoadActivity = new Intent(getActivity(), MemberFormLoadActivity.class);
            goMemberReportLoadActivity.putExtra("FRGID", "03");//03
            startActivity(goMemberReportLoadActivity);
        } else if (position == 6) {
            Intent goMemberReportLoadActivity = new Intent(getActivity(), MemberReportLoadActivity.class);
            goMemberReportLoadActivity.putExtra("FRGID", "05");//05
            startActivity(goMemberReportLoadActivity);
        } else if (position == 99) {
            Intent goMemberReportLoadActivity = new Intent(getActivity(), AgentSearchActivity.class);
            startActivity(goMemberReportLoadActivity);

        } else if (position == 7) {
            Intent goMemberReportLoadActivity = new Intent(getActivity(), MemberReportLoadActivity.class);
            goMemberReportLoadActivity.putExtra("FRGID", "22");//22
            startActivity(goMemberReportLoadActivity);
        } else if (position == 8) {
            Intent goMemberReportLoadActivity = new Intent(getActivity(), MemberReportLoadActivity.class);
            goMemberReportLoadActivity.putExtra("FRGID", "04");//04
            startActivity(goMemberReportLoadActivity);
        } else if (position == 9) {
            Intent goMemberReportLoadActivity = new Intent(getActivity(), MemberFormLoadActivity.class);
            goMemberReportLoadActivity.putExtra("FRGID", "04");//04
            startActivity(goMemberReportLoadActivity);
        } else if (position == 10) {
            Intent goMemberReportLoadActivity = new Intent(getActivity(), MemberReportLoadActivity.class);
            goMemberReportLoadActivity.putExtra("FRGID", "06");//06
            startActivity(goMemberReportLoadActivity);
        } else if (position == 11) {
            Intent goMemberReportLoadActivity = new Intent(getActivity(), MemberReportLoadActivity.class);
            goMemberReportLoadActivity.putExtra("FRGID", "10");//10
            startActivity(goMemberReportLoadActivity);
        } else if (position == 12) {
            Intent goMemberReportLoadActivity = new Intent(getActivity(), MemberReportLoadActivity.class);
            goMemberReportLoadActivity.putExtra("FRGID", "08");//08
            startActivity(goMemberReportLoadActivity);
        } else if (position == 13) {
            Intent goMemberReportLoadActivity = new Intent(getActivity(), MemberReportLoadActivity.class);
            goMemberReportLoadActivity.putExtra("FRGID", "11");//11
            startActivity(goMemberReportLoadActivity);
        } else if (position == 14) {
            Intent goMemberReportLoadActivity = new Intent(getActivity(), MemberReportLoadActivity.class);
            goMemberReportLoadActivity.putExtra("FRGID", "17");//17
            startActivity(goMemberReportLoadActivity);
        } else if (position == 15) {
            startActivity(new Intent(getActivity(), EcommerceShoppingActivity.class));
            getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        } else if (position == 16) {
            popupBloodRequestUI();

        } else if (position == 17) {
            Intent goMemberReportLoadActivity = new Intent(getActivity(), MemberReportLoadActivity.class);
            goMemberReportLoadActivity.putExtra("FRGID", "20");//20
            startActivity(goMemberReportLoadActivity);
        } else if (position == 18) {
            Intent goMemberReportLoadActivity = new Intent(getActivity(), MemberFormLoadActivity.class);
            goMemberReportLoadActivity.putExtra("FRGID", "02");//02
            startActivity(goMemberReportLoadActivity);
        } else if (position == 20) {
            appSessionManager.logoutUser();
            getActivity().finish();
            startActivity(new Intent(getActivity(), LoginActivity.class));
            getActivity().overridePendingTransition(R.anim.fadein, R.anim.fadeout);
        } else if (position == 21) {
            final String appPackageName = getActivity().getPackageName();
            try {
                clearPlayStoreData();
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
            } catch (android.content.ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
            }
        } else if (position == 22) {
            Intent goMemberReportLoadActivity = new Intent(getActivity(), MemberFormLoadActivity.class);
            goMemberReportLoadActivity.putExtra("FRGID", "30");//30
            startActivity(goMemberReportLoadActivity);
        } else if (position == 23) {
            Toast.makeText(getActivity(), "Under Development!", Toast.LENGTH_SHORT).show();
        } else if (position == 24) {
            Intent goMemberReportLoadActivity = new Intent(getActivity(), MemberReportLoadActivity.class);
            goMemberReportLoadActivity.putExtra("FRGID", "33");//33
            startActivity(goMemberReportLoadActivity);

        } else if (position == 25) {
            Intent goMemberReportLoadActivity = new Intent(getActivity(), MemberReportLoadActivity.class);
            goMemberReportLoadActivity.putExtra("FRGID", "34");//34
            startActivity(goMemberReportLoadActivity);
        } else if (position == 26) {
            startActivity(new Intent(getActivity(), TrainingActivity.class));
        } else if (position == 27) {
            startActivity(new Intent(getActivity(), TopUpActivity.class));
        } else if (position == 28) {
            Intent goMemberReportLoadActivity = new Intent(getActivity(), MemberReportLoadActivity.class);
            goMemberReportLoadActivity.putExtra("FRGID", "35");//35
            startActivity(goMemberReportLoadActivity);
        } else if (position == 29) {
            Intent goMemberReportLoadActivity = new Intent(getActivity(), MemberReportLoadActivity.class);
            goMemberReportLoadActivity.putExtra("FRGID", "36");//36
            startActivity(goMemberReportLoadActivity);
        } else if (position == 30) {
            Intent goMemberReportLoadActivity = new Intent(getActivity(), MemberReportLoadActivity.class);
            goMemberReportLoadActivity.putExtra("FRGID", "37");//37
            startActivity(goMemberReportLoadActivity);
        } else if (position == 31) {
            Intent goMemberReportLoadActivity = new Intent(getActivity(), MemberReportLoadActivity.class);
            goMemberReportLoadActivity.putExtra("FRGID", "38");//38
            startActivity(goMemberReportLoadActivity);
        } else if (position == 32) {
            Intent goMemberReportLoadActivity = new Intent(getActivity(), MemberReportLoadActivity.class);
            goMemberReportLoadActivity.putExtra("FRGID", "39");//39
            startActivity(goMemberReportLoadActivity);
        } else if (position == 33) {
            Intent goMemberReportLoadActivity = new Intent(getActivity(), MemberReportLoadActivity.class);
            goMemberReportLoadActivity.putExtra("FRGID", "40");//40
            startActivity(goMemberReportLoadActivity);
        } else if (position == 34) {
            Intent goMemberReportLoadActivity = new Intent(getActivity(), MemberReportLoadActivity.class);
            goMemberReportLoadActivity.putExtra("FRGID", "41");//41
            startActivity(goMemberReportLoadActivity);
        } else if (position == 35) {
            startActivity(new Intent(getActivity(), MobileBankingActivity.class));
        } else if (position == 36) {
            startActivity(new Intent(getActivity(), MobilePakageActivity.class));
        } else if (position == 37) {
            startActivity(new Intent(getActivity(), MobileTopupActivity.class));
        } else if (position == 38) {
            startActivity(new Intent(getActivity(), AlQuranActivity.class));
        } else if (position == 39) {
            Toast.makeText(getActivity(), "Coming soon!", Toast.LENGTH_SHORT).show();
        } else if (position == 40) {
            Toast.makeText(getActivity(), "Coming soon!", Toast.LENGTH_SHORT).show();
        } else if (position == 41) {
           openYoutube();
        } else if (position == 42) {
            Toast.makeText(getActivity(), "Coming soon!", Toast.LENGTH_SHORT).show();
        } else if (position == 43) {
            Toast.makeText(getActivity(), "Coming soon!", Toast.LENGTH_SHORT).show();
        } else if (position == 44) {
            startActivity(new Intent(getActivity(), PvUploadActivity.class));
        } else if (position == 999) {
            startActivity(new Intent(getActivity(), CouriourServiceActivity.class));
        } else if (position == 1010) {
            Intent goMemberReportLoadActivity = new Intent(getActivity(), MemberReportLoadActivity.class);
            goMemberReportLoadActivity.putExtra("FRGID", "20");//20
            startActivity(goMemberReportLoadActivity);
        }
    }

    private void openYoutube() {
        Intent webIntent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://youtube.com/channel/EXAMPLE_CHANNEL_ID"));
        webIntent.setPackage("com.google.android.youtube");
        try {
            if(getActivity()!=null){
                getActivity().startActivity(webIntent);
            }else{
                Log.e("dim","activity null");
            }
        } catch (ActivityNotFoundException e) {

        }
    }

    private void clearPlayStoreData() {
        try {
            SearchRecentSuggestions suggestions = new SearchRecentSuggestions(getActivity(),
                    "com.google.android.finsky.RecentSuggestionsProvider", android.content.SearchRecentSuggestionsProvider.DATABASE_MODE_QUERIES);
            suggestions.clearHistory();
        } catch (Exception e) {
            Log.d("err", e.getMessage());
        }
    }

    void chooseUSerType() {
        final AlertDialog userTypeDialog = new AlertDialog.Builder(getActivity()).create();
        LayoutInflater inflater = getLayoutInflater();
        View dialogLayout = inflater.inflate(R.layout.dialog_new_old_user_selection, null);
        LinearLayout newUsersLayout, existingUsersLayout;

        newUsersLayout = dialogLayout.findViewById(R.id.lnr_newusers);
        existingUsersLayout = dialogLayout.findViewById(R.id.lnr_ExistingUser);
        Intent goMemberLoadActivity = new Intent(getActivity(), MemberFormLoadActivity.class);
        newUsersLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goMemberLoadActivity.putExtra("FRGID", "01");//01
                goMemberLoadActivity.putExtra("USERTYPE", "0");
                goMemberLoadActivity.putExtra("USERID", "0");
                startActivity(goMemberLoadActivity);
                userTypeDialog.dismiss();
            }
        });
        existingUsersLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent goSearchActivity = new Intent(getActivity(), SearchActivity.class);
                goSearchActivity.putExtra("backResult", 100);
                startActivityForResult(goSearchActivity, 420);
                userTypeDialog.dismiss();
            }
        });

        userTypeDialog.setCancelable(true);
        userTypeDialog.setView(dialogLayout);
        userTypeDialog.show();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 420) {
            if (resultCode == Activity.RESULT_OK) {
                Intent goMemberLoadActivity = new Intent(getActivity(), MemberFormLoadActivity.class);
                goMemberLoadActivity.putExtra("FRGID", "01");//01
                goMemberLoadActivity.putExtra("USERTYPE", "1");
                goMemberLoadActivity.putExtra("USERID", data.getStringExtra("id"));
                startActivity(goMemberLoadActivity);
            }
        }
    }


    private void popupBloodRequestUI() {
        final AlertDialog popupBloodRequest = new AlertDialog.Builder(getActivity()).create();
        LayoutInflater inflater = getLayoutInflater();
        View dialogLayout = inflater.inflate(R.layout.dialog_layout_for_blood_request, null);

        final Spinner bloodGroupSpnr = dialogLayout.findViewById(R.id.spnr_BloodGroup);
        Button _btn_bloodRequest = dialogLayout.findViewById(R.id.btn_bloodRequest);
        _btn_bloodRequest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String selectedBloodGroup = bloodGroupSpnr.getSelectedItem().toString().trim();
                submitRequest(selectedBloodGroup);
                popupBloodRequest.dismiss();
            }
        });
        popupBloodRequest.setCancelable(true);
        popupBloodRequest.setView(dialogLayout);
        popupBloodRequest.show();
    }

    private void submitRequest(String _selectedBloodGroup) {
        MaterialDialog pDialogs = new MaterialDialog.Builder(getContext())
                .title(getResources().getString(R.string.loading))
                .content(getResources().getString(R.string.pleaseWait))
                .progress(true, 0)
                .cancelable(false)
                .show();

        ApiUtils.getApiService("https://app-server.example/private/").submitBloodRequest(
                appSessionManager.getUserDetails().get("UserName"),
                appSessionManager.getUserDetails().get("UserCategory"),
                _selectedBloodGroup
        ).enqueue(new retrofit2.Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    int error = response.body().get("error").getAsInt();
                    if (error == 0) {
                        Toast.makeText(getActivity(), response.body().get("error_report").getAsString(), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getActivity(), response.body().get("error_report").getAsString(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Log.e("BLOODREQ", response.code() + "! Error");
                    Toast.makeText(getActivity(), "Something went wrong.", Toast.LENGTH_SHORT).show();
                }
                pDialogs.dismiss();
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                pDialogs.dismiss();
                Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                Log.d("BLOODREQ", "onFailure: " + t.getMessage());
            }
        });
    }


    private void loadBloodListData() {
        final AlertDialog popupBloodListRequest = new AlertDialog.Builder(getActivity()).create();
        LayoutInflater inflater = getLayoutInflater();
        View dialogLayout = inflater.inflate(R.layout.dialog_layout_blood_request_list, null);

        RecyclerView rv_bloodRequestList = dialogLayout.findViewById(R.id.rv_bloodRequestList);
        bloodReqAdapter = new BloodRequestListAdapter(dataModel, getActivity());

        rv_bloodRequestList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_bloodRequestList.setItemAnimator(new DefaultItemAnimator());
        rv_bloodRequestList.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        rv_bloodRequestList.setAdapter(bloodReqAdapter);

        ApiUtils.getApiService("https://app-server.example/private/").bloodRequestList(
                appSessionManager.getUserDetails().get("UserName"),
                appSessionManager.getUserDetails().get("UserCategory")).enqueue(new Callback<BloodRequstDataModel>() {
            @Override
            public void onResponse(Call<BloodRequstDataModel> call, Response<BloodRequstDataModel> response) {
                if (response.isSuccessful()) {
                    int _error = response.body().getError();
                    if (_error == 0) {
                        int dataSize = response.body().getBloodList().size();
                        if (dataSize > 0) {
                            dataModel.clear();
                            dataModel.addAll(response.body().getBloodList());
                            bloodReqAdapter.notifyDataSetChanged();
                            popupBloodListRequest.setCancelable(true);
                            popupBloodListRequest.setView(dialogLayout);
                            popupBloodListRequest.show();
                        }
                    } else {
                        popupBloodListRequest.dismiss();
                    }
                } else {
                    // an unsuccessful response carries no parsed body
                    Log.d("BLOODREQLIST", "onFailure: " + response.code());
                }
            }

            @Override
            public void onFailure(Call<BloodRequstDataModel> call, Throwable t) {
                Log.d("BLOODREQLIST", "onFailure: " + t.getMessage());
            }
        });

    }

    public void getMaintananceStatus() {
        ApiUtils.getApiService("https://app-server.example/private/").getMaintenanceStatus(
                appSessionManager.getUserDetails().get("userid")
        ).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    int error_report = response.body().get("error").getAsInt();
                    if (error_report == 0) {
                        String _server_status = response.body().get("server_status").getAsString();
                        String _user_block = "";
                        try {
                            _user_block = response.body().get("user_block").getAsString();
                        } catch (UnsupportedOperationException uop) {
                            Log.d("err", uop.getMessage());
                        }

                        if (_server_status.equals("1")) {
                            getActivity().finish();
                            startActivity(new Intent(getActivity(), UnderDevelopmentActivity.class));
                        }

                        if (_user_block.equals("1")) {
                            getActivity().finish();
                            startActivity(new Intent(getActivity(), UnderDevelopmentActivity.class));
                        }
                    } else {
                        Toast.makeText(getActivity(), response.body().get("error_report").getAsString(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Log.e("Maintenance_LOG", response.code() + "! Error");
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Log.d("Maintenance_LOG", "onFailure: " + t.getMessage());
            }
        });
    }

    public void worksView(View v) {
        Intent goMemberReportLoadActivity = new Intent(getActivity(), MemberReportLoadActivity.class);
        goMemberReportLoadActivity.putExtra("FRGID", "20");//20
        startActivity(goMemberReportLoadActivity);
    }

    public void notice() {
        Intent goMemberReportLoadActivity = new Intent(getActivity(), MemberReportLoadActivity.class);
        goMemberReportLoadActivity.putExtra("FRGID", "36");//36
        startActivity(goMemberReportLoadActivity);
    }


    public void bloodReq(View v) {
        Intent goMemberReportLoadActivity = new Intent(getActivity(), MemberFormLoadActivity.class);
        goMemberReportLoadActivity.putExtra("FRGID", "32");//32
        startActivity(goMemberReportLoadActivity);
    }

    public void logOut() {
        appSessionManager.logoutUser();
        getActivity().finish();
        startActivity(new Intent(getActivity(), BaseFreeEcommerceActivity.class));
        getActivity().overridePendingTransition(R.anim.fadein, R.anim.fadeout);
    }

    private void animationBanner() {
        final Handler h = animationHandler;
        h.postDelayed(new Runnable() {
            @Override
            public void run() {
                getBannerWork();
                h.postDelayed(this, 3000);
            }
        }, 3000);
    }

    private void animationBannerLogo() {
        final Handler h = animationHandler;
        h.postDelayed(new Runnable() {
            @Override
            public void run() {
                getLogoWork();
                h.postDelayed(this, 1000);
            }
        }, 1000);
    }

    private void getLogoWork() {
        if (bannerLogo.getVisibility() == View.VISIBLE) {
            bannerLogo.startAnimation(fade);
            bannerLogo.setVisibility(View.GONE);


        } else {

            bannerLogo.setVisibility(View.VISIBLE);
            bannerLogo.startAnimation(zoomIN);

        }
    }

    private void openHelplineDialog() {

        final AlertDialog helplineDialog = new AlertDialog.Builder(getActivity()).create();
        LayoutInflater inflater = getLayoutInflater();
        View dialogLayout = inflater.inflate(R.layout.helpline_dialog, null);
        ImageView cancelButton = dialogLayout.findViewById(R.id.cancel_button);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                helplineDialog.dismiss();
            }
        });
        helplineDialog.setCancelable(true);
        helplineDialog.setView(dialogLayout);
        helplineDialog.show();
    }

    public static class GeoService extends Service implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener {

        private static final String TAG = GeoService.class.getSimpleName();
        AppSessionManager appSessionManager;

        private GoogleApiClient mGoogleApiClient;
        private Location mLastLocation;
        private LocationRequest mLocationRequest;
        private GeoQuery geoQuery;
        private DatabaseReference ref;
        private GeoFire geoFire;

        private final IBinder serviceBinder = new RunServiceBinder();
        private boolean isServiceRunning;
        private LocationChangeListener mLocationChangeListener;

        private static final int NOTIFICATION_ID = 1;

        public class RunServiceBinder extends Binder {
            GeoService getService() {
                return GeoService.this;
            }
        }

        @Override
        public void onCreate() {
            ref = FirebaseDatabase.getInstance().getReference("GeoLocation");
            geoFire = new GeoFire(ref);
            appSessionManager = new AppSessionManager(this);
            isServiceRunning = false;
        }

        @Override
        public IBinder onBind(Intent intent)
        {
            return serviceBinder;
        }

        @Override
        public int onStartCommand(Intent intent, int flags, int startId)
        {
            return START_STICKY;
        }

        @Override
        public void onDestroy()
        {
            super.onDestroy ();
        }

        public void startService(LatLng latLng, double distance) {


            if (!isServiceRunning) {
                isServiceRunning = true;
            } else {
                Log.e ("BIDDALOY", "startService request for an already running Service");
            }
            if (geoQuery!=null)geoQuery.removeAllListeners();

            geoQuery = geoFire.queryAtLocation(new GeoLocation(latLng.latitude, latLng.longitude), distance);
            geoQuery.addGeoQueryEventListener(new GeoQueryEventListener() {
                @Override
                public void onKeyEntered(String key, GeoLocation location) {
                    if (!appSessionManager.getGeoDetails().get("GeoStatusServer").equals("1")) {
                        sendNotification("Entered", String.format("%s entered the selected area", appSessionManager.getGeoDetails().get("userFullName")), 2018, "1");
                    }
                }

                @Override
                public void onKeyExited(String key) {

                    if (!appSessionManager.getGeoDetails().get("GeoStatusServer").equals("0")) {
                        sendNotification("Exit", String.format("%s exit the selected area", appSessionManager.getGeoDetails().get("userFullName")), 2018, "0");
                    }
                }

                @Override
                public void onKeyMoved(String key, GeoLocation location) {
                    Log.d("MRF_MOVE", location.latitude + "//" + location.longitude + " MOVE");
                }

                @Override
                public void onGeoQueryReady() {
                }

                @Override
                public void onGeoQueryError(DatabaseError error) {
                    Log.d("ERROR", error + "");
                }
            });


        }

        public void stopService () {
            if (isServiceRunning) {
                isServiceRunning = false;
                geoQuery.removeAllListeners();
            } else {
                Log.e ("BIDDALOY", "stopTimer request for a timer that isn't running");
            }
        }

        public boolean isServiceRunning() {
            return isServiceRunning;
        }

        public void foreground() {

            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            {
                startForeground(NOTIFICATION_ID, createNotificationForOreo());
            }
            else
            {
                startForeground(NOTIFICATION_ID, createNotification());
            }
        }

        public void background() {
            stopForeground(true);
        }

        private Notification createNotification() {
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder (this)
                    .setContentTitle("Monitoring is Activated")
                    .setContentText("Tap to return to the App")
                    .setSmallIcon(R.mipmap.ic_launcher);

            Intent resultIntent = new Intent (this, MainPageActivity.class);
            PendingIntent resultPendingIntent = PendingIntent.getActivity (this, 0, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            notificationBuilder.setContentIntent (resultPendingIntent);

            return (notificationBuilder.build());
        }

        private Notification createNotificationForOreo() {

            String NOTIFICATION_CHANNEL_ID = "com.example.backgeoservice";
            String channelName = "Background Geo Service";

            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, channelName, NotificationManager.IMPORTANCE_NONE);
            notificationChannel.setLightColor(Color.BLUE);
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(notificationChannel);

            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this,NOTIFICATION_CHANNEL_ID)
                    .setOngoing(true)
                    .setContentTitle("Monitoring is Activated")
                    .setContentText("Tap to return to the App")
                    .setSmallIcon(R.mipmap.ic_launcher);

            Intent resultIntent = new Intent (this, MainPageActivity.class);
            PendingIntent resultPendingIntent = PendingIntent.getActivity (this, 0, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            notificationBuilder.setContentIntent (resultPendingIntent);

            return notificationBuilder.build();
        }

        private void sendNotification(String mMSg, String content, int mId, String mStatus) {


            sendGeoDataToServer(mStatus, generateTimeStamp());
            Log.d("KEY_STATUS", mStatus);
            appSessionManager.updateGeoServerStatus(mStatus);

            String channelId = "com.example.geoalerts";
            NotificationCompat.Builder notification = new NotificationCompat.Builder(this, channelId);
            notification.setSmallIcon(R.mipmap.ic_launcher);
            Intent resultIntent = new Intent(this, MainPageActivity.class);
            PendingIntent resultPendingIntent = PendingIntent.getActivity(
                    this,
                    0,
                    resultIntent,
                    PendingIntent.FLAG_IMMUTABLE
            );
            notification.setContentIntent(resultPendingIntent);
            notification.setLargeIcon(BitmapFactory.decodeResource( getResources(), R.mipmap.ic_launcher ));
            notification.setContentTitle(mMSg);
            notification.setAutoCancel(true);
            notification.setContentText(content);

            try {
                Uri soundUri = Uri.parse("android.resource://" + getPackageName() + "/2131820545");
                Ringtone r = RingtoneManager.getRingtone(getApplicationContext(), soundUri);
                r.play();
            } catch (Exception e) {
                e.printStackTrace();
            }


            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                notificationManager.createNotificationChannel(new NotificationChannel(channelId, "Geo Alerts", NotificationManager.IMPORTANCE_DEFAULT));
            }
            notificationManager.notify(mId,notification.build());
        }

        @Override
        public void onConnected(Bundle bundle) {
            displayLocation();
            startLocationUpdate();
        }

        private void startLocationUpdate() {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest, this);

        }

        @Override
        public void onConnectionSuspended(int i) {
            mGoogleApiClient.connect();
        }

        @Override
        public void onConnectionFailed(ConnectionResult connectionResult) {

        }

        @Override
        public void onLocationChanged(Location location) {
            mLastLocation = location;
            displayLocation();
        }

        private void createLocationRequest() {
            mLocationRequest = LocationRequest.create();
            mLocationRequest.setInterval(UPDATE_INTERVAL);
            mLocationRequest.setFastestInterval(FATEST_INTERVAL);
            mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
            mLocationRequest.setSmallestDisplacement(DISPLACEMENT);
        }

        private void buildGoogleApiClient() {
            mGoogleApiClient = new GoogleApiClient.Builder(this)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .addApi(LocationServices.API)
                    .build();

            mGoogleApiClient.connect();
        }

        private void displayLocation() {
            if (ActivityCompat.checkSelfPermission( this, Manifest.permission.ACCESS_COARSE_LOCATION ) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission( this, Manifest.permission.ACCESS_FINE_LOCATION ) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            mLastLocation = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);

            if (mLastLocation!=null){
                final double latitude = mLastLocation.getLatitude();
                double longitude = mLastLocation.getLongitude();
                geoFire.setLocation("You", new GeoLocation(latitude, longitude), new GeoFire.CompletionListener(){
                    @Override
                    public void onComplete(String key, DatabaseError error) {
                        if (mLocationChangeListener != null) mLocationChangeListener.onLocationChange (mLastLocation);
                    }
                });

                saveLastLocation(latitude +", "+ longitude, generateTimeStamp());

            }else{
                Log.d("MRF","Can not get your location.");
            }
        }

        public void setLocationChangeListener (LocationChangeListener listener) {
            mLocationChangeListener = listener;
        }

        interface LocationChangeListener {
            void onLocationChange (Location pLocation);
        }

        private String generateTimeStamp() {
            Long tsLong = System.currentTimeMillis()/1000;
            String ts = tsLong.toString();

            return ts;
        }

        private void sendGeoDataToServer(String uStatus, String uTimeStamp) {

            ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL")).sendEnterExitData(
                    appSessionManager.getUserDetails().get("UserName"),
                    appSessionManager.getUserDetails().get("UserPass"),
                    appSessionManager.getUserDetails().get("UserCategory"),
                    uTimeStamp, uStatus
            ).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    if (response.isSuccessful()) {

                        Log.d("GEO", response.toString());

                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    Log.d("GEO", t.getMessage());

                }
            });
        }

        private void saveLastLocation(final String uGeo, final String uTimeStamp) {
            Log.d("STAMPTIME", uTimeStamp + " Hello");

            StringRequest stringRequest = new StringRequest(com.android.volley.Request.Method.POST, appSessionManager.getUserDetails().get("baseURL") + "api/live_location.php",
                    new com.android.volley.Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            Log.d("GEOLIVE", response.toString());
                        }
                    }, new com.android.volley.Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    error.printStackTrace();
                }
            }) {

                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<>();

                    params.put("category", appSessionManager.getUserDetails().get("UserCategory"));
                    params.put("id", appSessionManager.getUserDetails().get("userid"));
                    params.put("geo", uGeo);
                    params.put("timestamp", uTimeStamp);
                    return params;
                }
            };

            stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                    30000,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            Volley.newRequestQueue(this).add(stringRequest);
        }
    }
}
