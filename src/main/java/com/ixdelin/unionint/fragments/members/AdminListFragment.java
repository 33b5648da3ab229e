/*
 * Lists admins in a RecyclerView with a search box that filters the adapter as the user types.
 * onCreateView binds the views, creates the helpers, then calls initializedList, which wires the
 * adapter to the shared adminList and calls loadListData. loadListData fetches from the session's
 * "baseURL" and refills adminList in place. When offline, it shows a snackbar whose RETRY calls it
 * again. The adapter reports item taps back through onClickItemEvent, which opens
 * ComposeMailActivity for that receiver.
 */
package com.ixdelin.unionint.fragments.members;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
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
import com.ixdelin.unionint.Networks.ApiUtil.ApiUtils;
import com.ixdelin.unionint.Networks.Model.MemberAdminDataListModel;
import com.ixdelin.unionint.Networks.Model.MemberAdminDataModel;
import com.ixdelin.unionint.R;
import com.ixdelin.unionint.activity.ComposeMailActivity;
import com.ixdelin.unionint.adapter.MemberAdminListAdapter;
import com.ixdelin.unionint.helpers.CheckInternetConnection;
import com.ixdelin.unionint.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Passes itself to the adapter as the listener, so row taps arrive in onClickItemEvent.
 */
public class AdminListFragment extends Fragment implements MemberAdminListAdapter.onClickEventListner {


    @BindView(R.id.et_SearchAdmin)
    EditText editTextSearch;
    @BindView(R.id.rv_memberAdminList)
    RecyclerView recyclerViewMemberAdminList;
    View mView;

    AppSessionManager appSessionManager;
    CheckInternetConnection checkInternetConnection;

    private MemberAdminListAdapter adminListAdapter;
    /**
     * The adapter keeps this same list instance. Responses clear and refill it rather than
     * replacing it, so the adapter sees the new rows.
     */
    private List<MemberAdminDataListModel> adminList = new ArrayList<>();


    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {


        mView = inflater.inflate(R.layout.fragment_admin_list, container, false);

        // Binding has to come before initializedList, which uses editTextSearch and
        // recyclerViewMemberAdminList.
        ButterKnife.bind(this, mView);


        appSessionManager = new AppSessionManager(getActivity());
        checkInternetConnection = new CheckInternetConnection();
        // Must follow the creation of appSessionManager and checkInternetConnection, because
        // initializedList calls loadListData, which uses both.
        initializedList();

        return mView;
    }

    private void initializedList() {

        adminListAdapter = new MemberAdminListAdapter(adminList, getActivity(),this);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerViewMemberAdminList.setLayoutManager(manager);
        recyclerViewMemberAdminList.setItemAnimator(new DefaultItemAnimator());
        recyclerViewMemberAdminList.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        recyclerViewMemberAdminList.setAdapter(adminListAdapter);

        editTextSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit filters using the whole current text, not just the changed part.
                if (adminListAdapter != null)
                    adminListAdapter.getFilter().filter(editTextSearch.getText().toString());

            }
        });

        loadListData();

    }


    private void loadListData() {

        if (checkInternetConnection.isInternetAvailable(getActivity())) {


            final MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();

            // The base URL, user id and category all come from the session's user-details map.
            ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"))
                    .getAdminList(
                            appSessionManager.getUserDetails().get("userid"),
                            appSessionManager.getUserDetails().get("UserCategory")
                    ).enqueue(new Callback<MemberAdminDataModel>() {
                @Override
                public void onResponse(Call<MemberAdminDataModel> call, Response<MemberAdminDataModel> response) {

                    if (!isAdded()) return;
                    if (response.isSuccessful()) {

                        // When error is non-zero, nothing is shown and the current rows stay as
                        // they are. Only the dialog is dismissed.
                        if (response.body().getError() == 0) {


                            // Clearing before addAll replaces the rows, so a RETRY or a reload
                            // does not duplicate them.
                            adminList.clear();
                            adminList.addAll(response.body().getSearchResult());
                            adminListAdapter.notifyDataSetChanged();

                        }

                    } else {
                        Log.e("MEMBERADMIN", "Error :" + response.code());
                        Toast.makeText(getActivity(), "Error!", Toast.LENGTH_SHORT).show();
                    }

                    dialog.dismiss();
                }

                @Override
                public void onFailure(Call<MemberAdminDataModel> call, Throwable t) {
                    if (!isAdded()) return;
                    dialog.dismiss();
                    Log.d("MEMBERADMIN", "onFailure: " + t.getMessage());
                    Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                }
            });


        } else {

            // LENGTH_INDEFINITE keeps the message up until RETRY is tapped or it is replaced. It
            // is anchored on the window's root view.
            Snackbar snackbar = Snackbar
                    .make(getActivity().getWindow().getDecorView().getRootView(), "No internet connection!", Snackbar.LENGTH_INDEFINITE)
                    .setAction("RETRY", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // The retry runs the connectivity check again. If the device is still
                            // offline, a new snackbar appears.
                            loadListData();
                        }
                    });

            // Changing action button text color
            snackbar.setActionTextColor(Color.RED);

            // Changing message text color
            View sbView = snackbar.getView();
            // snackbar_text is the message TextView inside the Material snackbar layout.
            TextView textView = sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(Color.YELLOW);

            snackbar.show();

        }


    }


    /**
     * Starts ComposeMailActivity with ACTIONIDENTY set to "ADMINLIST" and the tapped row's id,
     * name and category as extras.
     */
    @Override
    public void onClickItemEvent(String receiverId, String receiverName, String receiverCategory) {

        Intent intent = new Intent(getActivity(), ComposeMailActivity.class);
        intent.putExtra("ACTIONIDENTY", "ADMINLIST");
        intent.putExtra("RECEIVERNAME",receiverName);
        intent.putExtra("RECEIVERCATEGORY",receiverCategory);
        intent.putExtra("RECEIVERID",receiverId);
        startActivity(intent);

    }
}
