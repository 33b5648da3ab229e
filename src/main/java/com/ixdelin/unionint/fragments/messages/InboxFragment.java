/*
 * Shows the inbox as a list that is reloaded on every resume and on pull-to-refresh. onCreateView
 * binds the layout, builds the session and connection helpers, hooks up the compose button and
 * refresh listener, and sets up the list with dividers and the adapter. The adapter reports item
 * taps back through onItemClickListner. downloadInboxData sends the stored base URL and
 * credentials with the value "100", and on success replaces the list contents with the returned
 * inbox. A tap on a message opens MailDetailsActivity with its ids, subject and sender, and the
 * compose button opens ComposeMailActivity.
 */
package com.ixdelin.unionint.fragments.messages;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.ixdelin.unionint.CallBack.CallFromInboxMessageList;
import com.ixdelin.unionint.Networks.ApiUtil.ApiUtils;
import com.ixdelin.unionint.Networks.Model.InboxDataListModel;
import com.ixdelin.unionint.Networks.Model.InboxDataModel;
import com.ixdelin.unionint.R;
import com.ixdelin.unionint.activity.ComposeMailActivity;
import com.ixdelin.unionint.activity.MailDetailsActivity;
import com.ixdelin.unionint.adapter.InboxMessageAdapter;
import com.ixdelin.unionint.helpers.CheckInternetConnection;
import com.ixdelin.unionint.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The fragment is its own click, refresh and list-item listener, so the swipe layout, the compose
 * button and the adapter all call back into this instance.
 */
public class InboxFragment extends Fragment implements View.OnClickListener,
        SwipeRefreshLayout.OnRefreshListener, CallFromInboxMessageList {

    View mView;

    @BindView(R.id.inbox_swipe_container)
    SwipeRefreshLayout refreshLayoutInbox;

    @BindView(R.id.recycler_view_for_inbox)
    RecyclerView recyclerViewInbox;

    @BindView(R.id.fab_compose_mail)
    FloatingActionButton fabComposemail;

    AppSessionManager appSessionManager;
    CheckInternetConnection checkInternetConnection;

    private InboxMessageAdapter imAdapter;
    /**
     * Rows shown by the adapter, which is built with this list. Downloads empty and refill it in
     * place rather than assigning a new list.
     */
    private List<InboxDataListModel> idlistModel = new ArrayList<>();
    /** Runs the delayed refresh; what it still holds is dropped when the view goes. */
    private final Handler refreshHandler = new Handler();


    public InboxFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mView = inflater.inflate(R.layout.fragment_inbox, container, false);
        ButterKnife.bind(this, mView);
        appSessionManager = new AppSessionManager(getActivity());
        checkInternetConnection = new CheckInternetConnection();

        fabComposemail.setOnClickListener(this);
        refreshLayoutInbox.setOnRefreshListener(this);

        initializedListFields();
        return mView;
    }

    void initializedListFields(){
        imAdapter = new InboxMessageAdapter(getActivity(), idlistModel, this);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerViewInbox.setLayoutManager(mLayoutManager);
        recyclerViewInbox.setItemAnimator(new DefaultItemAnimator());
        recyclerViewInbox.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        recyclerViewInbox.setAdapter(imAdapter);
    }


    @Override
    public void onClick(View clickView) {
        // Only the compose button is handled. Clicks from any other view fall through the switch
        // and do nothing.
        switch (clickView.getId()){
            case R.id.fab_compose_mail :
                Bundle extras = new Bundle();
                // ComposeMailActivity is started with ACTIONIDENTY set to "BLANK", the same extra
                // the outbox compose button sends.
                extras.putString("ACTIONIDENTY", "BLANK");
                Intent messageIntent = new Intent(getActivity(), ComposeMailActivity.class);
                messageIntent.putExtras(extras);
                startActivity(messageIntent);
                break;
        }


    }

    @Override
    public void onRefresh() {
        // The refresh spinner stays up for 2000 ms (2 s) and is hidden before downloading starts.
        // The download then shows its own blocking dialog. The Handler uses the looper of the
        // thread that made this fragment, the main thread.
        refreshHandler.postDelayed(new Runnable() {
            @Override public void run() {
                refreshLayoutInbox.setRefreshing(false);
                downloadInboxData();
            }
        }, 2000);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null token removes every pending message and runnable, so a refresh still waiting
        // out its 2 s delay never runs against the destroyed views.
        refreshHandler.removeCallbacksAndMessages(null);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on each resume, including the return from the compose or details screen, so the
        // list is fetched again each time the fragment comes back.
        downloadInboxData();
    }

    void downloadInboxData(){
        if (checkInternetConnection.isInternetAvailable(getActivity())) {

            final MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();

            // Credentials and base URL come from the session map by key, and the last argument is
            // the fixed string "100".
            Call<InboxDataModel> call = ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL")).getInboxData(
                    appSessionManager.getUserDetails().get("UserName"),
                    appSessionManager.getUserDetails().get("UserPass"),
                    appSessionManager.getUserDetails().get("UserCategory"),"100");

            call.enqueue(new Callback<InboxDataModel>() {
                @Override
                public void onResponse(Call<InboxDataModel> call, Response<InboxDataModel> response) {
                    // A detached fragment has no activity, so the callback returns before the
                    // toast or list update.
                    if (!isAdded()) return;
                    if (response.isSuccessful()) {
                        dialog.dismiss();
                        // Clearing first makes each download replace the shown rows, so two
                        // downloads in a row leave one copy of the inbox, not two.
                        idlistModel.clear();
                        idlistModel.addAll(response.body().getInbox());
                        imAdapter.notifyDataSetChanged();

                    } else {
                        dialog.dismiss();
                        int statusCode = response.code();
                        Log.e("INBOX", "Error :" + statusCode);
                        Toast.makeText(getActivity(), "Error!", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<InboxDataModel> call, Throwable t) {
                    if (!isAdded()) return;
                    // Log error here since request failed
                    dialog.dismiss();
                    Log.d("INBOX", "onFailure: " + t.getMessage());
                    Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            // Both callers shown here, onResume and the delayed refresh, run after onCreateView
            // has returned the layout, so getView() is set when this is reached.
            Snackbar snackbar = Snackbar.make(getView(), "(*_*) Internet connection problem!", Snackbar.LENGTH_SHORT);
            snackbar.show();
        }
    }

    @Override
    public void onItemClickListner(String messageId, String receiverId, String receiverCategory, String mailSubject, String senderName) {

        Bundle extras = new Bundle();
        // MSGCATEGORY is "inbox" here and "outbox" in OutboxFragment, and the other keys are the
        // same in both.
        extras.putString("MSGCATEGORY", "inbox");
        extras.putString("MESSAGEID", messageId);
        extras.putString("RECEIVERID", receiverId);
        extras.putString("RECEIVERCATEGORY", receiverCategory);
        extras.putString("MAILSUBJECT", mailSubject);
        extras.putString("SENDERNAME", senderName);

        Intent i = new Intent(getActivity(), MailDetailsActivity.class);
        i.putExtras(extras);
        startActivity(i);
    }
}
