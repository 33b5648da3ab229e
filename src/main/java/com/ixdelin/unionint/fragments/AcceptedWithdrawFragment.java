/*
 * Shows the user's accepted withdraw requests as a list that loads ten rows at a time.
 * onCreateView finds the RecyclerView and calls initializedFields, which attaches the adapter to
 * the shared acceptedWithdrawList, resets paging and requests the first page. The adapter's
 * bottom-reached listener then asks for the next page. parseData appends each page's rows to the
 * list and notifies the adapter, and loadMore records the offset of the last page that loaded.
 */
package com.ixdelin.unionint.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ixdelin.unionint.CallBack.OnBottomReachedListener;
import com.ixdelin.unionint.Networks.ApiUtil.ApiUtils;
import com.ixdelin.unionint.R;
import com.ixdelin.unionint.adapter.AcceptedWithdrawAdapter;
import com.ixdelin.unionint.helpers.CheckInternetConnection;
import com.ixdelin.unionint.model.AcceptedWithdrawListModel;
import com.ixdelin.unionint.model.AcceptedWithdrawModel;
import com.ixdelin.unionint.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AcceptedWithdrawFragment extends Fragment {

    private RecyclerView acceptedWithdrawRecycler;
    private AcceptedWithdrawAdapter acceptedWithdrawAdapter;
    private AppSessionManager appSessionManager;
    /**
     * Shared with the adapter by reference: parseData appends to this same list, and
     * notifyDataSetChanged makes the adapter redraw it.
     */
    private List<AcceptedWithdrawListModel> acceptedWithdrawList = new ArrayList<>();
    private CheckInternetConnection checkInternetConnection;
    /**
     * Offset of the most recent page that came back with an error of 0; the next page starts 10
     * rows past it.
     */
    private int loadMore = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_accepted_withdraw, container, false);

        acceptedWithdrawRecycler = view.findViewById(R.id.acceptedWithdrawRecycler);

        //variable initialize
        checkInternetConnection = new CheckInternetConnection();
        appSessionManager = new AppSessionManager(getContext());

        initializedFields();
        return view;
    }


    private void initializedFields() {
        acceptedWithdrawAdapter = new AcceptedWithdrawAdapter(acceptedWithdrawList,getContext());
        acceptedWithdrawRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        acceptedWithdrawRecycler.setAdapter(acceptedWithdrawAdapter);

        // The fragment instance and this list can outlive its view, so clearing and resetting here
        // makes a recreated view start again from the first page.
        acceptedWithdrawList.clear();
        loadMore = 0;
        parseData(0);

        acceptedWithdrawAdapter.setOnBottomReachedListener(new OnBottomReachedListener() {
            @Override
            public void onBottomReached(int position) {
                // For example, after the pages at 0 and 10 have loaded, loadMore is 10 and
                // reaching the bottom requests offset 20. loadMore moves only on success, so a
                // failed page is requested again the next time the bottom is reached.
                parseData(loadMore + 10);
            }
        });

    }

    /**
     * Requests up to ten rows starting at offset for the session's user id. The page goes out as
     * one "offset,10" string, so offset 20 becomes "20,10".
     */
    private void parseData(int offset) {
        if (checkInternetConnection.isInternetAvailable(getContext())) {
            MaterialDialog dialog = new MaterialDialog.Builder(getContext())
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();
            ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"))
                    .getAcceptedAgentWithdraw(
                            appSessionManager.getUserDetails().get("userid"),
                            offset+",10"
                    ).enqueue(new Callback<AcceptedWithdrawModel>() {
                @Override
                public void onResponse(Call<AcceptedWithdrawModel> call, Response<AcceptedWithdrawModel> response) {
                    if (!isAdded()) return;
                    if (response.isSuccessful()) {

                        // A non-zero error is taken to mean there are no more rows, so the toast
                        // says the limit was reached and nothing is appended.
                        if (response.body().getError() == 0) {
                            // Updated only here, after a successful page, so a failed page leaves
                            // paging where it was.
                            loadMore = offset;
                            acceptedWithdrawList.addAll(response.body().getAgentResult());
                            acceptedWithdrawAdapter.notifyDataSetChanged();
                        } else {
                            Toast.makeText(getContext(), "Reached the limit!", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Log.e("MATCHING_REPORT", "Error :" + response.code());
                        Toast.makeText(getContext(), "Error!", Toast.LENGTH_SHORT).show();
                    }
                    dialog.dismiss();
                }

                @Override
                public void onFailure(Call<AcceptedWithdrawModel> call, Throwable t) {
                    if (!isAdded()) return;
                    dialog.dismiss();
                    Log.d("AUTOCLUB_REPORT", "onFailure: " + t.getMessage());
                    Toast.makeText(getContext(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            Toast.makeText(getContext(), "(*_*) Internet connection problem!", Toast.LENGTH_SHORT).show();
        }
    }
}
