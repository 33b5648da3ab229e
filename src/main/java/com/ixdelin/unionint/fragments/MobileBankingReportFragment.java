/*
 * Shows a paged report for the logged-in user by calling getTopupReport with type "3" against the
 * base URL stored in the session, and appends each page to the list the adapter shows.
 * initializedFields binds the adapter, clears the list, resets the offset and requests offset 0.
 * After that, each bottom-reached event asks for the page 10 past the last one that arrived.
 * parseData checks connectivity, shows a non-cancelable dialog and enqueues the call. The stored
 * offset moves only when a reply succeeds with error 0, so a failed or refused page is requested
 * again on the next bottom event.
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

public class MobileBankingReportFragment extends Fragment {

    private RecyclerView topUpReportRecycler;
    private AppSessionManager appSessionManager;
    /**
     * Checked before every page request; when offline, no request is made.
     */
    private CheckInternetConnection checkInternetConnection;
    private TopupReportAdapter topupReportAdapter;
    /**
     * Offset of the last page that came back. It grows by 10 each time the next page arrives.
     */
    private int loadMore = 0;
    /**
     * The list shared with the adapter. Each accepted page is appended after the rows already
     * shown.
     */
    private List<TopupReportListModel> topupReportList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_topup_report, container, false);

        //Find id.......
        topUpReportRecycler = view.findViewById(R.id.topUpReportRecycler);


        //initialized
        checkInternetConnection = new CheckInternetConnection();
        // The session store supplies both the user id and the base URL read in parseData.
        appSessionManager = new AppSessionManager(getContext());

        //initialized all fields
        initializedFields();

        return view;
    }

    /**
     * Loading happens only when the view is created, so returning to this screen with the view
     * still alive fetches nothing new.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    private void initializedFields(){
        topupReportAdapter = new TopupReportAdapter(topupReportList,getContext());
        topUpReportRecycler.setLayoutManager(new GridLayoutManager(getContext(),1));
        topUpReportRecycler.setAdapter(topupReportAdapter);

        // First page: offset 0, limit "0,10". A rebuilt view starts the list over.
        topupReportList.clear();
        loadMore = 0;
        parseData(0);

        topupReportAdapter.setOnBottomReachedListener(new OnBottomReachedListener() {
            @Override
            public void onBottomReached(int position) {
                // The page after the last one that came back: "30,10" once the page at 20 came.
                parseData(loadMore + 10);
            }
        });
    }

    /**
     * The parameter shadows the field of the same name. The field is written only after a
     * successful page, through the qualified this reference.
     */
    private void parseData(int loadMore){
        // When offline there is only a toast: no dialog is shown and the stored offset stays as it
        // was.
        if (checkInternetConnection.isInternetAvailable(getContext())) {
            MaterialDialog dialog = new MaterialDialog.Builder(getContext())
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();

            String userId = appSessionManager.getUserDetails().get("userid");
            // Sent as "offset,count"; for example, an offset of 20 gives "20,10".
            String limit = loadMore+","+10;
            String baseUrl = appSessionManager.getUserDetails().get("baseURL");
            ApiUtils.getApiService(baseUrl).getTopupReport(userId,"3",limit).enqueue(new Callback<TopupReportModel>() {
                @Override
                public void onResponse(Call<TopupReportModel> call, Response<TopupReportModel> response) {
                    if (!isAdded()) return;
                    if (response.isSuccessful()){
                        if (response.body().getError()==0){
                            // Records this page's offset so the next bottom event asks 10 further.
                            // For example, the reply for offset 10 sets the field to 10, and the
                            // next request is "20,10".
                            MobileBankingReportFragment.this.loadMore = loadMore;
                            topupReportList.addAll(response.body().getReport());
                            topupReportAdapter.notifyDataSetChanged();
                        }else {
                            // A nonzero error is reported as the end of the pages. The offset does
                            // not move, so another bottom event asks for the same page again.
                            Toast.makeText(getContext(), "Reached the limit!", Toast.LENGTH_SHORT).show();
                        }
                    }else {
                        Log.e("MATCHING_REPORT", "Error :" + response.code());
                        Toast.makeText(getContext(), "Error!", Toast.LENGTH_SHORT).show();
                    }
                    // The non-cancelable dialog is dismissed on every response path of a fragment
                    // still on its screen. onFailure dismisses it too.
                    dialog.dismiss();
                }

                @Override
                public void onFailure(Call<TopupReportModel> call, Throwable t) {
                    // A fragment that has left its screen returns here before touching the dialog
                    // or showing a toast.
                    if (!isAdded()) return;
                    dialog.dismiss();
                    Log.d("AUTOCLUB_REPORT", "onFailure: " + t.getMessage());
                    Toast.makeText(getContext(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                }
            });
        }else {
            Toast.makeText(getContext(), "(*_*) Internet connection problem!", Toast.LENGTH_SHORT).show();
        }
    }
}
