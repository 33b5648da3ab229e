/*
 * Shows matching records in a RecyclerView, one row per MatchingListModel, with five text fields
 * per row. The list given to the constructor is held by reference, so the count and rows follow
 * later changes to it once the adapter is notified. Binding the last position calls the
 * bottom-reached listener, so the caller can load another page and add it.
 */
package com.ixdelin.unionint.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdelin.unionint.CallBack.OnBottomReachedListener;
import com.ixdelin.unionint.R;
import com.ixdelin.unionint.model.MatchingListModel;

import java.util.List;

public class MatchingListAdapter extends RecyclerView.Adapter<MatchingListAdapter.MatchingListViewHolder> {
    private Context context;
    /**
     * Backs both getItemCount and onBindViewHolder, and positions index straight into it.
     */
    private List<MatchingListModel> matchingList;
    private OnBottomReachedListener onBottomReachedListener;

    public MatchingListAdapter(Context context, List<MatchingListModel> matchingList) {
        this.context = context;
        this.matchingList = matchingList;
    }

    /**
     * Must be called before the last row is bound, because onBindViewHolder calls the listener
     * without a null check.
     */
    public void setOnBottomReachedListener(OnBottomReachedListener onBottomReachedListener){

        this.onBottomReachedListener = onBottomReachedListener;
    }

    @NonNull
    @Override
    public MatchingListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_matching_list,parent, false);
        return new MatchingListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MatchingListViewHolder holder, int position) {
        // Fires each time the final row is bound, including when it is bound again after scrolling
        // back. With a list of 10, binding position 9 reports 9. The callback runs before the
        // row's text is set.
        if (position == matchingList.size() -1){
            onBottomReachedListener.onBottomReached(position);
        }
        MatchingListModel model = matchingList.get(position);
        // Each getter result goes to setText unchanged, so the model's values decide exactly what
        // text appears.
        holder.matchingSL.setText(model.getSerial());
        holder.matchingTotal.setText(model.getMatching());
        holder.perMatching.setText(model.getPerMatching());
        holder.matchingAmmount.setText(model.getAmount());
        holder.matchingDate.setText(model.getDate());
    }

    @Override
    public int getItemCount() {
        return matchingList.size();
    }


    /**
     * Looks up its five TextViews once when the holder is created, so binding only has to set
     * text.
     */
    public class MatchingListViewHolder extends RecyclerView.ViewHolder {
        private TextView matchingSL, matchingTotal, perMatching, matchingAmmount, matchingDate;
        public MatchingListViewHolder(@NonNull View itemView) {
            super(itemView);
            matchingSL = itemView.findViewById(R.id.matchingSL);
            matchingTotal = itemView.findViewById(R.id.matchingTotal);
            perMatching = itemView.findViewById(R.id.perMatching);
            matchingAmmount = (TextView) itemView.findViewById(R.id.matchingAmmount);
            matchingDate = (TextView) itemView.findViewById(R.id.matchingDate);
        }
    }
}
