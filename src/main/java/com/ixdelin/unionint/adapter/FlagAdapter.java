/*
 * Shows flags as image and title tiles in the shared layout_sub_dashboard row. Each tile reports
 * its model's id, not its list position, through the dashboard click callback, so the receiver can
 * tell flags apart regardless of their order.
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
import com.ixdelin.unionint.interfaces.OnDashboardClickListener;
import com.ixdelin.unionint.model.FlagModel;

import java.util.List;

/**
 * Country flags; a tap reports the flag's id.
 */
public class FlagAdapter extends RecyclerView.Adapter<FlagAdapter.FlagHolder> {
    private Context context;
    private List<FlagModel> flagModelList;
    private OnDashboardClickListener onDashboardClickListener;

    public FlagAdapter(Context context, List<FlagModel> flagModelList, OnDashboardClickListener onDashboardClickListener) {
        this.context = context;
        this.flagModelList = flagModelList;
        this.onDashboardClickListener = onDashboardClickListener;
    }

    @NonNull
    @Override
    public FlagHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // This row layout is also used by OperatorsAdapter, so both look up the same view ids.
        return new FlagHolder(LayoutInflater.from(context).inflate(R.layout.layout_sub_dashboard, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull FlagHolder holder, int position) {
        FlagModel model = flagModelList.get(position);
        // getFlag is passed as a drawable resource id, so the image comes from the app's resources
        // and not from the network.
        holder.flagImage.setImageResource(model.getFlag());
        holder.flagTitle.setText(model.getTitle());
        // The model is captured at bind time. A tap sends its id, whatever position the row now
        // holds.
        holder.itemView.setOnClickListener(view -> onDashboardClickListener.onDashBoardItem(model.getId()));
    }

    @Override
    public int getItemCount() {
        return flagModelList.size();
    }

    public class FlagHolder extends RecyclerView.ViewHolder {
        private ImageView flagImage;
        private TextView flagTitle;

        public FlagHolder(@NonNull View itemView) {
            super(itemView);
            flagImage = itemView.findViewById(R.id.img_row_HomeMenu);
            flagTitle = itemView.findViewById(R.id.tv_row_HomeMenu_Title);
        }
    }
}
