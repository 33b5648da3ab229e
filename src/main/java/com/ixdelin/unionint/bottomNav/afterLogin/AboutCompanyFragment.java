/*
 * Shows the company's about-us text and the installed app version on a bottom-navigation screen
 * after login. onAttach keeps the host activity as a BottomNavFragmentSelectEventListener, and
 * onCreateView reports "ABOUT" to it. onCreateView then reads the version name from the package
 * manager and calls companyBasicInfo, which fetches the text from the session's base URL and
 * renders it as HTML. A back-press callback tied to the view's lifecycle replaces this fragment
 * with Home_after_loginBottomNav in the base_nav_after_login container. The listener must be set
 * in onAttach before onCreateView uses it.
 */
package com.ixdelin.unionint.bottomNav.afterLogin;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.afollestad.materialdialogs.MaterialDialog;
import com.facebook.FacebookSdk;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.JsonObject;
import com.ixdelin.unionint.Networks.ApiUtil.ApiUtils;
import com.ixdelin.unionint.R;
import com.ixdelin.unionint.activity.baseNavigationActivities.BottomNavFragmentSelectEventListener;
import com.ixdelin.unionint.helpers.CheckInternetConnection;
import com.ixdelin.unionint.store.AppSessionManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AboutCompanyFragment extends Fragment {

    /**
     * Host activity, cast in onAttach; onCreateView calls it without a null check, so it must be
     * set by then.
     */
    BottomNavFragmentSelectEventListener fragmentSelectListener;
    private String companyText;
    private TextView aboutCompany,version_name_show;
    CheckInternetConnection internetConnection;
    AppSessionManager appSessionManager;
    /**
     * Starts empty, so the label reads "Version Name: " with nothing after it if the package
     * lookup fails.
     */
    String versionName = "";

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        try {
            fragmentSelectListener =  (BottomNavFragmentSelectEventListener)activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement onSomeEventListener");
        }

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView =  inflater.inflate(R.layout.fragment_about_company, container, false);

        //Variable initialize
        internetConnection = new CheckInternetConnection();
        appSessionManager = new AppSessionManager(getActivity());
        aboutCompany = rootView.findViewById(R.id.aboutCompany);
        version_name_show = rootView.findViewById(R.id.version_name);

        // Tells the host which bottom-nav tab is active, each time the view is created.
        fragmentSelectListener.onFragmentSelected("ABOUT");


        // Looks up this app's own package through the application context held by the Facebook
        // SDK; flag 0 asks for no extra package details.
        PackageManager manager = FacebookSdk.getApplicationContext().getPackageManager();
        PackageInfo info = null;
        try {
            info = manager.getPackageInfo(
                    FacebookSdk.getApplicationContext().getPackageName(), 0
            );
            versionName = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Placed after the try block so the label is set whether or not the lookup succeeded.
        version_name_show.setText("Version Name: " + versionName);

        //Calling the method
        companyBasicInfo();


        // Registered with the view's lifecycle owner, so the callback is dropped when this view is
        // destroyed and does not pile up when the view is recreated. Passing true enables it at
        // once, so it overrides the default back behaviour while the view is live.
        getActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(),
                new OnBackPressedCallback(true) {
                    @Override
                    public void handleOnBackPressed() {
                        FragmentManager fm = getActivity().getSupportFragmentManager();
                        FragmentTransaction ft = fm.beginTransaction();
                        ft.setCustomAnimations(R.anim.nav_default_pop_enter_anim,R.anim.nav_default_exit_anim);
                        // Replaces rather than pops: a new home fragment is created each time, and
                        // this transaction is not added to the back stack.
                        ft.replace(R.id.base_nav_after_login,new Home_after_loginBottomNav());
                        ft.commit();
                    }
                }
        );

        return rootView;
    }

    /**
     * Shows a non-cancelable progress dialog, enqueues the company-info request and fills
     * aboutCompany when the response's "error" field is 0. Each callback path dismisses the
     * dialog. Without a connection it only shows a snackbar and makes no request.
     */
    void companyBasicInfo(){
        if (internetConnection.isInternetAvailable(getActivity())){
            final MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();
            // The base URL is the value stored in the session's user details under "baseURL", so
            // the endpoint depends on what was saved there.
            ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL")).getConpanyInfo().enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    if (response.isSuccessful()){
                        JsonObject body = response.body();
                        // An "error" of 0 means success; any other value is reported as wrong
                        // login information, and the text already on screen stays unchanged.
                        if (body.get("error").getAsInt() == 0){
                            companyText = body.get("about_us").getAsString();
                            // Html.fromHtml(String) is deprecated from API 24 (N). The compact
                            // mode separates block elements with single line breaks.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                aboutCompany.setText(Html.fromHtml(companyText, Html.FROM_HTML_MODE_COMPACT));
                            } else {
                                aboutCompany.setText(Html.fromHtml(companyText));
                            }
                        }else{
                            Log.e("HOME","Wrong Login Information");
                            Toast.makeText(getActivity(), "Wrong Login Information!", Toast.LENGTH_SHORT).show();
                        }
                        dialog.dismiss();
                    }else{
                        dialog.dismiss();
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    dialog.dismiss();
                    Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                    Log.d("HOME", "onFailure: " + t.getMessage());
                }
            });
        }else{
            Snackbar.make(getActivity().findViewById(android.R.id.content),"(*_*) Internet connection problem!",Snackbar.LENGTH_SHORT).show();
        }
    }




}
