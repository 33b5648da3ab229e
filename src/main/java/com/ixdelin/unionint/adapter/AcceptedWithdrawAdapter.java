/*
 * Renders AcceptedWithdrawListModel entries in a RecyclerView as rows of labeled text: serial,
 * name, amount, status, method and date. It also reports when the final row is bound, so the
 * listener can react to the end of the list. MyViewHolder binds its views through ButterKnife in
 * its constructor, and onBindViewHolder fills them from the list element at the position. The list
 * is kept by reference, and getItemCount follows its current size.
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
import com.ixdelin.unionint.R;
import com.ixdelin.unionint.model.AcceptedWithdrawListModel;

import java.util.List;

public class AcceptedWithdrawAdapter extends RecyclerView.Adapter<AcceptedWithdrawAdapter.MyViewHolder> {
    /**
     * Receives the position of the last row when that row is bound. It must be set through
     * setOnBottomReachedListener before the last row is shown, since onBindViewHolder invokes it
     * directly.
     */
    OnBottomReachedListener onBottomReachedListener;
    List<AcceptedWithdrawListModel> dataModel;
    Context context;

    public AcceptedWithdrawAdapter(List<AcceptedWithdrawListModel> dataModel, Context context) {
        this.dataModel = dataModel;
        this.context = context;
    }

    public void setOnBottomReachedListener(OnBottomReachedListener onBottomReachedListener) {
        this.onBottomReachedListener = onBottomReachedListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_accept_withdraw_list, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Binding the last index triggers the callback. For example, with 20 items, binding
        // position 19 calls onBottomReached(19), and it fires again whenever that row is rebound.
        if (position == dataModel.size()-1){
            onBottomReachedListener.onBottomReached(position);
        }

        AcceptedWithdrawListModel mModel = dataModel.get(position);
        // The serial is 1-based and comes from the adapter position, so position 0 shows "SL: 1".
        // It follows the row's place in the list, not any value in the model.
        holder.acceptWithdrawSl.setText("SL: " + String.valueOf(position+1));
        holder.acceptWithdrawName.setText("Name: " + mModel.getName());
        holder.acceptWithdrawAmount.setText("Withdraw: " + mModel.getWithdraw());
        holder.acceptWithdrawStatus.setText("Status: " + mModel.getStatus());
        holder.acceptWithdrawMethod.setText("Withdraw: " + mModel.getMethod());
        holder.acceptWithdrawDate.setText("Date: " + mModel.getTime());
    }

    @Override
    public int getItemCount() {
        return dataModel.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.acceptWithdrawSl) TextView acceptWithdrawSl;
        @BindView(R.id.acceptWithdrawName) TextView acceptWithdrawName;
        @BindView(R.id.acceptWithdrawAmount) TextView acceptWithdrawAmount;
        @BindView(R.id.acceptWithdrawStatus) TextView acceptWithdrawStatus;
        @BindView(R.id.acceptWithdrawMethod) TextView acceptWithdrawMethod;
        @BindView(R.id.acceptWithdrawDate) TextView acceptWithdrawDate;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView; until this runs they are null.
            ButterKnife.bind(this, itemView);
        }
    }
}
