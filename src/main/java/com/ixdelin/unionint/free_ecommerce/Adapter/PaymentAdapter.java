/*
 * Shows a row of payment-method logos, one per list item, by loading each item's image file name
 * from the server's small payment image path into the row's image view. There are no click
 * handlers and no state besides the list, so the list's size sets the row count.
 */
package com.ixdelin.unionint.free_ecommerce.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixdelin.unionint.R;
import com.ixdelin.unionint.free_ecommerce.Model.PaymentModel.PaymentDetailsModel;

import java.util.List;

public class PaymentAdapter extends RecyclerView.Adapter<PaymentAdapter.PaymentViwHolder> {
    Context context;
    List<PaymentDetailsModel> paymentDetailsModels;

    public PaymentAdapter(Context context, List<PaymentDetailsModel> paymentDetailsModels) {
        this.context = context;
        this.paymentDetailsModels = paymentDetailsModels;
    }

    @NonNull
    @Override
    public PaymentViwHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.payment_layout_design,parent,false);
        return new PaymentViwHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PaymentViwHolder holder, int position) {
        PaymentDetailsModel paymentDetailsModel = paymentDetailsModels.get(position);
        // The app logo fills the view while loading and replaces any image that fails to load;
        // fitCenter keeps the logo's aspect ratio inside the view.
        Glide.with(context)
                .load("https://shop.example/assets/backend/image/payment/small/"+paymentDetailsModel.getImage())
                .apply(new RequestOptions()
                        .error(R.drawable.bridge_app_main_logo)
                        .placeholder(R.drawable.bridge_app_main_logo)
                        .fitCenter())
                .into(holder.payment);

    }

    @Override
    public int getItemCount() {
        return paymentDetailsModels.size();
    }

    /**
     * Looks up the logo view and a name label once, when the row is created.
     */
    public class PaymentViwHolder extends RecyclerView.ViewHolder{
        ImageView payment;
        TextView tv_pm_name;

        public PaymentViwHolder(@NonNull View itemView) {
            super(itemView);
            payment = itemView.findViewById(R.id.img_payment);
            tv_pm_name = itemView.findViewById(R.id.tv_pm_name);
        }
    }
}
