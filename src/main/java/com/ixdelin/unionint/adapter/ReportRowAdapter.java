/*
 * Base for report adapters whose subclasses supply only the two strings of each row, while it owns
 * the list, the row layout and the bottom-reached callback.
 */
package com.ixdelin.unionint.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdelin.unionint.CallBack.OnBottomReachedListener;
import com.ixdelin.unionint.R;

import java.util.List;

/**
 * A report list of two-line rows (title, details). When the last row binds it tells the
 * bottom-reached listener, if one is set, so the caller can load the next page.
 */
public abstract class ReportRowAdapter<T> extends RecyclerView.Adapter<ReportRowAdapter.RowHolder> {
    /**
     * Held by reference, so a caller that appends a page to this same list and then notifies the
     * adapter sees the new rows without building a new adapter.
     */
    protected List<T> rows;
    protected Context context;
    OnBottomReachedListener onBottomReachedListener;

    public ReportRowAdapter(List<T> rows, Context context) {
        this.rows = rows;
        this.context = context;
    }

    public void setOnBottomReachedListener(OnBottomReachedListener onBottomReachedListener) {
        this.onBottomReachedListener = onBottomReachedListener;
    }

    /**
     * Receives the position as well as the item, so a subclass can number its rows; details
     * receives only the item.
     */
    protected abstract String title(T row, int position);

    protected abstract String details(T row);

    @NonNull
    @Override
    public RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RowHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_report_line, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RowHolder holder, int position) {
        // Compares against the last index, so an empty list never fires. The check runs on every
        // bind of that row, so scrolling away and back can report the same position again, and the
        // listener runs before the row's text is set.
        if (position == rows.size() - 1 && onBottomReachedListener != null) {
            onBottomReachedListener.onBottomReached(position);
        }
        T row = rows.get(position);
        holder.title.setText(title(row, position));
        holder.details.setText(details(row));
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    /**
     * Static holder that looks up both text views once, when the row is inflated, so a rebind only
     * sets text.
     */
    public static class RowHolder extends RecyclerView.ViewHolder {
        TextView title, details;

        public RowHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.txt_rowReport_Title);
            details = itemView.findViewById(R.id.txt_rowReport_Details);
        }
    }
}
