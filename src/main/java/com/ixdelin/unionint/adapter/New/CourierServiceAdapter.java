/*
 * Lists couriers in a RecyclerView with a photo, name, address and phone number, and passes the
 * tapped courier's details to CourierSearchCallBack. Rows are bound from ListModel, and images are
 * loaded by Glide from the session's base URL joined to each item's image path. getFilter matches
 * the search text against names in searchList, the list from the constructor, then swaps ListModel
 * and redraws.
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
import com.ixdelin.unionint.activity.New.CommoService.CourierSearchCallBack;
import com.ixdelin.unionint.model.New.CourierListModel;
import com.ixdelin.unionint.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

public class CourierServiceAdapter extends RecyclerView.Adapter<CourierServiceAdapter.ViewHolder>{

    private Context context;
    /**
     * Rows now on screen. Binding and the item count read this list, and publishResults replaces
     * it with each filter result.
     */
    private List<CourierListModel> ListModel;
    /**
     * Full list from the constructor. It starts as the same reference as ListModel and is the
     * source for every filter pass, so clearing or shortening the query brings back couriers
     * hidden by earlier searches.
     */
    private List<CourierListModel> searchList;
    private CourierSearchCallBack cSearchCallback;

    public CourierServiceAdapter(Context context, List<CourierListModel> listModel, CourierSearchCallBack cSearchCallback) {
        this.context = context;
        this.ListModel = listModel;
        this.cSearchCallback = cSearchCallback;
        this.searchList = listModel;
    }

    @NonNull
    @Override
    public CourierServiceAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_courier_search_agent, parent, false);
        return new CourierServiceAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CourierServiceAdapter.ViewHolder holder, int position) {

        CourierListModel cListModel = ListModel.get(position);
        AppSessionManager sessionManager = new AppSessionManager(context);
        // The base URL comes from the session's user details on each bind, so the image field is a
        // path relative to that URL.
        String baseURL = sessionManager.getUserDetails().get("baseURL");

        Glide.with(context)
                .load(baseURL + cListModel.getImage())
                .placeholder(R.drawable.ic_user_male)
                .into(holder.imageViewViewPerson);
        holder.textViewPersonName.setText(cListModel.getName());
        holder.textViewPersonAddress.setText(cListModel.getAddress());
        holder.textViewPersonPhone.setText(cListModel.getPhone());

        // The listener holds the courier bound here. A tap sends name, image, phone and address,
        // in that order and with no ID, so the receiver works from these values alone.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cSearchCallback.onClickCourier(cListModel.getName(),cListModel.getImage(),cListModel.getPhone(),cListModel.getAddress());
            }
        });

    }

    @Override
    public int getItemCount() {
        return ListModel.size();
    }

    public Filter getFilter() {
        return new Filter() {
            @Override
            protected Filter.FilterResults performFiltering(CharSequence charSequence) {
                //Filter the couriers by name from the search field
                String charString = charSequence.toString();
                // The shown list is only replaced in publishResults, on the UI thread.
                List<CourierListModel> shownList;
                // An empty query returns the full starting list, so clearing the search field
                // shows all couriers again.
                if (charString.isEmpty()) {
                    shownList = searchList;
                } else {
                    ArrayList<CourierListModel> filterList = new ArrayList<>();
                    for (CourierListModel sList : searchList) {
                        // Only the name is matched, ignoring case, as a substring. For example,
                        // "ali" keeps "Ali Khan" and "Khalid" but drops a courier whose address
                        // alone contains it.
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
                // The filtered list becomes the shown list, and notifyDataSetChanged rebinds all
                // rows so positions index the new list.
                ListModel = (ArrayList<CourierListModel>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView textViewPersonName,textViewPersonAddress,textViewPersonPhone;
        private ImageView imageViewViewPerson;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            imageViewViewPerson = itemView.findViewById(R.id.person_icon);
            textViewPersonName = itemView.findViewById(R.id.Person_name);
            textViewPersonAddress = itemView.findViewById(R.id.Address);
            textViewPersonPhone = itemView.findViewById(R.id.phoneNumber);
        }
    }
}
