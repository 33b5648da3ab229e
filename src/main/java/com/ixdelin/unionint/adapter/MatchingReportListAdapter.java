/*
 * Lists matching report entries from the network model in a RecyclerView, one row per item, using
 * the row_matching_list layout. Rows get their views through annotated fields that
 * ButterKnife.bind fills. Binding the last position tells a bottom-reached listener, so the caller
 * can fetch more entries.
 */
package com.ixdelin.unionint.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixdelin.unionint.CallBack.OnBottomReachedListener;
import com.ixdelin.unionint.Networks.Model.MatchingReportDataListModel;
import com.ixdelin.unionint.R;

import java.util.List;

public class MatchingReportListAdapter extends RecyclerView.Adapter<MatchingReportListAdapter.ViewHolder> {
    private List<MatchingReportDataListModel> modelList;
    private Context context;
    /**
     * Package-private and set through setOnBottomReachedListener. It must be set before the last
     * row binds, since it is called without a null check.
     */
    OnBottomReachedListener onBottomReachedListener;

    public MatchingReportListAdapter(List<MatchingReportDataListModel> modelList, Context context) {
        this.modelList = modelList;
        this.context = context;
    }

    public void setOnBottomReachedListener(OnBottomReachedListener onBottomReachedListener) {
        this.onBottomReachedListener = onBottomReachedListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating from the parent's context keeps the parent's theme. attachToRoot is false
        // because RecyclerView adds the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_matching_list, parent, false);
        return new MatchingReportListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // With five items, binding position 4 triggers the callback. It runs again whenever that
        // row is bound again.
        if (position == modelList.size() - 1) {
            onBottomReachedListener.onBottomReached(position);
        }
        MatchingReportDataListModel model = modelList.get(position);
        holder.textViewSL.setText(model.getSerial());
        holder.textViewMatch.setText(model.getMatching());
        holder.textViewDate.setText(model.getDate());
        // The per-matching value goes to the TK field and the amount goes to the total field,
        // following the ids bound in ViewHolder.
        holder.textViewMatchingTK.setText(model.getPerMatching());
        holder.textViewTotalAmo.setText(model.getAmount());
    }

    @Override
    public int getItemCount() {
        return modelList.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_rowMatchingSL)
        TextView textViewSL;
        @BindView(R.id.txt_rowMatchingMatch)
        TextView textViewMatch;
        @BindView(R.id.txt_rowMatchingDate)
        TextView textViewDate;
        @BindView(R.id.txt_rowMatchingPerMatchingTK)
        TextView textViewMatchingTK;
        @BindView(R.id.txt_rowMatchingTotalAmountTk)
        TextView textViewTotalAmo;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the five @BindView fields. Every id in those annotations must exist in
            // row_matching_list, or the bind throws.
            ButterKnife.bind(this, itemView);
        }
    }
}
