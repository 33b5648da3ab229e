/*
 * Supplies the text for outbox rows from the subject, receiver and date, and adds a click handler
 * that sends the message's receiver fields to the outbox callback.
 */
package com.ixdelin.unionint.adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.ixdelin.unionint.CallBack.CallFromMessageList;
import com.ixdelin.unionint.Networks.Model.OutboxDataListModel;

import java.util.List;

public class OutboxMessageAdapter extends ReportRowAdapter<OutboxDataListModel> {
    private CallFromMessageList callBack;

    public OutboxMessageAdapter(Context context, List<OutboxDataListModel> rows, CallFromMessageList callBack) {
        super(rows, context);
        this.callBack = callBack;
    }

    @Override
    protected String title(OutboxDataListModel row, int position) {
        return row.getSubject();
    }

    @Override
    protected String details(OutboxDataListModel row) {
        return "To: " + row.getReceiverName() + "\n" + row.getDate();
    }

    @Override
    public void onBindViewHolder(@NonNull RowHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // The row is read from the base class's list after super has bound the text, and it is
        // captured for the click.
        OutboxDataListModel row = rows.get(position);
        // Mirrors the inbox adapter, but passes receiver fields instead of sender fields, in the
        // same argument order.
        holder.itemView.setOnClickListener(v -> callBack.onItemClickListner(row.getId(), row.getReceiverId(),
                row.getReceiverCategory(), row.getSubject(), row.getReceiverName()));
    }
}
