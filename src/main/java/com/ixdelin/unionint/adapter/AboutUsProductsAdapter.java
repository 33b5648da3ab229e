/*
 * Shows a list of AboutUsProductListModel entries in a RecyclerView, one row per element, each
 * with a title and an image loaded through Glide. onCreateViewHolder inflates the row layout, and
 * MyViewHolder looks up its two views once. onBindViewHolder then fills them from the element at
 * the given position and attaches a click listener that shows the element's URL in a short toast.
 * The list passed to the constructor is held by reference, and getItemCount reads its size each
 * time it is asked.
 */
package com.ixdelin.unionint.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixdelin.unionint.Networks.Model.AboutUsProductListModel;
import com.ixdelin.unionint.R;

import java.util.List;

public class AboutUsProductsAdapter extends RecyclerView.Adapter<AboutUsProductsAdapter.MyViewHolder> {

    private List<AboutUsProductListModel> auList;
    private Context context;

    public AboutUsProductsAdapter(List<AboutUsProductListModel> auList, Context context) {
        this.auList = auList;
        this.context = context;
    }

    @NonNull
    @Override
    public AboutUsProductsAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false gives the row layout params from the
        // RecyclerView while leaving attachment to the RecyclerView itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_aboutus_product, parent, false);
        return new AboutUsProductsAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AboutUsProductsAdapter.MyViewHolder holder, int position) {

        final AboutUsProductListModel aboutUsModel = auList.get(position);

        holder.textViewProductName.setText(aboutUsModel.getTitle());
        // The app logo serves both as placeholder while loading and as the error image, so a
        // pending or failed load still shows a picture.
        Glide.with(context).load(aboutUsModel.getImage()).apply(new RequestOptions().error(R.drawable.bridge_app_main_logo).placeholder(R.drawable.bridge_app_main_logo).fitCenter()).into(holder.imageViewProductImg);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The listener captures this row's final model, and each rebind sets a new
                // listener, so the toast always shows the URL of the item currently bound to the
                // row.
                Toast.makeText(context, aboutUsModel.getUrl(), Toast.LENGTH_SHORT).show();
            }
        });

    }

    @Override
    public int getItemCount() {

        return auList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private ImageView imageViewProductImg;
        private TextView textViewProductName;

        public MyViewHolder(View view){
            super(view);

            imageViewProductImg = view.findViewById(R.id.img_rowAboutUSProducts);
            textViewProductName = view.findViewById(R.id.txt_rowAboutUSProducts);
        }
    }
}
