/*
 * Lists search results and hands each tap back to the caller as a row position, leaving the caller
 * to find the item in its own list.
 */
package com.ixdelin.unionint.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdelin.unionint.CallBack.RecycleViewItemClickListener;
import com.ixdelin.unionint.Networks.Model.SearchDataModel;
import com.ixdelin.unionint.R;

import java.util.List;

/**
 * Rows of SearchActivity: name and id; a tap reports the row position.
 */
public class SearchResultAdapter extends RecyclerView.Adapter<SearchResultAdapter.MyViewHolder> {

    /**
     * Held by reference; the position passed to the listener indexes into this same list.
     */
    private List<SearchDataModel> searchList;
    private RecycleViewItemClickListener listener;

    public SearchResultAdapter(List<SearchDataModel> searchList, RecycleViewItemClickListener listener) {
        this.searchList = searchList;
        this.listener = listener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_send_to_search, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        SearchDataModel mModel = searchList.get(position);
        // Example: name X and user x1 show as "X (x1)".
        holder.textViewName.setText(mModel.getName() + " (" + mModel.getUser() + ")");
        holder.textViewID.setText("ID: " + mModel.getId());
        // Reads the holder's position at tap time rather than the bound position, so it stays
        // right after rows shift; it can be RecyclerView.NO_POSITION (-1) while a layout update is
        // pending.
        holder.itemView.setOnClickListener(v -> listener.onItemClick(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return searchList.size();
    }

    /**
     * Reuses the row_send_to_search layout and its two text view ids.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView textViewName, textViewID;

        public MyViewHolder(View itemView) {
            super(itemView);
            textViewName = itemView.findViewById(R.id.txt_rowSendTo_Name);
            textViewID = itemView.findViewById(R.id.txt_rowSendTo_ID);
        }
    }
}
