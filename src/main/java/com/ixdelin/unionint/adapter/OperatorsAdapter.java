/*
 * Shows mobile operators as logo and name tiles in the shared layout_sub_dashboard row. The click
 * listener is not passed to the constructor but set afterwards through setOnItemClickListener.
 * Every bound row calls the stored listener with the row's position at the time of the tap.
 */
package com.ixdelin.unionint.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdelin.unionint.R;
import com.ixdelin.unionint.model.OperatorsModel;

import java.util.ArrayList;

/**
 * Mobile operators with their logos; a tap reports the row's position.
 */
public class OperatorsAdapter extends RecyclerView.Adapter<OperatorsAdapter.OperatorHolder> {
    private Context context;
    private ArrayList<OperatorsModel> operatorsModels;
    /**
     * Set only by setOnItemClickListener. Each row's click handler calls it directly, so it has to
     * be set before any row can be tapped.
     */
    private OnItemClickListner onItemClickListner;

    /**
     * Receives an index into the list given to the constructor, not an operator id.
     */
    public interface OnItemClickListner {
        void onItemClick(int position);
    }

    public OperatorsAdapter(Context context, ArrayList<OperatorsModel> operatorsModels) {
        this.context = context;
        this.operatorsModels = operatorsModels;
    }

    /**
     * Replaces any earlier listener. Rows bound before this call still read the field when they
     * are tapped, so they use the new listener.
     */
    public void setOnItemClickListener(OnItemClickListner onItemClickListner) {
        this.onItemClickListner = onItemClickListner;
    }

    @NonNull
    @Override
    public OperatorHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Uses the same tile layout and view ids as FlagAdapter.
        return new OperatorHolder(LayoutInflater.from(context).inflate(R.layout.layout_sub_dashboard, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull OperatorHolder holder, int position) {
        OperatorsModel model = operatorsModels.get(position);
        holder.logo.setImageResource(model.getLogo());
        holder.name.setText(model.getName());
        // getAdapterPosition is read at tap time, so the index matches the row's current place in
        // the list.
        holder.itemView.setOnClickListener(view -> onItemClickListner.onItemClick(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return operatorsModels.size();
    }

    public class OperatorHolder extends RecyclerView.ViewHolder {
        private ImageView logo;
        private TextView name;

        public OperatorHolder(@NonNull View itemView) {
            super(itemView);
            logo = itemView.findViewById(R.id.img_row_HomeMenu);
            name = itemView.findViewById(R.id.tv_row_HomeMenu_Title);
        }
    }
}
