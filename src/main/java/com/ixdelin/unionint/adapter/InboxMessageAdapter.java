/*
 * Supplies the text for inbox rows from the subject, sender and date, and adds a click handler
 * that sends the message's identifying fields to the inbox callback.
 */
package com.ixdelin.unionint.adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.ixdelin.unionint.CallBack.CallFromInboxMessageList;
import com.ixdelin.unionint.Networks.Model.InboxDataListModel;

import java.util.List;

public class InboxMessageAdapter extends ReportRowAdapter<InboxDataListModel> {
    private CallFromInboxMessageList callBack;

    public InboxMessageAdapter(Context context, List<InboxDataListModel> rows, CallFromInboxMessageList callBack) {
        super(rows, context);
        this.callBack = callBack;
    }

    @Override
    protected String title(InboxDataListModel row, int position) {
        return row.getSubject();
    }

    @Override
    protected String details(InboxDataListModel row) {
        return "From: " + row.getSenderName() + "\n" + row.getDate();
    }

    @Override
    public void onBindViewHolder(@NonNull RowHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // The base class's rows list is read after super has bound the text, and the lambda
        // captures this row.
        InboxDataListModel row = rows.get(position);
        // Passes the message id, the sender's id, category and name, and the subject. The receiver
        // therefore does not need to look the message up again.
        holder.itemView.setOnClickListener(v -> callBack.onItemClickListner(row.getId(), row.getSenderId(),
                row.getSenderCategory(), row.getSubject(), row.getSenderName()));
    }
}
