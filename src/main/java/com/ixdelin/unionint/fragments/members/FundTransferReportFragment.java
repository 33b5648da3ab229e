/*
 * Lists the logged-in user's fund transfer report rows a page at a time, filtered by a report type
 * picked from a spinner. On view creation it fetches the available types from a fixed endpoint and
 * fills the spinner. Each selection clears the list, resets the offset and builds a fresh adapter
 * whose bottom-reached callback asks for the next ten rows. Rows come from the session's baseURL
 * and are appended to dataModel, which the adapter shows directly. The list and the offset are
 * therefore state shared by the spinner listener, the paging callback and the network callbacks.
 */
package com.ixdelin.unionint.fragments.members;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixdelin.unionint.CallBack.OnBottomReachedListener;
import com.ixdelin.unionint.Networks.ApiUtil.ApiUtils;
import com.ixdelin.unionint.Networks.Model.FundTransferReportDataListModel;
import com.ixdelin.unionint.Networks.Model.FundTransferReportDataModel;
import com.ixdelin.unionint.R;
import com.ixdelin.unionint.adapter.FundTransferReportAdapter;
import com.ixdelin.unionint.helpers.CheckInternetConnection;
import com.ixdelin.unionint.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FundTransferReportFragment extends Fragment {

    @BindView(R.id.spnr_FundTransferReport)
    Spinner spinnerReportType;

    /**
     * Root view inflated in onCreateView and handed back to the framework.
     */
    View mView;

    @BindView(R.id.rv_fundTransfer)
    RecyclerView recyclerViewFundTransfer;
    private FundTransferReportAdapter mAdapter;
    /**
     * Shared with every adapter built in initializedFields: rows are appended here and the adapter
     * is told to refresh, so the list is cleared rather than replaced.
     */
    private List<FundTransferReportDataListModel> dataModel = new ArrayList<>();

    AppSessionManager appSessionManager;

    /**
     * Offset of the next page to request. It is set to 0 on each type change and raised by 10
     * before each further request, so three bottom-reached events ask for offsets 10, 20 and 30
     * after the first 0.
     */
    int loadMore = 0;
    /**
     * Id of the report type sent to the server, taken from fundOptIds for the picked spinner
     * position. It is "1" before any selection is made.
     */
    String selectedReportTypeId = "1";

    CheckInternetConnection checkInternetConnection;

    /**
     * Spinner labels and their ids, kept as parallel lists: index i of fundOptIds is the id for
     * the label at index i of fundOpt.
     */
    private List<String> fundOpt = new ArrayList<>();
    private List<String> fundOptIds = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        mView = inflater.inflate(R.layout.fragment_fund_transfer_report, container, false);

        appSessionManager = new AppSessionManager(getActivity());
        checkInternetConnection = new CheckInternetConnection();

        // Binding has to come before the listener below, since it is what fills spinnerReportType.
        ButterKnife.bind(this, mView);

        loadPaymentMethodOptions();

        // Fires once the spinner has an adapter with items and a position is selected, and that is
        // what starts each report load.
        spinnerReportType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Rows of the previous type are dropped so the new type starts from offset 0 on an
                // empty list.
                dataModel.clear();
                loadMore = 0;
                // The picked position is sent as the id listed at that position, since switched
                // off types are not listed.
                selectedReportTypeId = fundOptIds.get(spinnerReportType.getSelectedItemPosition());
                initializedFields();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        return mView;
    }

    /**
     * Fetches the report types and lists only entries whose "on" value is "1", showing underscores
     * in the name as spaces, so "A_B" becomes "A B".
     */
    private void loadPaymentMethodOptions() {
        if (checkInternetConnection.isInternetAvailable(getActivity())){
            Call<JsonObject> call = ApiUtils.getApiService("https://api.example/private/").getFundTransferMethods2();
            call.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    // A callback can arrive after the fragment has left its activity, when
                    // getActivity would be null, so nothing is touched then.
                    if (!isAdded()) return;
                    if (response.isSuccessful()) {

                        JsonArray jsonResponseData = response.body().get("forms").getAsJsonArray();

                        // An empty "forms" array leaves the spinner without an adapter, so no
                        // selection happens and no report is requested.
                        if (jsonResponseData.size() > 0){
                            // Cleared only once data is known to be present, so a repeated fetch
                            // replaces the options instead of adding to them.
                            fundOpt.clear();
                            fundOptIds.clear();

                            for (int i = 0; i < jsonResponseData.size(); i++) {
                                JsonObject addData = jsonResponseData.get(i).getAsJsonObject();

                                if (addData.get("on").getAsString().equals("1")){
                                    fundOpt.add(addData.get("Name").getAsString().replace("_"," "));
                                    fundOptIds.add(addData.get("id").getAsString());
                                }

                                spinnerReportType.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, fundOpt));
                            }
                        }
                    } else {
                        Log.e("FUND_TRANSFER_OPT", "Error :" + response.code());
                        Toast.makeText(getActivity(), "Error!", Toast.LENGTH_SHORT).show();
                    }
                }
                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    if (!isAdded()) return;
                    Log.e("FUND_TRANSFER_OPT", "Error : FUND TRANSFER METHODS");
                    Toast.makeText(getActivity(), "Error!", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            // Called from onCreateView, where getView() is still null and the inflated view has no
            // parent yet, so use the activity's root view
            Snackbar.make(getActivity().getWindow().getDecorView().getRootView(), "(*_*) Internet connection problem!", Snackbar.LENGTH_SHORT).show();
        }
    }

    /**
     * Runs on every spinner selection: it builds a new adapter and layout manager over the same
     * dataModel, loads offset 0 and registers paging on the new adapter.
     */
    private void initializedFields() {
        mAdapter = new FundTransferReportAdapter(dataModel, getActivity());
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerViewFundTransfer.setAdapter(mAdapter);
        recyclerViewFundTransfer.setLayoutManager(mLayoutManager);
        parseData(0);

        /*
         * Bottom load
         * */
        mAdapter.setOnBottomReachedListener(new OnBottomReachedListener() {
            @Override
            public void onBottomReached(int position) {
                loadMore += 10;
                parseData(loadMore);
            }
        });

    }

    /**
     * The parameter hides the field of the same name; this method only reads it to build the
     * range.
     */
    private void parseData(int loadMore){

        if (checkInternetConnection.isInternetAvailable(getActivity())){
            // Not cancelable, so the user cannot act on the list while a page loads; each callback
            // dismisses it.
            final MaterialDialog mDialog = new MaterialDialog.Builder(getActivity())
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();

            // The range argument is "offset,count", e.g. offset 20 gives "20,10". The type goes as
            // its id.
            Call<FundTransferReportDataModel> call = ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"))
                    .getFundTransferReport(appSessionManager.getUserDetails().get("userid"),loadMore+",10", selectedReportTypeId+"");

            call.enqueue(new Callback<FundTransferReportDataModel>() {
                @Override
                public void onResponse(Call<FundTransferReportDataModel> call, Response<FundTransferReportDataModel> response) {
                    if (!isAdded()) return;
                    if (response.isSuccessful()) {
                        // A nonzero error code in the body is read as no more rows for this type,
                        // so the list is left as it is.
                        if (response.body().getError() == 0){
                            dataModel.addAll(response.body().getReport());
                            // Refreshes the whole list, since the adapter is not told how many
                            // rows were inserted.
                            mAdapter.notifyDataSetChanged();
                        } else {
                            Toast.makeText(getActivity(), "Reached the limit!", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Log.e("FUND_TRAN_REPO", "Error :" + response.code());
                        Toast.makeText(getActivity(), "Error!", Toast.LENGTH_SHORT).show();
                    }
                    mDialog.dismiss();
                }
                @Override
                public void onFailure(Call<FundTransferReportDataModel> call, Throwable t) {
                    if (!isAdded()) return;
                    mDialog.dismiss();
                    Log.d("FUND_TRAN_REPO", "onFailure: " + t.getMessage());
                    Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            // getView is available here because parseData runs only from spinner and scroll
            // events, which happen after onCreateView has returned.
            Snackbar.make(getView(), "(*_*) Internet connection problem!", Snackbar.LENGTH_SHORT).show();
        }
    }

}
