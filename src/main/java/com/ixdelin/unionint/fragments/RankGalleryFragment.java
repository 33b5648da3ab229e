/*
 * Shows a rank gallery list fetched from the server. onCreateView finds the RecyclerView and calls
 * loadRankGallery once per view creation. When online, that method fetches the list from the
 * session's base URL and, on a zero error code, builds a new adapter and layout over the result.
 * When offline it shows an indefinite snackbar whose RETRY action calls loadRankGallery again.
 */
package com.ixdelin.unionint.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.snackbar.Snackbar;
import com.ixdelin.unionint.Networks.ApiUtil.ApiUtils;
import com.ixdelin.unionint.R;
import com.ixdelin.unionint.adapter.RankGalleryAdapter;
import com.ixdelin.unionint.helpers.CheckInternetConnection;
import com.ixdelin.unionint.model.RankGalleryListModel;
import com.ixdelin.unionint.model.RankGalleryModel;
import com.ixdelin.unionint.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RankGalleryFragment extends Fragment {

    private RecyclerView rankRecycler;
    private RankGalleryAdapter rankGalleryAdapter;

    AppSessionManager appSessionManager;
    CheckInternetConnection checkInternetConnection;

    private List<RankGalleryListModel> rankGalleryList = new ArrayList<>();

    public RankGalleryFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View mView = inflater.inflate(R.layout.fragment_rank_gallery, container, false);
        appSessionManager = new AppSessionManager(getActivity());
        checkInternetConnection = new CheckInternetConnection();
        rankRecycler = mView.findViewById(R.id.rankRecycler);

        // Called from onCreateView, so the list is fetched when the view is created, not on every
        // resume as in NoticeFragment.
        loadRankGallery();

        return mView;
    }

    private void loadRankGallery() {
        if(checkInternetConnection.isInternetAvailable(getActivity())) {
            // Blocks interaction until a callback dismisses it; both outcomes of onResponse, and
            // onFailure, end with dismiss.
            final MaterialDialog progressDialog = new MaterialDialog.Builder(getActivity())
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();
            // The request takes no parameters; only the base URL comes from the session.
            ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL")).getRankGalleryList().enqueue(new Callback<RankGalleryModel>() {
                @Override
                public void onResponse(Call<RankGalleryModel> call, Response<RankGalleryModel> response) {
                    if (response.isSuccessful()) {
                        // HTTP success alone isn't enough: error 0 means getRankInfo holds the
                        // list, otherwise getErrorReport is shown in a toast.
                        if (response.body().getError() == 0) {

                            // The field is replaced with the returned list and a new adapter is
                            // created each time, so a retry starts from a fresh adapter.
                            rankGalleryList = response.body().getRankInfo();
                            rankGalleryAdapter = new RankGalleryAdapter(rankGalleryList, getActivity());
                            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
                            rankRecycler.setLayoutManager(mLayoutManager);
                            rankRecycler.setItemAnimator(new DefaultItemAnimator());
                            rankRecycler.setAdapter(rankGalleryAdapter);

                        } else {
                            Toast.makeText(getActivity(), response.body().getErrorReport(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Log.e("GENERATION", "Error :" + response.code());
                        Toast.makeText(getActivity(), "Error!", Toast.LENGTH_SHORT).show();
                    }
                    progressDialog.dismiss();
                }

                @Override
                public void onFailure(Call<RankGalleryModel> call, Throwable t) {
                    progressDialog.dismiss();
                    Log.d("GENERATION", "onFailure: " + t.getMessage());
                    Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            // Anchored to the activity's root view rather than the fragment's, and
            // LENGTH_INDEFINITE keeps it on screen until the user acts or it is replaced.
            Snackbar snackbar = Snackbar
                    .make(getActivity().getWindow().getDecorView().getRootView(), "No internet connection!", Snackbar.LENGTH_INDEFINITE)
                    .setAction("RETRY", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Retry reruns the whole connectivity check; if still offline, another
                            // snackbar is shown the same way.
                            loadRankGallery();
                        }
                    });
            snackbar.setActionTextColor(Color.RED);
            View sbView = snackbar.getView();
            // snackbar_text is the Material library's id for the snackbar's message view, looked
            // up here so its text colour can be changed.
            TextView textView = sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(Color.YELLOW);
            snackbar.show();
        }
    }
}
