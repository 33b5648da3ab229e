/*
 * Shows a paged top-up report, fetched ten rows at a time and appended to one list.
 * initializedFields attaches the adapter to topupReportList, requests the first page at offset 0,
 * and registers a bottom-reached listener that requests the next page. The field loadMore holds
 * the offset of the last page that loaded with error 0. parseData sends that offset and the page
 * size together as one "offset,10" string.
 */
package com.ixdelin.unionint.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ixdelin.unionint.Networks.ApiUtil.ApiUtils;
import com.ixdelin.unionint.R;
import com.ixdelin.unionint.adapter.TopupReportAdapter;
import com.ixdelin.unionint.helpers.CheckInternetConnection;
import com.ixdelin.unionint.interfaces.OnBottomReachedListener;
import com.ixdelin.unionint.model.TopupReportListModel;
import com.ixdelin.unionint.model.TopupReportModel;
import com.ixdelin.unionint.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TopupReportFragment extends Fragment {

    private AppSessionManager appSessionManager;
    private CheckInternetConnection checkInternetConnection;
    /**
     * Offset of the last page loaded; advanced only inside a successful callback.
     */
    private int loadMore = 0;
    private List<TopupReportListModel> topupReportList = new ArrayList<>();
    private TopupReportAdapter topupReportAdapter;
    private RecyclerView topUpReportRecycler;

    public TopupReportFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View mView = inflater.inflate(R.layout.fragment_topup_report, container, false);
        topUpReportRecycler = mView.findViewById(R.id.topUpReportRecycler);
        checkInternetConnection = new CheckInternetConnection();
        appSessionManager = new AppSessionManager(getContext());
        initializedFields();

        return mView;
    }

    private void initializedFields() {
        topupReportAdapter = new TopupReportAdapter(topupReportList, getContext());
        topUpReportRecycler.setLayoutManager(new GridLayoutManager(getContext(), 1));
        topUpReportRecycler.setAdapter(topupReportAdapter);
        // Resets the list and offset before the first page, so a recreated view doesn't start with
        // rows kept from the previous one.
        topupReportList.clear();
        loadMore = 0;
        parseData(0);

        topupReportAdapter.setOnBottomReachedListener(new OnBottomReachedListener() {
            @Override
            public void onBottomReached(int position) {
                // Asks for the page after the last one loaded: with loadMore at 0 this sends
                // "10,10", and after that page loads the next call sends "20,10".
                parseData(loadMore+10);
            }
        });
    }

    /**
     * The parameter shadows the loadMore field; the field takes this value only once a page
     * arrives with error 0.
     */
    private void parseData(int loadMore) {
        if(checkInternetConnection.isInternetAvailable(getContext())) {
            final MaterialDialog progressDialog = new MaterialDialog.Builder(getContext())
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();

            // The second argument "1" is sent as given; the third packs offset and count, e.g.
            // offset 20 gives "20,10".
            ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL")).getTopupReport(
                    appSessionManager.getUserDetails().get("userid"),
                    "1",
                    ""+loadMore+",10").enqueue(new Callback<TopupReportModel>() {
                @Override
                public void onResponse(Call<TopupReportModel> call, Response<TopupReportModel> response) {
                    if (!isAdded()) return;
                    if (response.isSuccessful()) {
                        if (response.body().getError() == 0) {
                            // Because the offset is recorded only here, a failed page or a
                            // non-zero error leaves it unchanged, and the next bottom reach
                            // requests the same offset again.
                            TopupReportFragment.this.loadMore = loadMore;
                            // Appends rather than replaces, so earlier pages stay above the new
                            // rows.
                            topupReportList.addAll(response.body().getReport());
                            topupReportAdapter.notifyDataSetChanged();
                        } else {
                            // Any non-zero error code is reported as the end of the data, and the
                            // list is left unchanged.
                            Toast.makeText(getContext(), "Reached the limit!", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Log.e("MATCHING_REPORT", "Error :" + response.code());
                        Toast.makeText(getContext(), "Error!", Toast.LENGTH_SHORT).show();
                    }
                    progressDialog.dismiss();
                }

                @Override
                public void onFailure(Call<TopupReportModel> call, Throwable t) {
                    if (!isAdded()) return;
                    progressDialog.dismiss();
                    Log.d("AUTOCLUB_REPORT", "onFailure: " + t.getMessage());
                    Toast.makeText(getContext(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            // When offline, no request is made and the offset is not advanced.
            Toast.makeText(getContext(), "(*_*) Internet connection problem!", Toast.LENGTH_SHORT).show();
        }
    }
}
