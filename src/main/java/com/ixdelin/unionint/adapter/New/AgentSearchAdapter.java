/*
 * Shows a searchable list of agents in a RecyclerView and reports the agent the user taps through
 * AgentSearchCallback. Each row is bound from agentListModel, with the photo loaded by Glide from
 * the session's base URL plus the item's image path. getFilter narrows the rows by name. It always
 * searches searchList, the list given to the constructor, and then swaps agentListModel and
 * redraws.
 */
package com.ixdelin.unionint.adapter.New;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixdelin.unionint.R;
import com.ixdelin.unionint.activity.New.CommoService.AgentSearchCallback;
import com.ixdelin.unionint.model.New.AgentListModel;
import com.ixdelin.unionint.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

public class AgentSearchAdapter extends RecyclerView.Adapter<AgentSearchAdapter.ViewHolder> {

    private Context context;
    /**
     * List of rows currently displayed. onBindViewHolder and getItemCount read it, and
     * publishResults replaces it after each filter pass.
     */
    private List<AgentListModel> agentListModel;
    /**
     * Starting list kept for filtering. At construction it is the same reference as
     * agentListModel, so each query is matched against every agent rather than against the last
     * result, and a shorter query can widen the rows again.
     */
    private List<AgentListModel> searchList;
    private AgentSearchCallback agentSearchCallback;

    public AgentSearchAdapter(Context context, List<AgentListModel> agentListModel, AgentSearchCallback agentSearchCallback) {
        this.context = context;
        this.agentListModel = agentListModel;
        this.agentSearchCallback = agentSearchCallback;
        this.searchList = agentListModel;
    }

    @NonNull
    @Override
    public AgentSearchAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.agentlist_layout_new, parent, false);
        return new AgentSearchAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AgentSearchAdapter.ViewHolder holder, int position) {

        AgentListModel aListModel = agentListModel.get(position);
        // The base URL is read from the session's user details on every bind and prefixed to the
        // image path, so the image field holds a path relative to that URL.
        AppSessionManager sessionManager = new AppSessionManager(context);
        String baseURL = sessionManager.getUserDetails().get("baseURL");

        Glide.with(context)
                .load(baseURL + aListModel.getImage())
                .placeholder(R.drawable.ic_user_male)
                .into(holder.imageViewViewAgent);
        holder.textViewAgentName.setText(aListModel.getName());
        holder.textViewAgentDetails.setText(aListModel.getPlace());

        // The listener keeps the item bound at this position. A tap passes its ID, image, name and
        // place to the callback, in that order.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                agentSearchCallback.onClickAgent(aListModel.getID(),aListModel.getImage(),aListModel.getName(),aListModel.getPlace());
            }
        });
    }

    @Override
    public int getItemCount() {
        return agentListModel.size();
    }

    public Filter getFilter() {
        return new Filter() {
            @Override
            protected Filter.FilterResults performFiltering(CharSequence charSequence) {
                //Filter the agents by name from the search field
                String charString = charSequence.toString();
                // The shown list is only replaced in publishResults, on the UI thread.
                List<AgentListModel> shownList;
                // An empty query puts back the whole starting list, which clears the search.
                if (charString.isEmpty()) {
                    shownList = searchList;
                } else {
                    ArrayList<AgentListModel> filterList = new ArrayList<>();
                    for (AgentListModel sList : searchList) {
                        // Case-insensitive substring match on the name only. For example, query
                        // "ra" keeps "Rahim" and "Karan" and drops "Sumon".
                        if (sList.getName().toLowerCase().contains(charString.toLowerCase())) {
                            filterList.add(sList);
                        }
                    }

                    shownList = filterList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = shownList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Replacing the shown list and calling notifyDataSetChanged redraws every row, so
                // positions passed to onBindViewHolder index the filtered list.
                agentListModel = (ArrayList<AgentListModel>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView textViewAgentName,textViewAgentDetails;
        private ImageView imageViewViewAgent;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            imageViewViewAgent=itemView.findViewById(R.id.image);
            textViewAgentName=itemView.findViewById(R.id.name);
            textViewAgentDetails=itemView.findViewById(R.id.address);
        }
    }
}
