/*
 * Shows a list of notices fetched from the server in a RecyclerView. onCreateView binds the view,
 * creates the connectivity and session helpers, and wires the adapter to the fragment's single
 * ndlModel list. onResume then calls downloadNoticeData, which, when online, requests notices with
 * the stored credentials and refills that same list in place. Row taps come back through
 * RecyclerviewItemClickForNotice and show the tapped notice's fields in a toast.
 */
package com.ixdelin.unionint.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.snackbar.Snackbar;
import com.ixdelin.unionint.CallBack.RecyclerviewItemClickForNotice;
import com.ixdelin.unionint.Networks.ApiUtil.ApiUtils;
import com.ixdelin.unionint.Networks.Model.NoticeDataListModel;
import com.ixdelin.unionint.Networks.Model.NoticeDataModel;
import com.ixdelin.unionint.R;
import com.ixdelin.unionint.adapter.NoticeListAdapter;
import com.ixdelin.unionint.helpers.CheckInternetConnection;
import com.ixdelin.unionint.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NoticeFragment extends Fragment implements RecyclerviewItemClickForNotice {

    private View mView;
    /**
     * Filled by ButterKnife.bind in onCreateView, so it must not be read before that call.
     */
    @BindView(R.id.rv_noticeList)
    RecyclerView recyclerViewNoticeList;

    /**
     * Shared with the adapter by reference; it is only cleared and refilled, never reassigned, so
     * the adapter keeps seeing the current data.
     */
    private List<NoticeDataListModel> ndlModel = new ArrayList<>();
    private NoticeListAdapter nlAdapter;
    private CheckInternetConnection checkInternetConnection;
    private AppSessionManager appSessionManager;

    public NoticeFragment() { }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mView = inflater.inflate(R.layout.fragment_notice, container, false);
        // Must run before initializedFields, which dereferences recyclerViewNoticeList.
        ButterKnife.bind(this, mView);
        checkInternetConnection = new CheckInternetConnection();
        appSessionManager = new AppSessionManager(getActivity());
        initializedFields();
        return mView;
    }

    private void initializedFields() {
        // Passing this makes the fragment the adapter's click listener, which is how taps reach
        // onItemClick.
        nlAdapter = new NoticeListAdapter(getActivity(), ndlModel, this);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerViewNoticeList.setLayoutManager(mLayoutManager);
        recyclerViewNoticeList.setItemAnimator(new DefaultItemAnimator());
        recyclerViewNoticeList.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        recyclerViewNoticeList.setAdapter(nlAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the list is fetched again each time the fragment returns to the
        // foreground, not only when it is first created.
        downloadNoticeData();
    }

    void downloadNoticeData() {
        if(checkInternetConnection.isInternetAvailable(getActivity())) {
            // Not cancelable, so the user waits until a callback dismisses it; both the success
            // and error paths of onResponse, and onFailure, call dismiss.
            final MaterialDialog progressDialog = new MaterialDialog.Builder(getActivity())
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();
            // The base URL and the three credential values all come from the stored user details
            // map; the final "100" is sent as given.
            ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL")).getNoticeData(
                    appSessionManager.getUserDetails().get("UserName"),
                    appSessionManager.getUserDetails().get("UserPass"),
                    appSessionManager.getUserDetails().get("UserCategory"),
                    "100").enqueue(new Callback<NoticeDataModel>() {
                @Override
                public void onResponse(Call<NoticeDataModel> call, Response<NoticeDataModel> response) {
                    if (response.isSuccessful()) {
                        // Clearing before addAll replaces the old notices instead of appending, so
                        // repeated resumes don't duplicate rows.
                        ndlModel.clear();
                        ndlModel.addAll(response.body().getNotice());
                        nlAdapter.notifyDataSetChanged();
                    } else {
                        Log.e("NOTICELIST", "Error :" + response.code());
                        Toast.makeText(getActivity(), "Error!", Toast.LENGTH_SHORT).show();
                    }
                    progressDialog.dismiss();
                }

                @Override
                public void onFailure(Call<NoticeDataModel> call, Throwable t) {
                    progressDialog.dismiss();
                    Log.d("NOTICELIST", "onFailure: " + t.getMessage());
                    Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            // When offline, no request is made and the list keeps whatever it showed before.
            Snackbar.make(getView(), "(*_*) Internet connection problem!", Snackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onItemClick(String noticeId, String empId, String sendingDate) {
        // Joins the three values passed by the adapter with " // " into one short toast.
        Toast.makeText(getActivity(), "Notice ID: "+noticeId+" // Employee ID: "+empId+" // Sending Date: "+sendingDate, Toast.LENGTH_SHORT).show();
    }
}
