/*
 * Shows a paged withdraw report in a list that grows as the user scrolls. onCreateView binds the
 * layout and builds the session and connection helpers. initializedFields then wires the adapter
 * to the shared row list, resets the offset, fetches the first page and registers the
 * bottom-reached listener that fetches each later page. parseData sends the stored base URL, user
 * name, password and category with an "offset,10" window, and on success appends the returned rows
 * and refreshes the adapter. Each request is preceded by a connection check and a non-cancelable
 * progress dialog.
 */
package com.ixdelin.unionint.fragments.members;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.snackbar.Snackbar;
import com.ixdelin.unionint.CallBack.OnBottomReachedListener;
import com.ixdelin.unionint.Networks.ApiUtil.ApiUtils;
import com.ixdelin.unionint.Networks.Model.WithdrawReportDataListModel;
import com.ixdelin.unionint.Networks.Model.WithdrawReportDataModel;
import com.ixdelin.unionint.R;
import com.ixdelin.unionint.adapter.WithdrawReportAdapter;
import com.ixdelin.unionint.helpers.CheckInternetConnection;
import com.ixdelin.unionint.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WithdrawReportFragment extends Fragment {

    View mView;
    AppSessionManager appSessionManager;
    CheckInternetConnection checkInternetConnection;
    /**
     * The adapter holds this same list. It is cleared when the view is built and then only grows
     * through addAll, so each page's rows add to the earlier ones.
     */
    private List<WithdrawReportDataListModel> dataListModel = new ArrayList<>();

    private WithdrawReportAdapter mAdapter;

    @BindView(R.id.rv_WithdrawReport)
    RecyclerView recyclerViewWithdrawReport;

    /**
     * Offset of the last page asked for. It grows by 10 on each bottom reach and goes back to 0
     * only in initializedFields. After three bottom reaches it is 30 and the request window is
     * "30,10".
     */
    int loadMore = 0;

    public WithdrawReportFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mView = inflater.inflate(R.layout.fragment_withdraw_report, container, false);
        ButterKnife.bind(this, mView);
        appSessionManager = new AppSessionManager(getActivity());
        checkInternetConnection = new CheckInternetConnection();

        initializedFields();

        return mView;
    }

    private void initializedFields() {
        mAdapter = new WithdrawReportAdapter(dataListModel,getActivity());
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerViewWithdrawReport.setAdapter(mAdapter);
        recyclerViewWithdrawReport.setLayoutManager(mLayoutManager);

        // The first page is fetched at offset 0 with the field reset, so the first bottom reach
        // asks for offset 10.
        dataListModel.clear();
        loadMore = 0;
        parseData(0);

        mAdapter.setOnBottomReachedListener(new OnBottomReachedListener() {
            @Override
            public void onBottomReached(int position) {
                // The field is advanced before the fetch, so each bottom reach asks for the page
                // after the previous one: 10, then 20, then 30.
                loadMore = loadMore+10;
                parseData(loadMore);
            }
        });

    }

    /**
     * The parameter shadows the field, so inside this method loadMore is the offset passed in, not
     * the field.
     */
    private void parseData(int loadMore) {
        if (checkInternetConnection.isInternetAvailable(getActivity())) {

            final MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();

            // Each value is read from the session's user details map by key, and baseURL picks the
            // API service the call is made on. The last argument joins the offset with the page
            // size 10, so offset 20 sends "20,10".
            Call<WithdrawReportDataModel> call = ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL")).getWithdrawReport(
                    appSessionManager.getUserDetails().get("UserName"),
                    appSessionManager.getUserDetails().get("UserPass"),
                    appSessionManager.getUserDetails().get("UserCategory"),
                    loadMore+",10");
            call.enqueue(new Callback<WithdrawReportDataModel>() {
                @Override
                public void onResponse(Call<WithdrawReportDataModel> call, Response<WithdrawReportDataModel> response) {
                    // Once the fragment is detached, getActivity() returns null, so the callback
                    // stops before the toasts and adapter update that need it.
                    if (!isAdded()) return;
                    if (response.isSuccessful()) {
                        // An error field of 0 means the page is appended. Any other value leaves
                        // the list as it is and shows the limit toast.
                        switch (response.body().getError()) {
                            case 0:

                                // Rows are added after the existing ones, so with pages of 10 rows
                                // the third page lands at positions 20 to 29.
                                dataListModel.addAll(response.body().getReport());
                                mAdapter.notifyDataSetChanged();

                                break;
                            default:
                                Toast.makeText(getActivity(), "Reached the limit!", Toast.LENGTH_SHORT).show();
                                break;
                        }
                    } else {
                        int statusCode = response.code();
                        Log.e("WITHDRAW_REPORT", "Error :" + statusCode);
                        Toast.makeText(getActivity(), "Error!", Toast.LENGTH_SHORT).show();
                    }
                    // This is reached after both a successful and a failed HTTP status, so the
                    // dialog closes after the list update or after the error toast.
                    dialog.dismiss();
                }

                @Override
                public void onFailure(Call<WithdrawReportDataModel> call, Throwable t) {
                    if (!isAdded()) return;
                    // Log error here since request failed
                    dialog.dismiss();
                    Log.d("WITHDRAW_REPORT", "onFailure: " + t.getMessage());
                    Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            // getView() is still null during the first load from onCreateView and the inflated view
            // has no parent yet, so use the activity's root view
            Snackbar snackbar = Snackbar.make(getActivity().getWindow().getDecorView().getRootView(), "(*_*) Internet connection problem!", Snackbar.LENGTH_SHORT);
            snackbar.show();
        }
    }


}
