/*
 * Shows a paged product list fetched from the server ten rows at a time. onCreateView inflates the
 * layout, binds the RecyclerView and creates the session and connectivity helpers that
 * initializedFields and parseData rely on. initializedFields then wires the adapter to
 * dataListModel, requests offset 0 and registers the bottom-reached listener. Each later request
 * asks for the offset after the last page received, appends the reply's search results to the
 * shared list and redraws. Requests carry the stored user name and category but not the password.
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
import com.ixdelin.unionint.Networks.Model.ProductListDataListModel;
import com.ixdelin.unionint.Networks.Model.ProductListDataModel;
import com.ixdelin.unionint.R;
import com.ixdelin.unionint.adapter.ProductListMLMAdapter;
import com.ixdelin.unionint.helpers.CheckInternetConnection;
import com.ixdelin.unionint.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProductListFragment extends Fragment {

    @BindView(R.id.rv_MLMProductList)
    RecyclerView recyclerViewProductList;
    View mView;
    private ProductListMLMAdapter mAdapter;
    /**
     * The list given to the adapter. Rows are only appended here, each time followed by
     * notifyDataSetChanged.
     */
    private List<ProductListDataListModel> dataListModel = new ArrayList<>();
    AppSessionManager appSessionManager;
    CheckInternetConnection checkInternetConnection;
    /**
     * Offset of the latest page that came back. It starts at 0 and grows by 10 only when the next
     * page arrives, giving offsets 0, 10, 20 and so on; a page that failed is asked for again.
     */
    int loadMore = 0;

    public ProductListFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_product_list, container, false);
        ButterKnife.bind(this, mView);
        this.appSessionManager = new AppSessionManager(getActivity());
        this.checkInternetConnection = new CheckInternetConnection();
        initializedFields();
        return mView;
    }

    private void initializedFields() {
        mAdapter = new ProductListMLMAdapter(dataListModel, getActivity());
        final LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerViewProductList.setAdapter(mAdapter);
        recyclerViewProductList.setLayoutManager(mLayoutManager);
        // Offset 0 is requested before the bottom-reached listener is registered.
        parseData(0);
        mAdapter.setOnBottomReachedListener(new OnBottomReachedListener() {
            @Override
            public void onBottomReached(int position) {
                parseData(loadMore + 10);
            }
        });
    }

    /**
     * The parameter shadows the field. The callbacks see the requested offset, and the field is
     * written only through ProductListFragment.this.
     */
    private void parseData(int loadMore) {
        if (checkInternetConnection.isInternetAvailable(getActivity())) {
            // A non-cancelable progress dialog is opened per request and closed by whichever
            // callback runs.
            final MaterialDialog progress = new MaterialDialog.Builder(getActivity())
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();
            ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL")).getProductList(
                    appSessionManager.getUserDetails().get("UserName"),
                    appSessionManager.getUserDetails().get("UserCategory"),
                    loadMore + "," + "10").enqueue(new Callback<ProductListDataModel>() {
                @Override
                public void onResponse(Call<ProductListDataModel> call, Response<ProductListDataModel> response) {
                    // The reply may arrive after the fragment is detached, when getActivity()
                    // would give the toasts no context.
                    if (!isAdded()) return;
                    if (response.isSuccessful()) {
                        // A non-zero error code is treated as the end of the list, and the offset
                        // is left unchanged.
                        if (response.body().getError() == 0) {
                            // Advances the stored offset to the page just received.
                            ProductListFragment.this.loadMore = loadMore;
                            dataListModel.addAll(response.body().getSearchResult());
                            mAdapter.notifyDataSetChanged();
                        } else {
                            Toast.makeText(getActivity(), "Reached the limit!", Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        // For a non-2xx status the code is logged, a toast is shown and no rows
                        // are added.
                        Log.e("PRODUCT_LIST", "Error :" + response.code());
                        Toast.makeText(getActivity(), "Error!", Toast.LENGTH_SHORT).show();
                    }
                    progress.dismiss();
                }

                @Override
                public void onFailure(Call<ProductListDataModel> call, Throwable t) {
                    if (!isAdded()) return;
                    // The dialog is closed first because no response callback follows a failure.
                    progress.dismiss();
                    Log.d("PRODUCT_LIST", "onFailure: " + t.getMessage());
                    Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                }
            });

        } else {
            // With no connection nothing is requested. The snackbar is anchored to the activity's
            // content view.
            Snackbar.make(getActivity().findViewById(android.R.id.content), "(*_*) Internet connection problem!", Snackbar.LENGTH_SHORT).show();
        }


    }
}
