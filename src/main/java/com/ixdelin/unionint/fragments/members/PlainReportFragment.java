/*
 * Base for report screens that show the rows of one API call in a RecyclerView. onCreateView
 * builds the adapter over the shared rows list and starts the first load. parseData then sends the
 * subclass's request through a service built from the session's "baseURL" and appends whatever
 * rows() returns; a null result shows errorReport instead. For paged subclasses, each time the
 * adapter reports its bottom the offset moves on by 10 and the next page is fetched. reload()
 * clears everything and starts again at offset 0.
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

import com.afollestad.materialdialogs.MaterialDialog;
import com.ixdelin.unionint.Networks.ApiUtil.ApiUtils;
import com.ixdelin.unionint.Networks.Remote.APIService;
import com.ixdelin.unionint.R;
import com.ixdelin.unionint.adapter.ReportRowAdapter;
import com.ixdelin.unionint.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A report of rows from one APIService call. Paged reports ask for "offset,10" and load the next
 * page when the last row binds; the others load once.
 */
public abstract class PlainReportFragment<M, T> extends Fragment {

    RecyclerView recyclerView;
    AppSessionManager appSessionManager;
    /**
     * The list handed to the adapter in onCreateView: parseData appends to it and reload clears
     * it, each followed by notifyDataSetChanged.
     */
    final List<T> rows = new ArrayList<>();
    ReportRowAdapter<T> adapter;
    /**
     * Offset of the last page asked for. It runs 0, 10, 20 as the bottom is reached, and reload
     * sets it back to 0.
     */
    int loadMore = 0;

    abstract ReportRowAdapter<T> adapter(List<T> rows);

    /**
     * Builds the call for one page; limit is the text "offset,10", for example "20,10" for the
     * third page. Subclasses that do not page may ignore it.
     */
    abstract Call<M> request(APIService api, String limit);

    /** The rows of an answer, or null when it reports an error. */
    abstract List<T> rows(M body);

    abstract String errorReport(M body);

    /**
     * Subclasses return true to fetch more rows whenever the adapter reports its bottom; by
     * default a report loads once.
     */
    boolean paged() {
        return false;
    }

    /**
     * Reads a value stored for the logged-in user; appSessionManager is only set in onCreateView,
     * so calls must come after that.
     */
    String session(String key) {
        return appSessionManager.getUserDetails().get(key);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.fragment_report_list, container, false);
        appSessionManager = new AppSessionManager(getActivity());
        recyclerView = mView.findViewById(R.id.rv_reportList);
        // The adapter exists before the first request, so each page can be appended to it as it
        // arrives.
        adapter = adapter(rows);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        if (paged()) {
            adapter.setOnBottomReachedListener(position -> {
                loadMore += 10;
                parseData(loadMore);
            });
        }
        // The first page always starts at offset 0, whether or not the report is paged.
        parseData(0);
        return mView;
    }

    /**
     * Clearing and notifying before the new request keeps stale rows off the screen while the
     * first page loads again.
     */
    void reload() {
        rows.clear();
        adapter.notifyDataSetChanged();
        loadMore = 0;
        parseData(0);
    }

    void parseData(int offset) {
        // The dialog is modal and cannot be cancelled; both onResponse and onFailure dismiss it.
        final MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                .title(getResources().getString(R.string.loading))
                .content(getResources().getString(R.string.pleaseWait))
                .progress(true, 0)
                .cancelable(false)
                .show();
        // A new service is built for each request from the session's base URL, and the page size
        // is fixed at 10.
        request(ApiUtils.getApiService(session("baseURL")), offset + ",10").enqueue(new Callback<M>() {
            @Override
            public void onResponse(Call<M> call, Response<M> response) {
                if (response.isSuccessful() && response.body() != null) {
                    List<T> page = rows(response.body());
                    if (page != null) {
                        rows.addAll(page);
                        adapter.notifyDataSetChanged();
                    } else {
                        Toast.makeText(getActivity(), errorReport(response.body()), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // A non-2xx code or an empty body is only logged and toasted; the rows already
                    // shown are kept.
                    Log.e("REPORT", "Error :" + response.code());
                    Toast.makeText(getActivity(), "Error!", Toast.LENGTH_SHORT).show();
                }
                dialog.dismiss();
            }

            @Override
            public void onFailure(Call<M> call, Throwable t) {
                dialog.dismiss();
                Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
