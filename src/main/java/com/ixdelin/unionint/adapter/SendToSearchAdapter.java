/*
 * Lists the receivers of a search by name and id and reports a tap as the row position, which the
 * caller resolves against the same list.
 */
package com.ixdelin.unionint.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdelin.unionint.CallBack.RecycleViewItemClickListener;
import com.ixdelin.unionint.Networks.Model.SendToSearchDataModel;
import com.ixdelin.unionint.R;

import java.util.List;

/**
 * Lists the receivers found by SearchUserActivity; a tap reports the row position.
 */
public class SendToSearchAdapter extends RecyclerView.Adapter<SendToSearchAdapter.MyViewHolder> {

    /**
     * Stored by reference, not copied; positions passed to the listener index into it.
     */
    private List<SendToSearchDataModel> searchList;
    private Context context;
    private RecycleViewItemClickListener listener;

    public SendToSearchAdapter(List<SendToSearchDataModel> searchList, Context context, RecycleViewItemClickListener listener) {
        this.searchList = searchList;
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the parent's context and attachToRoot false, since the RecyclerView
        // attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_send_to_search, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        SendToSearchDataModel mModel = searchList.get(position);
        holder.textViewName.setText(mModel.getName());
        // The id comes from getID, a differently named getter than the one SearchResultAdapter's
        // model offers.
        holder.textViewID.setText("ID: " + mModel.getID());
        // The position is read when the tap happens, so a row moved after binding reports where it
        // is now; RecyclerView.NO_POSITION (-1) is possible during a pending layout.
        holder.itemView.setOnClickListener(v -> listener.onItemClick(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return searchList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView textViewName, textViewID;

        public MyViewHolder(View itemView) {
            super(itemView);
            textViewName = itemView.findViewById(R.id.txt_rowSendTo_Name);
            textViewID = itemView.findViewById(R.id.txt_rowSendTo_ID);
        }
    }
}
