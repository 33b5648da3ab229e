/*
 * Account status screen: fills a header with the company logo, the member's name and today's date,
 * then fires three independent requests, for account balances, income and expense, each filling
 * its own list through one generic loader. The replies can arrive in any order, and each list
 * updates or reports failure on its own. Without a network connection nothing is requested and
 * only a snackbar appears.
 */
package com.ixdelin.unionint.fragments.members;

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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.snackbar.Snackbar;
import com.ixdelin.unionint.Networks.ApiUtil.ApiUtils;
import com.ixdelin.unionint.Networks.Model.AccountStatusListModel;
import com.ixdelin.unionint.Networks.Model.IncomeBalaceReportDataModel;
import com.ixdelin.unionint.Networks.Remote.APIService;
import com.ixdelin.unionint.R;
import com.ixdelin.unionint.adapter.AccountStatusAdapter;
import com.ixdelin.unionint.helpers.CheckInternetConnection;
import com.ixdelin.unionint.store.AppSessionManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Account status: the member's account balances, income and expense, each in its own list.
 */
public class IncomeBalanceFragment extends Fragment {

    View mView;
    AppSessionManager appSessionManager;
    CheckInternetConnection checkInternetConnection;

    @BindView(R.id.img_IncomeStatusLogo) ImageView imageViewCompanyLogo;
    @BindView(R.id.txt_IncomeStatusCompanyName) TextView textViewCompanyName;
    @BindView(R.id.txt_IncomeStatusDate) TextView textViewDate;
    @BindView(R.id.rv_accountBlance) RecyclerView recyclerViewAccountBalance;
    @BindView(R.id.rv_incomeBlance) RecyclerView recyclerViewIncomeBalace;
    @BindView(R.id.rv_expenseBlance) RecyclerView recyclerViewExpenseBalace;

    /**
     * Kept as fields and handed to the adapters by reference; the loader fills them in place so
     * the adapters see the new rows.
     */
    private List<AccountStatusListModel> accountList = new ArrayList<>();
    private List<AccountStatusListModel> incomeList = new ArrayList<>();
    private List<AccountStatusListModel> expenseList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_income_balance, container, false);
        ButterKnife.bind(this, mView);
        appSessionManager = new AppSessionManager(getActivity());
        checkInternetConnection = new CheckInternetConnection();

        // The logo URL is the base URL plus "s/" plus the stored file name, with no separator
        // added: base B and file logo.png give Bs/logo.png. The app logo shows while loading and
        // when loading fails.
        Glide.with(getActivity())
                .load(appSessionManager.getUserDetails().get("baseURL") + "s/" + appSessionManager.getUserDetails().get("company_logo"))
                .apply(new RequestOptions().error(R.drawable.bridge_app_main_logo).placeholder(R.drawable.bridge_app_main_logo).fitCenter())
                .into(imageViewCompanyLogo);
        textViewCompanyName.setText(appSessionManager.getUserDetails().get("userFullName"));
        // Formats the device's current date as a two-digit day, short month name and four-digit
        // year in the default locale.
        textViewDate.setText("Date: " + new SimpleDateFormat("dd MMM, yyyy").format(Calendar.getInstance().getTime()));

        // The connection check decides whether any of the three requests is sent at all.
        if (checkInternetConnection.isInternetAvailable(getActivity())) {
            APIService apiService = ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"));
            String userId = appSessionManager.getUserDetails().get("userid");
            loadList(apiService.getIncomeStatus(userId), accountList, recyclerViewAccountBalance);
            loadList(apiService.getIncomeBalanceReportStatus(userId), incomeList, recyclerViewIncomeBalace);
            loadList(apiService.getExpenseBalanceReportStatus(userId), expenseList, recyclerViewExpenseBalace);
        } else {
            Snackbar.make(mView, "(*_*) Internet connection problem!", Snackbar.LENGTH_SHORT).show();
        }
        return mView;
    }

    /**
     * Accepts any reply type that extends IncomeBalaceReportDataModel, so all three endpoints
     * share one handler built on getError, getReport and getErrorReport.
     */
    private <T extends IncomeBalaceReportDataModel> void loadList(Call<T> call, final List<AccountStatusListModel> list, RecyclerView recyclerView) {
        // The adapter is attached before the call starts, so the list is in place, empty, while
        // the reply is awaited.
        final AccountStatusAdapter adapter = new AccountStatusAdapter(list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                if (response.isSuccessful()) {
                    if (response.body().getError() == 0) {
                        // Clearing first means a recreated view, which reuses these same list
                        // fields, shows the new report instead of appending to the old one.
                        list.clear();
                        list.addAll(response.body().getReport());
                        adapter.notifyDataSetChanged();
                    } else {
                        // A reply with a nonzero error field leaves the list unchanged and shows
                        // the server's message.
                        Toast.makeText(getActivity(), response.body().getErrorReport(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Log.e("ACCOUNT_STATUS", "Error :" + response.code());
                    Toast.makeText(getActivity(), "Error!", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                Log.d("ACCOUNT_STATUS", "onFailure: " + t.getMessage());
                Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
