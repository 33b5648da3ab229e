/*
 * Contact tab: on creation it tells the host which tab is showing, fetches the company contact
 * details into its layout through a static loader that other screens share, and sends the back
 * button to the home tab instead of leaving. The fetch is asynchronous, so until the reply arrives
 * the text views keep whatever the layout gives them.
 */
package com.ixdelin.unionint.bottomNav.afterLogin;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.gson.JsonObject;
import com.ixdelin.unionint.Networks.ApiUtil.ApiUtils;
import com.ixdelin.unionint.R;
import com.ixdelin.unionint.activity.baseNavigationActivities.BottomNavFragmentSelectEventListener;
import com.ixdelin.unionint.store.AppSessionManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Contact tab of the member area: the company's contact details from api/institute.php.
 */
public class ContactAfterLoginBottomNav extends Fragment {

    BottomNavFragmentSelectEventListener fragmentSelectListener;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement BottomNavFragmentSelectEventListener; any other host
        // throws ClassCastException here.
        fragmentSelectListener = (BottomNavFragmentSelectEventListener) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.layout_company_contact, container, false);
        // Runs on every view creation, so the host is told again each time the tab is rebuilt.
        fragmentSelectListener.onFragmentSelected("CONTACT");
        loadCompanyContact(rootView, new AppSessionManager(getActivity()).getUserDetails().get("baseURL"));

        // Registered with this fragment as lifecycle owner, so the callback intercepts back only
        // while the fragment is started and is removed when it is destroyed.
        getActivity().getOnBackPressedDispatcher().addCallback(this,
                new OnBackPressedCallback(true) {
                    @Override
                    public void handleOnBackPressed() {
                        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                        // Pop-style animations make the return to home look like going back rather
                        // than forward.
                        ft.setCustomAnimations(R.anim.nav_default_pop_enter_anim, R.anim.nav_default_exit_anim);
                        ft.replace(R.id.base_nav_after_login, new Home_after_loginBottomNav());
                        ft.commit();
                    }
                });
        return rootView;
    }

    /**
     * Fills the contact layout (layout_company_contact) from api/institute.php; also used by
     * ContactUs.
     */
    public static void loadCompanyContact(View root, String baseURL) {
        // The reply arrives later on the main thread and the views are looked up in root at that
        // moment, so root must still hold the contact layout.
        ApiUtils.getApiService(baseURL).getConpanyInfo().enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // Needs both an HTTP success and an error field of 0; otherwise a toast is shown
                // and the fields stay as they were.
                if (response.isSuccessful() && response.body().get("error").getAsInt() == 0) {
                    JsonObject body = response.body();
                    ((TextView) root.findViewById(R.id.contact_company_name)).setText(body.get("institute_name").getAsString());
                    ((TextView) root.findViewById(R.id.contact_company_address)).setText("Address: " + body.get("institute_address").getAsString());
                    ((TextView) root.findViewById(R.id.contact_company_phone)).setText("Phone: " + body.get("institute_phone").getAsString());
                    ((TextView) root.findViewById(R.id.contact_company_email)).setText("Email: " + body.get("institute_email").getAsString());
                    ((TextView) root.findViewById(R.id.contact_company_website)).setText("Website: " + body.get("institute_website").getAsString());
                } else {
                    Toast.makeText(root.getContext(), "Something went wrong.", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // Network failures get a different toast text, ending in "!", and the cause is
                // logged under the CONTACT tag.
                Toast.makeText(root.getContext(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                Log.d("CONTACT", "onFailure: " + t.getMessage());
            }
        });
    }
}
