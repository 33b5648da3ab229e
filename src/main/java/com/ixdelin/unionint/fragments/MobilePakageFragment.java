/*
 * Shows a fixed grid of five operators in two columns and opens the package details screen for the
 * one tapped. setOperator fills the list with a logo drawable, a name and an id string for each
 * operator, creates the adapter and registers this fragment as its click listener. onItemClick
 * maps the tapped position back to that same list and sends the operator's id as the "operatorId"
 * extra.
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

import com.android.volley.RequestQueue;
import com.ixdelin.unionint.R;
import com.ixdelin.unionint.activity.MobilePakageDetailsActivity;
import com.ixdelin.unionint.adapter.OperatorsAdapter;
import com.ixdelin.unionint.model.OperatorsModel;

import java.util.ArrayList;

public class MobilePakageFragment extends Fragment implements OperatorsAdapter.OnItemClickListner {
    private RecyclerView recyclerView;
    private OperatorsAdapter operatorsAdapter;
    private ArrayList<OperatorsModel> operatorsModels;
    private RequestQueue mRequestQueue;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_mobile_pakage, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view_list_data);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(),2));
        // A fresh list for every new view, so rebuilding the view never duplicates the five
        // entries.
        operatorsModels = new ArrayList<>();
        setOperator();
        return view;
    }

    private void setOperator(){
        // Each entry carries its own id string regardless of its place in the list; position 0
        // carries "4".
        operatorsModels.add(new OperatorsModel(R.drawable.airtel, "Airtel","4"));
        operatorsModels.add(new OperatorsModel(R.drawable.banglalink, "Banglalink","3"));
        operatorsModels.add(new OperatorsModel(R.drawable.grameenphone, "Grameenphone","1"));
        operatorsModels.add(new OperatorsModel(R.drawable.robi, "Robi","2"));
        operatorsModels.add(new OperatorsModel(R.drawable.teletalk, "Teletalk","5"));
        operatorsAdapter =new OperatorsAdapter(getContext(),operatorsModels);
        operatorsAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(operatorsAdapter);
    }

    @Override
    public void onItemClick(int position) {
        Intent intent = new Intent(getContext(), MobilePakageDetailsActivity.class);
        // The position indexes operatorsModels, the list the adapter was built from. For example,
        // tapping the third tile sends "1".
        intent.putExtra("operatorId", operatorsModels.get(position).getOperatorId());
        startActivity(intent);
    }
}
