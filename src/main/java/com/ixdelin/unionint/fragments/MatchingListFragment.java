/*
 * Shows a paged list of matching entries in a RecyclerView, fetched through a presenter and
 * appended page by page to one list that the adapter displays. onCreateView builds the session
 * store, a non-cancelable progress dialog and the presenter, and then initializedRecyclerView
 * binds the adapter, empties the list and requests offset 0. Each bottom-reached event from the
 * adapter raises the offset by 10 and requests the next page. The presenter answers through the
 * OnMatchingListDataView methods: the start and stop callbacks show and hide the dialog, data is
 * appended to the list, and messages become toasts.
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
import com.ixdelin.unionint.R;
import com.ixdelin.unionint.adapter.MatchingListAdapter;
import com.ixdelin.unionint.interfaces.OnMatchingListDataView;
import com.ixdelin.unionint.model.MatchingListModel;
import com.ixdelin.unionint.presenters.MatchingListPresenter;
import com.ixdelin.unionint.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

public class MatchingListFragment extends Fragment implements OnMatchingListDataView {

    private RecyclerView matchingListRecycler;
    private AppSessionManager appSessionManager;
    private MaterialDialog dialog;
    private MatchingListAdapter matchingListAdapter;
    private MatchingListPresenter matchingListPresenter;
    /**
     * Offset of the most recently requested page. It rises by 10 on every bottom-reached event as
     * soon as the event fires, not when the reply arrives.
     */
    private int loadMore = 0;
    /**
     * The list given to the adapter. Pages are appended here and the adapter is then told to
     * redraw.
     */
    private List<MatchingListModel> matchingList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_matching_list, container, false);

        //Find Id
        matchingListRecycler = view.findViewById(R.id.matchingListRecycler);
        appSessionManager = new AppSessionManager(getActivity());
        Log.d("user_id", appSessionManager.getUserDetails().get("userid"));

        //dialog bar
        dialog = new MaterialDialog.Builder(getContext())
                .title(getResources().getString(R.string.loading))
                .content(getResources().getString(R.string.pleaseWait))
                .progress(true, 0)
                .cancelable(false)
                .build();

        matchingListPresenter = new MatchingListPresenter(this);

        initializedRecyclerView();

        return view;
    }

    private void initializedRecyclerView() {
        matchingListAdapter = new MatchingListAdapter(getContext(), matchingList);
        matchingListRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        matchingListRecycler.setAdapter(matchingListAdapter);

        // First page: offset 0, sent as limit "0,10". A rebuilt view starts the list over.
        matchingList.clear();
        loadMore = 0;
        parseData(0);

        matchingListAdapter.setOnBottomReachedListener(new OnBottomReachedListener() {
            @Override
            public void onBottomReached(int position) {
                // The offset advances before the request goes out: the first bottom event asks for
                // "10,10", the second for "20,10", whether or not the earlier page arrived.
                loadMore = loadMore + 10;
                parseData(loadMore);
            }
        });
    }

    private void parseData(int loadMore) {
        String userId = appSessionManager.getUserDetails().get("userid");
        // The limit is sent as "offset,count" with a fixed count of 10; for example, an offset of
        // 20 gives "20,10".
        String limit = loadMore+","+10;
        matchingListPresenter.getMatchingList(userId, limit);
    }

    @Override
    public void onMatchingListResponseData(Object data) {
        // data must be a List. Its elements are taken as MatchingListModel without a check, and
        // the whole page is appended after the rows already shown.
        matchingList.addAll((List<MatchingListModel>) data);
        matchingListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onMatchingListStartLoading() {
        dialog.show();
    }

    @Override
    public void onMatchingListStopLoading() {
        dialog.dismiss();
    }

    @Override
    public void onMatchingListShowMessage(String errorMessage) {
        // Once the fragment is detached there is no activity to show a toast in, so the message is
        // dropped.
        if (!isAdded()) return;
        Toast.makeText(getActivity(), ""+errorMessage, Toast.LENGTH_SHORT).show();
    }
}
