/*
 * Shows the signed-in user's profile: company name and address, an image and a list of profile
 * entries. onCreateView looks up the views by id and opens ProfileEditActivity from the edit icon.
 * onResume calls loadProfileInfo, which, only when the session reports a login, fetches the
 * profile by the stored user id and fills those views. Both callbacks return early if the fragment
 * is no longer attached, because they rely on getContext, getActivity and the views.
 */
package com.ixdelin.unionint.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixdelin.unionint.Networks.ApiUtil.ApiUtils;
import com.ixdelin.unionint.R;
import com.ixdelin.unionint.activity.ProfileEditActivity;
import com.ixdelin.unionint.adapter.ProfileInfoAdapter;
import com.ixdelin.unionint.helpers.CheckInternetConnection;
import com.ixdelin.unionint.model.ProfileListModel;
import com.ixdelin.unionint.model.ProfileModel;
import com.ixdelin.unionint.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileFragment extends Fragment {

    private TextView companyName, companyDetails;
    private ImageView profileImg, editProfile;
    private RecyclerView profileRecycler;
    /**
     * Recreated on each successful load rather than updated.
     */
    ProfileInfoAdapter profileInfoAdapter;

    AppSessionManager appSessionManager;
    CheckInternetConnection checkInternetConnection;

    private List<ProfileListModel> profileList = new ArrayList<>();

    public ProfileFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View mView =  inflater.inflate(R.layout.fragment_profile, container, false);
        ButterKnife.bind(this, mView);

        appSessionManager = new AppSessionManager(getActivity());
        checkInternetConnection = new CheckInternetConnection();
        profileImg = mView.findViewById(R.id.profileImg);
        profileRecycler = mView.findViewById(R.id.profileRecycler);
        editProfile = mView.findViewById(R.id.editProfile);
        companyName = mView.findViewById(R.id.companyName);
        companyDetails = mView.findViewById(R.id.companyDetails);
        editProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent editIntent = new Intent(getContext(), ProfileEditActivity.class);
                startActivity(editIntent);
            }
        });

        return mView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the return from ProfileEditActivity, so edits made there
        // show up here.
        loadProfileInfo();
    }

    private void loadProfileInfo() {

        // When not logged in, no dialog is shown and the views keep their layout defaults.
        if (appSessionManager.isLoggedIn()) {
            final MaterialDialog progressDialog = new MaterialDialog.Builder(getContext())
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();

            // Uses a fixed base address instead of the session's baseURL used by the other
            // fragments here; the only parameter is the stored "userid".
            ApiUtils.getApiService("https://portal.example/private/").getProfileInfo(
                    appSessionManager.getUserDetails().get("userid")).enqueue(new Callback<ProfileModel>() {
                @Override
                public void onResponse(Call<ProfileModel> call, Response<ProfileModel> response) {
                    // The response can arrive after the user has left the screen, when getContext
                    // returns null and the views are gone.
                    if (!isAdded()) return;
                    if (response.isSuccessful()) {

                        // A successful HTTP response can still carry an application error: 0 means
                        // the data fields are filled, anything else shows getErrorReport.
                        if (response.body().getError() == 0) {

                            companyName.setText(response.body().getCompanyName());
                            companyDetails.setText(response.body().getCompanyAddress());

                            // The server returns a path relative to a fixed host, which is
                            // prefixed here to form the full image address.
                            String imageUrl = "https://portal.example/"+response.body().getImage();

                            // Shows the app logo while the image loads and a default user icon if
                            // the load fails.
                            RequestOptions requestOptions = new RequestOptions()
                                    .error(R.drawable.ic_user_male)
                                    .placeholder(R.drawable.bridge_app_main_logo).fitCenter();

                            Glide.with(getActivity()).load(imageUrl).apply(requestOptions).into(profileImg);

                            // profileList is replaced by the returned list, and a new adapter and
                            // layout manager are set on every load.
                            profileList = response.body().getProfiles();
                            profileInfoAdapter = new ProfileInfoAdapter(getContext(), profileList);
                            profileRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
                            profileRecycler.setAdapter(profileInfoAdapter);

                        } else {
                            // The ""+ prefix turns a null error report into the text "null"
                            // instead of passing null to makeText.
                            Toast.makeText(getContext(), ""+response.body().getErrorReport(), Toast.LENGTH_SHORT).show();
                        }
                        Log.e("SERVICE ", "Token send successfull");
                    } else {
                        Log.e("FCM_SERVICE", response.code() + ". token send fail");

                        // an unsuccessful response usually carries no body
                        String errorText = response.body() != null ? ""+response.body().getErrorReport() : "Error!";
                        Toast.makeText(getContext(), errorText, Toast.LENGTH_SHORT).show();
                    }
                    // Reached after both branches above, so the dialog closes whether or not the
                    // error code was 0.
                    progressDialog.dismiss();
                }

                @Override
                public void onFailure(Call<ProfileModel> call, Throwable t) {
                    if (!isAdded()) return;
                    progressDialog.dismiss();
                    Toast.makeText(getContext(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                    Log.e("FCM_SERVICE ", "token send fail");
                }
            });
        }
    }
}
