/*
 * Binds a list of title and amount pairs to rows inflated from row_account_status. Each holder
 * looks up its two text views once when it is created, and onBindViewHolder only copies the
 * strings of the item at that position into them. The adapter reads the list it was given at call
 * time and makes no copy, so changes to that list appear after the owner notifies the adapter.
 */
package com.ixdelin.unionint.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdelin.unionint.Networks.Model.AccountStatusListModel;
import com.ixdelin.unionint.R;

import java.util.List;

/**
 * Title and amount rows of the account status lists (accounts, income, expense).
 */
public class AccountStatusAdapter extends RecyclerView.Adapter<AccountStatusAdapter.MyViewHolder> {

    /**
     * Held by reference. The row count and the bound text always come from the current contents of
     * this list.
     */
    private List<AccountStatusListModel> statusList;

    public AccountStatusAdapter(List<AccountStatusListModel> statusList) {
        this.statusList = statusList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        // Attaching it here would add it twice.
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_account_status, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Title and amount come from the same list element, so each row shows one model's pair.
        holder.textViewTitle.setText(statusList.get(position).getTitle());
        holder.textViewAmount.setText(statusList.get(position).getAmount());
    }

    @Override
    public int getItemCount() {
        return statusList.size();
    }

    /**
     * The view lookups happen here, once per inflated row, so a recycled row only needs its text
     * replaced in onBindViewHolder.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView textViewTitle, textViewAmount;

        public MyViewHolder(View itemView) {
            super(itemView);
            textViewTitle = itemView.findViewById(R.id.txt_rowAccountStatus_Title);
            textViewAmount = itemView.findViewById(R.id.txt_rowAccountStatus_Amount);
        }
    }
}
