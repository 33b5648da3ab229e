/*
 * Lists ads for the logged-in user and opens one in AdViewActivity when an item is tapped.
 * onResume calls getAdlist each time the fragment becomes visible; getAdlist fetches the list and
 * swaps in a new AdListAdapter on the RecyclerView. The adapter reports taps back through the
 * OnAddItemClick callback getAddPosition, which passes the ad's id, URL, amount and link type as
 * extras. Nothing is requested while the session is logged out.
 */
package com.ixdelin.unionint.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ixdelin.unionint.Networks.ApiUtil.ApiUtils;
import com.ixdelin.unionint.R;
import com.ixdelin.unionint.activity.AdViewActivity;
import com.ixdelin.unionint.adapter.AdListAdapter;
import com.ixdelin.unionint.model.AdListModel;
import com.ixdelin.unionint.model.AdModel;
import com.ixdelin.unionint.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdViewFragment extends Fragment implements AdListAdapter.OnAddItemClick {

    private AdListAdapter adListAdapter;
    private RecyclerView adListRecycler;
    private List<AdListModel> adList = new ArrayList<>();
    AppSessionManager appSessionManager;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_ad_view, container, false);

        adListRecycler = view.findViewById(R.id.adListRecycler);


        //=======  Variable initialize ========
        appSessionManager = new AppSessionManager(getContext());

        return view;
    }

    /**
     * Reloading here rather than in onCreateView also refreshes the list when the user comes back
     * from AdViewActivity.
     */
    @Override
    public void onResume() {
        super.onResume();
        getAdlist();
    }

    private void getAdlist() {
        // When logged out there is no request, dialog or message, and the list keeps whatever it
        // showed before.
        if (appSessionManager.isLoggedIn()){
            MaterialDialog dialog = new MaterialDialog.Builder(getContext())
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();
            // Uses a fixed base address instead of the "baseURL" value stored in the session.
            ApiUtils.getApiService("https://backend.example/private/")
                    .getAdList(appSessionManager.getUserDetails().get("userid")).
                    enqueue(new Callback<AdModel>() {
                        @Override
                        public void onResponse(Call<AdModel> call, Response<AdModel> response) {
                            if (!isAdded()) return;
                            // HTTP 500 is checked first and shows the server's status message; the
                            // dialog is still dismissed below.
                            if (response.code()==500){
                                Toast.makeText(getContext(), response.message(), Toast.LENGTH_SHORT).show();
                            } else if(response.isSuccessful() && response.body() != null){
                                if (response.body().getError() == 0){
                                    // The field now refers to the response's own list, so the
                                    // clear() in the error branch of a later load empties that
                                    // list.
                                    adList = response.body().getAdsResult();
                                    adListAdapter = new AdListAdapter(getContext(), adList, AdViewFragment.this);
                                    adListRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
                                    adListRecycler.setAdapter(adListAdapter);
                                }else{
                                    Toast.makeText(getContext(), ""+response.body().getErrorReport(), Toast.LENGTH_SHORT).show();
                                    // On an API error the list is emptied and a fresh adapter is
                                    // set, so ads from an earlier load do not stay on screen.
                                    adList.clear();
                                    adListAdapter = new AdListAdapter(getContext(), adList, AdViewFragment.this);
                                    adListRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
                                    adListRecycler.setAdapter(adListAdapter);
                                }
                            }else {
                                // Reached for unsuccessful codes other than 500, or a success with
                                // no body. Retrofit leaves body() null on unsuccessful responses,
                                // so "No response.." is the usual toast here.
                                if (response.body()!=null){
                                    Toast.makeText(getContext(), ""+response.body().getErrorReport(), Toast.LENGTH_SHORT).show();
                                }else {
                                    Toast.makeText(getContext(), "No response..", Toast.LENGTH_SHORT).show();
                                }
                            }
                            dialog.dismiss();
                        }

                        @Override
                        public void onFailure(Call<AdModel> call, Throwable t) {
                            if (!isAdded()) return;
                            dialog.dismiss();
                            Toast.makeText(getContext(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                        }
                    });
        }
    }

    @Override
    public void getAddPosition(String id, String adURL, String money, String linkType) {
        Intent adLaunch = new Intent(getContext(), AdViewActivity.class);
        adLaunch.putExtra("url", adURL);
        adLaunch.putExtra("workId", id);
        adLaunch.putExtra("money", money);
        adLaunch.putExtra("linkType", linkType);
        startActivity(adLaunch);
    }
}
