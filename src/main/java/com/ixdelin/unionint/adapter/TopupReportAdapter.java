/*
 * Binds recharge, package and banking report records into three-line rows and asks for the next
 * page when the last row is bound, using its own layout and its own listener type rather than the
 * shared row adapter.
 */
package com.ixdelin.unionint.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdelin.unionint.R;
import com.ixdelin.unionint.interfaces.OnBottomReachedListener;
import com.ixdelin.unionint.model.TopupReportListModel;

import java.util.List;

/**
 * Rows of the recharge, package and banking reports; binding the last row asks for the next page.
 */
public class TopupReportAdapter extends RecyclerView.Adapter<TopupReportAdapter.ReportHolder> {
    private List<TopupReportListModel> dataModel;
    private Context context;
    /**
     * This listener comes from the interfaces package, a different type from the CallBack one
     * ReportRowAdapter takes, so callers must pass an implementation of this one.
     */
    private OnBottomReachedListener onBottomReachedListener;

    public TopupReportAdapter(List<TopupReportListModel> dataModel, Context context) {
        this.dataModel = dataModel;
        this.context = context;
    }

    public void setOnBottomReachedListener(OnBottomReachedListener onBottomReachedListener) {
        this.onBottomReachedListener = onBottomReachedListener;
    }

    @NonNull
    @Override
    public ReportHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the context given at construction rather than the parent's, so that
        // context must be able to inflate views.
        return new ReportHolder(LayoutInflater.from(context).inflate(R.layout.layout_topup_report, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ReportHolder holder, int position) {
        // The listener is called without a null check, so setOnBottomReachedListener has to be
        // called before the last row binds; an empty list never reaches this.
        if (position == dataModel.size() - 1) {
            onBottomReachedListener.onBottomReached(position);
        }
        TopupReportListModel model = dataModel.get(position);
        // Example: number 123, operator A and country B give "Number: 123 (A, B)".
        holder.number.setText("Number: " + model.getNumber() + " (" + model.getOperator() + ", " + model.getCountry() + ")");
        holder.amount.setText("Amount: " + model.getAmount() + "  Cost: " + model.getCost());
        holder.status.setText("Status: " + model.getStatus() + "  Date: " + model.getDate());
    }

    @Override
    public int getItemCount() {
        return dataModel.size();
    }

    public class ReportHolder extends RecyclerView.ViewHolder {
        private TextView number, amount, status;

        public ReportHolder(@NonNull View itemView) {
            super(itemView);
            number = itemView.findViewById(R.id.topupReportNumber);
            amount = itemView.findViewById(R.id.topupReportAmount);
            status = itemView.findViewById(R.id.topupReportStatus);
        }
    }
}
