/*
 * Shows the signed-in company's logo, name and a date heading above a paged list of auto club
 * bonus rows. onCreateView binds views and fills the header, then initializedFields attaches the
 * adapter and requests the first page at offset 0. When the adapter reports the bottom was
 * reached, the next page is asked for at loadMore + 10. A successful page appends to dataModel and
 * moves loadMore to that offset. Each request shows a non-cancelable progress dialog, closed when
 * the callback runs while the fragment is still added.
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

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.snackbar.Snackbar;
import com.ixdelin.unionint.CallBack.OnBottomReachedListener;
import com.ixdelin.unionint.Networks.ApiUtil.ApiUtils;
import com.ixdelin.unionint.Networks.Model.AutoClubDataListModel;
import com.ixdelin.unionint.Networks.Model.AutoClubDataModel;
import com.ixdelin.unionint.R;
import com.ixdelin.unionint.adapter.AutoClubBonusListAdapter;
import com.ixdelin.unionint.helpers.CheckInternetConnection;
import com.ixdelin.unionint.store.AppSessionManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AutoClubFragment extends Fragment {

    View mView;

    AppSessionManager appSessionManager;
    CheckInternetConnection checkInternetConnection;

    @BindView(R.id.img_AutoClubLogo)
    ImageView imageViewCompanyLogo;
    @BindView(R.id.txt_AutoClubCompanyName)
    TextView textViewCompanyName;
    @BindView(R.id.txt_AutoClubDate)
    TextView textViewDate;
    @BindView(R.id.rv_autoClubList)
    RecyclerView recyclerViewAutoClubList;

    private AutoClubBonusListAdapter mAdapter;

    /**
     * Grows by appending each page's rows; nothing in this class clears it, so pages accumulate in
     * request order.
     */
    private List<AutoClubDataListModel> dataModel = new ArrayList<>();

    /**
     * Offset of the last page the server accepted, starting at 0 and changed only on a successful
     * page. For example, once offset 10 succeeds, the next bottom reach asks for 20; if 20 fails,
     * the next bottom reach asks for 20 again.
     */
    int loadMore = 0;

    public AutoClubFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_auto_club, container, false);
        ButterKnife.bind(this, mView);
        appSessionManager = new AppSessionManager(getActivity());
        checkInternetConnection = new CheckInternetConnection();

        // The logo URL is the session baseURL followed by "s/" and the company_logo value; the app
        // logo drawable is shown while loading and if the load fails.
        Glide.with(getActivity())
                .load(appSessionManager.getUserDetails().get("baseURL") +
                        "s/" + appSessionManager.getUserDetails().get("company_logo"))
                .apply(new RequestOptions()
                        .error(R.drawable.bridge_app_main_logo)
                        .placeholder(R.drawable.bridge_app_main_logo)
                        .fitCenter())
                .into(imageViewCompanyLogo);
        textViewCompanyName.setText(appSessionManager.getUserDetails().get("userFullName"));
        // currentDate formats a full day, month and year, so the heading carries the day as well
        // as the month.
        textViewDate.setText("FOR THE MONTH OF " + currentDate());
        initializedFields();
        return mView;
    }

    /**
     * SimpleDateFormat without a locale formats with the device's default locale and time zone, so
     * the month abbreviation follows the device language.
     */
    private String currentDate() {
        Date date = Calendar.getInstance().getTime();
        SimpleDateFormat stdDateFormat = new SimpleDateFormat("dd MMM, yyyy");
        String stdDate = stdDateFormat.format(date);
        return stdDate;
    }

    private void initializedFields() {
        // The adapter is created with dataModel, the list that parseData later appends to before
        // calling notifyDataSetChanged.
        mAdapter = new AutoClubBonusListAdapter(dataModel, getActivity());
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerViewAutoClubList.setAdapter(mAdapter);
        recyclerViewAutoClubList.setLayoutManager(mLayoutManager);
        // First page; offset 0 asks for the first ten rows.
        parseData(0);
        mAdapter.setOnBottomReachedListener(new OnBottomReachedListener() {
            @Override
            public void onBottomReached(int position) {
                // Uses loadMore, not a running counter, so the offset advances only after a page
                // has been accepted.
                parseData(loadMore + 10);
            }
        });
    }

    /**
     * The server receives a limit string of offset and page size, e.g. offSet 20 sends "20,10".
     */
    private void parseData(int offSet) {
        // Without a connection no request or dialog is made and only a Snackbar is shown on the
        // activity content view; loadMore stays unchanged.
        if (checkInternetConnection.isInternetAvailable(getActivity())) {
            MaterialDialog materialDialog = new MaterialDialog.Builder(getActivity())
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();
            ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL")).
                    getAutoClubBonusList(
                            appSessionManager.getUserDetails().get("UserName"),
                            appSessionManager.getUserDetails().get("UserPass"),
                            appSessionManager.getUserDetails().get("UserCategory"),
                            offSet + "," + "10"
                    ).enqueue(new Callback<AutoClubDataModel>() {
                @Override
                public void onResponse(Call<AutoClubDataModel> call, Response<AutoClubDataModel> response) {
                    // The callback can arrive after the fragment is detached, when getActivity
                    // would be null; it returns early in that case.
                    if (!isAdded()) return;
                    if (response.isSuccessful()) {
                        // Error code 0 means the page carries rows; any other code is taken as the
                        // end of the list.
                        if (response.body().getError() == 0) {
                            // Recorded only here, so the next bottom reach continues from this
                            // page.
                            loadMore = offSet;
                            dataModel.addAll(response.body().getReport());
                            mAdapter.notifyDataSetChanged();
                        } else {
                            Toast.makeText(getActivity(), "Reached the limit!", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Log.e("MATCHING_REPORT", "Error :" + response.code());
                        Toast.makeText(getActivity(), "Error!", Toast.LENGTH_SHORT).show();
                    }
                    // Reached on success, end of list and HTTP error alike, so the dialog closes
                    // on every path through onResponse.
                    materialDialog.dismiss();
                }

                @Override
                public void onFailure(Call<AutoClubDataModel> call, Throwable t) {
                    if (!isAdded()) return;
                    materialDialog.dismiss();
                    Log.d("AUTOCLUB_REPORT", "onFailure: " + t.getMessage());
                    Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                }
            });
        } else
            Snackbar.make(getActivity().findViewById(android.R.id.content), "(*_*) Internet connection problem!", Snackbar.LENGTH_SHORT).show();
    }


}
