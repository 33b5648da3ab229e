/*
 * Shows a two-column grid of country flags and opens TopUpActivity for the tapped country.
 * onCreateView builds the fixed flag list with getFlags before creating the adapter. It passes
 * this as the click listener, so taps arrive in onDashBoardItem with the row position.
 */
package com.ixdelin.unionint.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdelin.unionint.R;
import com.ixdelin.unionint.activity.TopUpActivity;
import com.ixdelin.unionint.adapter.FlagAdapter;
import com.ixdelin.unionint.interfaces.OnDashboardClickListener;
import com.ixdelin.unionint.model.FlagModel;

import java.util.ArrayList;
import java.util.List;

public class TopupFlagFragment extends Fragment implements OnDashboardClickListener {

    private RecyclerView flagRecycler;
    private List<FlagModel> flagModelList;
    private FlagAdapter flagAdapter;

    public TopupFlagFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View mView = inflater.inflate(R.layout.fragment_flag, container, false);
        flagRecycler = mView.findViewById(R.id.flagRecycler);
        // Must come before the adapter is constructed, since flagModelList is null until getFlags
        // assigns it.
        getFlags();
        flagAdapter = new FlagAdapter(getContext(), flagModelList, this);
        // Two columns, so the eight flags fill four rows.
        flagRecycler.setLayoutManager(new GridLayoutManager(getContext(),2));
        flagRecycler.setHasFixedSize(true);
        flagRecycler.setAdapter(flagAdapter);

        return mView;
    }

    /**
     * The third argument runs 0 to 7, matching each entry's index in the list.
     */
    private void getFlags() {
        flagModelList = new ArrayList<>();
        flagModelList.add(new FlagModel(R.drawable.malaysia, "Malaysia", 0, "MY"));
        flagModelList.add(new FlagModel(R.drawable.bd, "Bangladesh", 1, "BD"));
        flagModelList.add(new FlagModel(R.drawable.pak, "Pakistan", 2, "PK"));
        flagModelList.add(new FlagModel(R.drawable.india, "India", 3, "IN"));
        flagModelList.add(new FlagModel(R.drawable.indonesia, "Indonesia", 4, "ID"));
        flagModelList.add(new FlagModel(R.drawable.philippines, "Philippines", 5, "PH"));
        flagModelList.add(new FlagModel(R.drawable.nepal, "Nepal", 6, "NP"));
        flagModelList.add(new FlagModel(R.drawable.mayanmar, "Myanmar", 7, "MM"));
    }

    @Override
    public void onDashBoardItem(int position) {
        Intent topupIntent = new Intent(getContext(), TopUpActivity.class);
        // The position indexes flagModelList directly; for example, position 1 sends "Bangladesh"
        // as country and "BD" as countryCode.
        topupIntent.putExtra("country", flagModelList.get(position).getTitle());
        topupIntent.putExtra("countryCode", flagModelList.get(position).getIsoCode());
        startActivity(topupIntent);
    }
}
