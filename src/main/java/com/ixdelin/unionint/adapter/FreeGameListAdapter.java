/*
 * Reports free game rows through the shared row adapter, filling the title and a two-line time
 * text, and adds a click handler that reports the row position.
 */
package com.ixdelin.unionint.adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.ixdelin.unionint.CallBack.RecycleViewItemClickListener;
import com.ixdelin.unionint.Networks.Model.FreeGameListDataListModel;

import java.util.List;

public class FreeGameListAdapter extends ReportRowAdapter<FreeGameListDataListModel> {
    private RecycleViewItemClickListener itemClickListener;

    public FreeGameListAdapter(List<FreeGameListDataListModel> rows, Context context, RecycleViewItemClickListener itemClickListener) {
        super(rows, context);
        this.itemClickListener = itemClickListener;
    }

    @Override
    protected String title(FreeGameListDataListModel row, int position) {
        return row.getTitle();
    }

    @Override
    protected String details(FreeGameListDataListModel row) {
        // Builds two lines: the time, then, after a newline, the last valid time.
        return "Time: " + row.getTime() + "\nValid till: " + row.getLastTime();
    }

    @Override
    public void onBindViewHolder(@NonNull RowHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // The position is read when the tap happens, so the reported index follows the row's
        // current place in the adapter.
        holder.itemView.setOnClickListener(v -> itemClickListener.onItemClick(holder.getAdapterPosition()));
    }
}
