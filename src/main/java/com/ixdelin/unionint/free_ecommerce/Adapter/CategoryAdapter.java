/*
 * Fills a RecyclerView with category rows, each showing a name and an image that Glide loads from
 * the category's small-image path. onCreateViewHolder inflates the free category layout, and
 * CategoryViewHolder finds its two views once; onBindViewHolder then writes the item at that
 * position. Unlike CategoryAllAdapter, it takes no callback and sets no click listener, so the
 * rows only display.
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
import com.ixdelin.unionint.R;
import com.ixdelin.unionint.free_ecommerce.Model.CategoryModel.CategoryDetailsModelClass;

import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {
    Context context;
    /**
     * List supplied by the caller, read by position during binding.
     */
    List<CategoryDetailsModelClass> categoryDetailsModelClassList;

    public CategoryAdapter(Context context, List<CategoryDetailsModelClass> categoryDetailsModelClassList) {
        this.context = context;
        this.categoryDetailsModelClassList = categoryDetailsModelClassList;

    }

    @NonNull
    @Override
    public CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_category_free, parent, false);
        CategoryViewHolder categoryViewHolder = new CategoryViewHolder(view);
        return categoryViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryViewHolder holder, int position) {
        CategoryDetailsModelClass categoryDetailsModelClass = categoryDetailsModelClassList.get(position);

        holder.category_name.setText(categoryDetailsModelClass.getCategoryName());

        // No placeholder or error drawable is set here, unlike the other adapters.
        Glide.with(context).load("https://store.example/assets/backend/image/category/small/" + categoryDetailsModelClass.getImage()).into(holder.Category_img);
    }

    @Override
    public int getItemCount() {
        // The row count follows the list size, so an empty list shows no rows.
        return categoryDetailsModelClassList.size();
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder {
        TextView category_name;
        ImageView Category_img;

        public CategoryViewHolder(@NonNull View itemView) {
            super(itemView);
            category_name = itemView.findViewById(R.id.tv_home_category_name);
            Category_img = itemView.findViewById(R.id.img_home_category);

        }
    }
}
