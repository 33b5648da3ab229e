/*
 * Displays AutoClubDataListModel entries in a RecyclerView as rows of serial, date and amount. It
 * notifies a listener when the last row is bound, so the listener can respond to the end of the
 * list. Rows are inflated from row_auto_club_list, MyViewHolder binds its views with ButterKnife,
 * and onBindViewHolder copies three model values into them.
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
import com.ixdelin.unionint.Networks.Model.AutoClubDataListModel;
import com.ixdelin.unionint.R;

import java.util.List;

public class AutoClubBonusListAdapter extends RecyclerView.Adapter<AutoClubBonusListAdapter.MyViewHolder> {
    /**
     * Must be assigned via setOnBottomReachedListener before the last row is bound, because
     * onBindViewHolder invokes it directly.
     */
    OnBottomReachedListener onBottomReachedListener;
    private List<AutoClubDataListModel> dlModel;
    private Context context;

    public AutoClubBonusListAdapter(List<AutoClubDataListModel> dlModel, Context context) {
        this.dlModel = dlModel;
        this.context = context;
    }

    public void setOnBottomReachedListener(OnBottomReachedListener onBottomReachedListener) {
        this.onBottomReachedListener = onBottomReachedListener;
    }

    @NonNull
    @Override
    public AutoClubBonusListAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_auto_club_list, parent, false);
        return new AutoClubBonusListAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AutoClubBonusListAdapter.MyViewHolder holder, int position) {
        // For a list of n items, the callback fires with n-1 each time that row is bound,
        // including after scrolling away and back.
        if (position == dlModel.size()-1){
            onBottomReachedListener.onBottomReached(position);
        }
        final AutoClubDataListModel mModel = dlModel.get(position);
        // The serial shown here comes from the model, not from the adapter position.
        holder.textViewSL.setText(mModel.getSerial());
        holder.textViewDate.setText(mModel.getDate());
        holder.textViewAmount.setText(mModel.getAmount());
    }

    @Override
    public int getItemCount() {
        return dlModel.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.txt_rowAutoClubSL) TextView textViewSL;
        @BindView(R.id.txt_rowAutoClubDate) TextView textViewDate;
        @BindView(R.id.txt_rowAutoClubAmountTk) TextView textViewAmount;

        public MyViewHolder(View view){
            super(view);

            ButterKnife.bind(this, view);
        }
    }
}
