/*
 * Shows shop categories as rows with an image, a name and a product count. The image file name is
 * loaded through Glide from a fixed base address. Each row's click handler captures the category
 * bound at that moment and passes only its id to OnHomeCategoryListener.
 */
package com.ixdelin.unionint.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixdelin.unionint.Networks.Model.ECOShoppingHomeCategoryListModel;
import com.ixdelin.unionint.R;
import com.ixdelin.unionint.interfaces.OnHomeCategoryListener;

import java.util.List;

/**
 * Product categories; a tap hands the category id to the listener.
 */
public class EcommerceCategoryAdapter extends RecyclerView.Adapter<EcommerceCategoryAdapter.CategoryViewHolder> {

    private final Context context;
    /**
     * Held by reference. Rows reflect this list after the owner notifies the adapter.
     */
    private final List<ECOShoppingHomeCategoryListModel> categoryList;
    private final OnHomeCategoryListener listener;

    public EcommerceCategoryAdapter(Context context, List<ECOShoppingHomeCategoryListModel> categoryList, OnHomeCategoryListener listener) {
        this.context = context;
        this.categoryList = categoryList;
        this.listener = listener;
    }

    @NonNull
    @Override
    public CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated without attaching to the parent, because RecyclerView attaches it
        // itself.
        return new CategoryViewHolder(LayoutInflater.from(context).inflate(R.layout.eco_category_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryViewHolder holder, int position) {
        final ECOShoppingHomeCategoryListModel category = categoryList.get(position);
        holder.name.setText(category.getName());
        // getProducts is shown as-is in the count field, with no formatting.
        holder.count.setText(category.getProducts());
        // A placeholder fills the image view until the load finishes, which also covers recycled
        // rows still showing an old image.
        Glide.with(context).load("https://shop-images.example/private/" + category.getImage())
                .placeholder(R.drawable.placeholder).into(holder.image);
        // The click listener is replaced on each bind, so a recycled row always reports the id of
        // the category it now shows.
        holder.itemView.setOnClickListener(v -> listener.onHomeCategoryListener(category.getId()));
    }

    @Override
    public int getItemCount() {
        return categoryList.size();
    }

    static class CategoryViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView name, count;

        CategoryViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.eco_category_item_image);
            name = itemView.findViewById(R.id.eco_category_item_name);
            count = itemView.findViewById(R.id.eco_category_item_count);
        }
    }
}
