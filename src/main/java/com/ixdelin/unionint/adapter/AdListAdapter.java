/*
 * Lists AdListModel entries as clickable cards, each showing a title and a bonus. A tapped card's
 * id, url, bonus and link type go to an OnAddItemClick callback supplied at construction. The
 * adapter keeps the list and the callback by reference, inflates layout_ad_list with the
 * constructor context, and binds each row from the element at its position.
 */
package com.ixdelin.unionint.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdelin.unionint.R;
import com.ixdelin.unionint.model.AdListModel;

import java.util.List;

public class AdListAdapter extends RecyclerView.Adapter<AdListAdapter.AdListViewHolder> {

    private List<AdListModel> adList;
    private OnAddItemClick onAdListClick;
    private Context context;

    public AdListAdapter(Context context, List<AdListModel> adList, OnAddItemClick onAdListClick) {
        this.context = context;
        this.adList = adList;
        this.onAdListClick = onAdListClick;
    }

    @NonNull
    @Override
    public AdListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflation uses the constructor context rather than the parent's context, so that context
        // supplies the theme for the rows.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_ad_list, parent, false);
        return new AdListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AdListViewHolder holder, int position) {
        Log.d("sizde", "" + adList.size());
        final AdListModel adListModel = adList.get(position);

        // The newline puts the bonus on a second line of the same TextView, under the label.
        holder.workText.setText("Work Bonus \n" + adListModel.getBonus());
        holder.titel.setText(adListModel.getTitle());
        // Only the card is clickable, not the whole item view. The listener captures this row's
        // model, so the callback gets the values of the item bound when the tap happens.
        holder.cardWork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onAdListClick.getAddPosition(adListModel.getId(), adListModel.getUrl(), adListModel.getBonus(), adListModel.getLinkType());
            }
        });
    }

    @Override
    public int getItemCount() {
        return adList.size();
    }

    public class AdListViewHolder extends RecyclerView.ViewHolder{

        private TextView workText, titel;
        private CardView cardWork;
        public AdListViewHolder(@NonNull View itemView) {
            super(itemView);
            cardWork = itemView.findViewById(R.id.cardWork);
            workText = itemView.findViewById(R.id.workText);
            titel = itemView.findViewById(R.id.work_titel);
        }
    }

    /**
     * Callback for a tapped ad; it receives the model's id, URL, bonus and link type as strings,
     * in that order.
     */
    public interface OnAddItemClick{
        void getAddPosition(String id, String url, String bonus, String type);
    }
}
