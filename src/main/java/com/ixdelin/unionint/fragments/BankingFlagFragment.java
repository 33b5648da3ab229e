/*
 * Shows a two-column grid of eight country flags and opens a banking screen for the one tapped.
 * onCreateView builds the fixed list and hands it to a FlagAdapter, with this fragment as the
 * click listener. The adapter reports taps back through onDashBoardItem with the tapped position.
 * Position 1 goes to a dedicated activity and every other position to a shared one; both receive
 * the country's title and ISO code as extras.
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
import com.ixdelin.unionint.activity.BdMobileBankingActivity;
import com.ixdelin.unionint.activity.OtherCountryBankActivity;
import com.ixdelin.unionint.adapter.FlagAdapter;
import com.ixdelin.unionint.interfaces.OnDashboardClickListener;
import com.ixdelin.unionint.model.FlagModel;

import java.util.ArrayList;
import java.util.List;

public class BankingFlagFragment extends Fragment implements OnDashboardClickListener {

    private RecyclerView flagRecycler;
    private List<FlagModel> flagModelList;
    private FlagAdapter flagAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_flag, container, false);
        flagRecycler = view.findViewById(R.id.flagRecycler);
        // Must run before the adapter is built, since the adapter is given flagModelList and would
        // otherwise receive null.
        getFlags();
        flagAdapter = new FlagAdapter(getContext(), flagModelList, this);
        flagRecycler.setLayoutManager(new GridLayoutManager(getContext(),2));
        flagRecycler.setHasFixedSize(true);
        flagRecycler.setAdapter(flagAdapter);

        return view;
    }


    private void getFlags() {
        // Order matters: onDashBoardItem indexes this list by adapter position, so the Bangladesh
        // entry must stay at index 1. The third argument runs 0 to 7 in step with each entry's
        // index.
        flagModelList = new ArrayList<>();
        flagModelList.add(new FlagModel(R.drawable.malaysia, "Malaysia",0, "MY"));
        flagModelList.add(new FlagModel(R.drawable.bd, "Bangladesh",1, "BD"));
        flagModelList.add(new FlagModel(R.drawable.pak, "Pakistan",2, "PK"));
        flagModelList.add(new FlagModel(R.drawable.india, "India", 3, "IN"));
        flagModelList.add(new FlagModel(R.drawable.indonesia, "Indonesia",4, "ID"));
        flagModelList.add(new FlagModel(R.drawable.philippines, "Philippines", 5,"PH"));
        flagModelList.add(new FlagModel(R.drawable.nepal, "Nepal", 6,"NP"));
        flagModelList.add(new FlagModel(R.drawable.mayanmar, "Myanmar", 7,"MM"));
    }

    @Override
    public void onDashBoardItem(int position) {

        // Only index 1 gets its own activity. For example, tapping position 3 reads title "India"
        // and code "IN" and opens OtherCountryBankActivity.
        if(position==1){

            Intent intent = new Intent(getContext(), BdMobileBankingActivity.class);
            intent.putExtra("country", flagModelList.get(position).getTitle());
            intent.putExtra("countryCode", flagModelList.get(position).getIsoCode());
            startActivity(intent);

        }else{

            Intent intent = new Intent(getContext(), OtherCountryBankActivity.class);
            intent.putExtra("country", flagModelList.get(position).getTitle());
            intent.putExtra("countryCode", flagModelList.get(position).getIsoCode());
            startActivity(intent);

        }

    }

}
