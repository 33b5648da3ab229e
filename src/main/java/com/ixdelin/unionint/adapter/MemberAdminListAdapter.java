/*
 * Shows member entries with a photo, ID, name and category, and lets the user narrow them by name.
 * The adapter keeps two lists: searchList holds every entry given to the constructor, and
 * dataListModel holds the rows on screen and is replaced by each filter result. getItemCount and
 * onBindViewHolder read only dataListModel, so both follow the last published filter. A row tap
 * hands the member's id, name and category to the listener given at construction.
 */
package com.ixdelin.unionint.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixdelin.unionint.Networks.Model.MemberAdminDataListModel;
import com.ixdelin.unionint.R;
import com.ixdelin.unionint.store.AppSessionManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MemberAdminListAdapter extends RecyclerView.Adapter<MemberAdminListAdapter.MyViewHolder> implements Filterable {
    /**
     * Starts as the same list object as searchList and is swapped out by publishResults.
     */
    private List<MemberAdminDataListModel> dataListModel;
    private Context context;
    private onClickEventListner listner;
    AppSessionManager appSessionManager;
    /**
     * The source for every filter pass, so clearing the query brings back all rows.
     */
    private List<MemberAdminDataListModel> searchList;

    public MemberAdminListAdapter(List<MemberAdminDataListModel> dataListModel, Context context, onClickEventListner listner) {
        this.dataListModel = dataListModel;
        this.context = context;
        this.listner = listner;
        this.searchList = dataListModel;
    }

    @Override
    public Filter getFilter() {
        // Each call returns a new Filter that reads searchList rather than the rows on screen, so
        // a shorter query widens the result again.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                // This runs off the main thread, so the shown list is only replaced in
                // publishResults.
                List<MemberAdminDataListModel> shownList;
                // An empty query publishes the searchList object itself, not a copy.
                if (charString.isEmpty()) {
                    shownList = searchList;
                } else {
                    List<MemberAdminDataListModel> filteredList = new ArrayList<>();
                    for (MemberAdminDataListModel row : searchList) {
                        // Both sides are lowercased before the substring test, so the query "an"
                        // keeps both "ANDES" and "Bank".
                        if (row.getName().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(row);
                        }
                    }

                    shownList = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = shownList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Runs on the main thread, so the shown list and the item count change together
                // before every row is bound again.
                dataListModel = (ArrayList<MemberAdminDataListModel>) filterResults.values;
                notifyDataSetChanged();

            }
        };
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_member_admin_list, parent, false);
        return new MyViewHolder(view, listner);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        MemberAdminDataListModel mddlModel = dataListModel.get(position);
        // The labels are joined in code, which is why the SetTextI18n lint warning is suppressed.
        holder.textViewID.setText("ID: " + mddlModel.getId());
        holder.textViewName.setText("Name: " + mddlModel.getName());
        holder.textViewCategory.setText("Category: " + mddlModel.getWho());

        // A session manager is created on each bind to read the saved base URL. The member's image
        // path is appended to it directly, so any separator between them must come from one of the
        // two parts.
        appSessionManager = new AppSessionManager(context);
        HashMap<String, String> user = appSessionManager.getUserDetails();
        String baseURL = user.get("baseURL");
        String imgUrl = baseURL + mddlModel.getImage();

        // The app logo shows while the image loads and when the load fails, and fitCenter scales
        // the image to fit inside the view.
        RequestOptions requestOption = new RequestOptions()
                .error(R.drawable.bridge_app_main_logo)
                .placeholder(R.drawable.bridge_app_main_logo)
                .fitCenter();

        Glide.with(context)
                .load(imgUrl)
                .apply(requestOption)
                .into(holder.imageViewMemberAdmin);

        // Set again on every bind and captures this position's model, so a recycled holder reports
        // the member it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.mListner.onClickItemEvent(mddlModel.getId(),mddlModel.getName(),mddlModel.getWho());
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataListModel.size();
    }

    /**
     * The category argument carries the model's getWho value.
     */
    public interface onClickEventListner {
        void onClickItemEvent(String id,String memberName,String category);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_row_MemberAdminList)
        ImageView imageViewMemberAdmin;
        @BindView(R.id.tv_row_MemberAdminList_ID)
        TextView textViewID;
        @BindView(R.id.tv_row_MemberAdminList_Name)
        TextView textViewName;
        @BindView(R.id.tv_row_MemberAdminList_Category)
        TextView textViewCategory;

        private onClickEventListner mListner;

        /**
         * Stores the adapter's listener, then has ButterKnife fill the four view fields.
         */
        public MyViewHolder(@NonNull View itemView, onClickEventListner listner) {
            super(itemView);
            mListner = listner;
            ButterKnife.bind(this, itemView);
        }
    }
}
