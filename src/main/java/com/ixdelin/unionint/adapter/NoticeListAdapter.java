/*
 * Lists notices in a RecyclerView, each row showing a date and the notice text from
 * NoticeDataListModel. Views come from ButterKnife-bound fields in MyViewHolder. A row tap passes
 * the notice id, the student id and the date to RecyclerviewItemClickForNotice.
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

import com.ixdelin.unionint.CallBack.RecyclerviewItemClickForNotice;
import com.ixdelin.unionint.Networks.Model.NoticeDataListModel;
import com.ixdelin.unionint.R;

import java.util.List;

public class NoticeListAdapter extends RecyclerView.Adapter<NoticeListAdapter.MyViewHolder> {
    private Context context;
    private List<NoticeDataListModel> ndlModel;
    private RecyclerviewItemClickForNotice onItemClickListner;

    public NoticeListAdapter(Context context, List<NoticeDataListModel> ndlModel,RecyclerviewItemClickForNotice onItemClickListner) {
        this.context = context;
        this.ndlModel = ndlModel;
        this.onItemClickListner =onItemClickListner;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. row_noticelist must
        // hold both ids bound in MyViewHolder.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_noticelist, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        NoticeDataListModel mListItem = ndlModel.get(position);
        holder.textViewNoticeDate.setText(mListItem.getDate());
        holder.textViewNoticeHeader.setText(mListItem.getNotice());

        // Set again on each bind and captures this row's item, so a recycled holder reports the
        // notice it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The notice text is not passed, so the receiver gets only the two ids and the
                // date.
                onItemClickListner.onItemClick(mListItem.getNoticeId(),mListItem.getStudentId(),mListItem.getDate());

            }
        });
    }

    @Override
    public int getItemCount() {
        return ndlModel.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.notice_date)
        TextView textViewNoticeDate;
        @BindView(R.id.header_noitce)
        TextView textViewNoticeHeader;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills both fields through NoticeListAdapter$MyViewHolder_ViewBinding. It must run
            // before onBindViewHolder sets text, or the fields are still null.
            ButterKnife.bind(this,itemView);
        }
    }
}
