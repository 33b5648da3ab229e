/*
 * Lists the logged-in user's free games ten at a time and opens a game screen when one is tapped.
 * On view creation it shows a chooser dialog that needs a choice. Picking free games builds the
 * adapter and loads the first page, while picking paid games shows a notice and closes the host
 * activity. Later pages are requested when the adapter reports that its bottom was reached. Rows
 * are appended to mModel, which the adapter and onItemClick both read by position.
 */
package com.ixdelin.unionint.fragments.members;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.snackbar.Snackbar;
import com.ixdelin.unionint.CallBack.OnBottomReachedListener;
import com.ixdelin.unionint.CallBack.RecycleViewItemClickListener;
import com.ixdelin.unionint.Networks.ApiUtil.ApiUtils;
import com.ixdelin.unionint.Networks.Model.FreeGameListDataListModel;
import com.ixdelin.unionint.Networks.Model.FreeGameListDataModel;
import com.ixdelin.unionint.R;
import com.ixdelin.unionint.activity.GameStartActivity;
import com.ixdelin.unionint.adapter.FreeGameListAdapter;
import com.ixdelin.unionint.helpers.CheckInternetConnection;
import com.ixdelin.unionint.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GamesFragment extends Fragment implements RecycleViewItemClickListener {

    /**
     * Root view inflated in onCreateView and returned to the framework.
     */
    View mView;

    AppSessionManager appSessionManager;
    CheckInternetConnection checkInternetConnection;

    @BindView(R.id.rv_free_game_list)
    RecyclerView recyclerViewFreeGameList;
    private FreeGameListAdapter mAdapter;
    /**
     * Backing list shared with the adapter; the positions passed to onItemClick index into it.
     */
    private List<FreeGameListDataListModel> mModel = new ArrayList<>();

    /**
     * Offset of the last page that came back. It starts at 0 and moves on by 10 only when the next
     * page arrives, so a page that failed is asked for again at the next bottom-reached event. It
     * is never reset in this fragment.
     */
    int loadMore = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        mView = inflater.inflate(R.layout.fragment_games, container, false);

        ButterKnife.bind(this, mView);
        appSessionManager = new AppSessionManager(getActivity());
        checkInternetConnection = new CheckInternetConnection();

        // Nothing is loaded until the user picks free games in this dialog.
        loadGameList();

        return mView;
    }

    void loadGameList(){
        final AlertDialog adchoseGameType = new AlertDialog.Builder(getActivity()).create();
        // Get the layout inflater
        LayoutInflater inflater = getActivity().getLayoutInflater();

        // Inflate and set the layout for the dialog
        // Pass null as the parent view because its going in the dialog layout
        View gameTypeView = inflater.inflate(R.layout.popup_free_paid_game, null);

        LinearLayout lnrGameFree = (LinearLayout) gameTypeView.findViewById(R.id.lnr_game_free);
        LinearLayout lnrGamePaid = (LinearLayout) gameTypeView.findViewById(R.id.lnr_game_paid);


        // Free games: set up the list and load offset 0, then close the chooser.
        lnrGameFree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initializedFields();
                adchoseGameType.dismiss();
            }
        });

        lnrGamePaid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Paid games: finishing the activity also removes this fragment, so no list is
                // ever shown.
                Toast.makeText(getActivity(), "Paid game not ready yet!", Toast.LENGTH_SHORT).show();
                getActivity().finish();
                adchoseGameType.dismiss();
            }
        });

        // Back presses and outside taps cannot close the chooser, so one of the two options has to
        // be picked.
        adchoseGameType.setCancelable(false);
        adchoseGameType.setView(gameTypeView);
        adchoseGameType.show();
    }

    /**
     * The adapter gets this fragment as its item click listener, which routes taps to onItemClick.
     */
    private void initializedFields() {
        mAdapter = new FreeGameListAdapter(mModel, getActivity(), this);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerViewFreeGameList.setAdapter(mAdapter);
        recyclerViewFreeGameList.setLayoutManager(mLayoutManager);
        parseData(0);

        /*
         * Bottom load
         * */
        mAdapter.setOnBottomReachedListener(new OnBottomReachedListener() {
            @Override
            public void onBottomReached(int position) {
                // Asks for the page after the last one that arrived: with loadMore at 20 this
                // requests "30,10".
                parseData(loadMore + 10);
            }
        });
    }

    /**
     * The offset parameter hides the field; the range sent is "offset,10", so "0,10" for the first
     * page.
     */
    private void parseData(int loadMore) {
        if (checkInternetConnection.isInternetAvailable(getActivity())) {
            final MaterialDialog mDialog = new MaterialDialog.Builder(getActivity())
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();

            Call<FreeGameListDataModel> call = ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"))
                    .getFreeGameList(appSessionManager.getUserDetails().get("userid"), loadMore + ",10");

            call.enqueue(new Callback<FreeGameListDataModel>() {
                @Override
                public void onResponse(Call<FreeGameListDataModel> call, Response<FreeGameListDataModel> response) {
                    // Skips all work once the fragment is detached, since getActivity would then
                    // be null.
                    if (!isAdded()) return;
                    if (response.isSuccessful()) {
                        // A nonzero error code means the server sent no games, so both the row
                        // list and the offset stay unchanged.
                        if (response.body().getError() == 0){
                            // Qualified because the parameter hides the field; the field now
                            // records this page's offset.
                            GamesFragment.this.loadMore = loadMore;
                            mModel.addAll(response.body().getGamesInfo());
                            mAdapter.notifyDataSetChanged();
                        } else {
                            Toast.makeText(getActivity(), "Reached the limit!", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Log.e("FREE_GAME_LIST", "Error :" + response.code());
                        Toast.makeText(getActivity(), "Error!", Toast.LENGTH_SHORT).show();
                    }
                    mDialog.dismiss();
                }

                @Override
                public void onFailure(Call<FreeGameListDataModel> call, Throwable t) {
                    if (!isAdded()) return;
                    mDialog.dismiss();
                    Log.d("FREE_GAME_LIST", "onFailure: " + t.getMessage());
                    Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                }
            });

        } else {
            Snackbar.make(getView(), "(*_*) Internet connection problem!", Snackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onItemClick(int position) {

        // position comes from the adapter and must be a valid index into mModel.
        FreeGameListDataListModel items = mModel.get(position);

        // The game's code, title, time, last time and image go to GameStartActivity as extras
        // under these keys.
        Intent intent = new Intent(getActivity(), GameStartActivity.class);
        intent.putExtra("GID",items.getCode());
        intent.putExtra("GNAME",items.getTitle());
        intent.putExtra("GTIME",items.getTime());
        intent.putExtra("GVALIDATY",items.getLastTime());
        intent.putExtra("GIMAGE",items.getImage());
        getActivity().startActivity(intent);
    }
}
