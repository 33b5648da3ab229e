/*
 * Adapter that shows a list of CommonServiceDetails records in a RecyclerView, one allservice_show
 * row per record. onCreateViewHolder inflates a row and the ViewHolder caches its views;
 * onBindViewHolder then fills them from the record at the given position and loads its picture
 * through Glide.
 */
package com.ixdelin.unionint.activity.New.CommoService.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixdelin.unionint.R;
import com.ixdelin.unionint.activity.New.CommoService.Model.CommonServiceDetails;

import java.util.List;

public class CommonServiceAdapter extends RecyclerView.Adapter<CommonServiceAdapter.ViewHolder> {
    Context  context;
    /**
     * Held by reference, not copied, so getItemCount and binding read the caller's list as it is
     * now; changes to it show only after a notify call on this adapter.
     */
    List<CommonServiceDetails> commonServiceDetails;

    public CommonServiceAdapter(Context context, List<CommonServiceDetails> commonServiceDetails) {
        this.context = context;
        this.commonServiceDetails = commonServiceDetails;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {


            // Inflating with attachToRoot false lets RecyclerView attach the row itself while the
            // parent's layout params still apply.
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.allservice_show, parent, false);

            return new ViewHolder(view);


    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CommonServiceDetails details=commonServiceDetails.get(position);
        holder.name.setText("Name: "+details.getName());
        holder.mobile.setText("Mobile: "+details.getMobile());
        holder.mobile2.setText("Details: "+details.getMobile2());
        // Joins three location parts with " , " and ends with a period, so parts A, B and C give
        // "Address: A , B , C.".
        holder.address.setText("Address: "+details.getThana()+" , "+details.getDistrict()+" , "+ details.getDivision() + ".");
        // Uses the application context so the load is not tied to one activity's lifecycle; the
        // placeholder drawable shows until the image arrives.
        Glide.with(context.getApplicationContext()).load("https://media.example/private/"+details.getImage())
                .placeholder(R.drawable.placeholder).into(holder.imageshow);
    }

    @Override
    public int getItemCount() {
        return commonServiceDetails.size();
    }

    /**
     * Looks each view up once per holder, so rebinding a recycled row skips findViewById.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
     TextView name,mobile,mobile2,address;
     ImageView imageshow;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            name=itemView.findViewById(R.id.name);

            mobile=itemView.findViewById(R.id.mobile);
            mobile2=itemView.findViewById(R.id.mobile2);
            address=itemView.findViewById(R.id.address);
            imageshow=itemView.findViewById(R.id.img_commonservice);
        }
    }
}
