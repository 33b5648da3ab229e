/*
 * Lists all categories in a RecyclerView, with each row showing the category name, image and
 * product count. Binding a row also installs a click listener. When the category has products, the
 * listener passes its id and name to CategoryCallBack.subCategory; when it has none, it shows a
 * toast. The callback comes from the constructor, so the screen that creates the adapter handles
 * the navigation.
 */
package com.ixdelin.unionint.free_ecommerce.Adapter;

import android.annotation.SuppressLint;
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
import com.ixdelin.unionint.R;
import com.ixdelin.unionint.free_ecommerce.CallBackInterface.CategoryCallBack;
import com.ixdelin.unionint.free_ecommerce.Model.CategoryModel.CategoryDetailsModelClass;

import java.util.List;

public class CategoryAllAdapter extends RecyclerView.Adapter<CategoryAllAdapter.CategoryViewHolder> {
    Context context;
    List<CategoryDetailsModelClass> categoryDetailsModelClassList;
    CategoryCallBack categoryCallBack;

    public CategoryAllAdapter(Context context, List<CategoryDetailsModelClass> categoryDetailsModelClassList, CategoryCallBack categoryCallBack) {
        this.context = context;
        this.categoryDetailsModelClassList = categoryDetailsModelClassList;
        this.categoryCallBack = categoryCallBack;
    }

    @NonNull
    @Override
    public CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ecommerce_category_layout, parent, false);
        CategoryViewHolder categoryViewHolder = new CategoryViewHolder(view);
        return categoryViewHolder;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull CategoryViewHolder holder, int position) {
        CategoryDetailsModelClass categoryDetailsModelClass = categoryDetailsModelClassList.get(position);
        holder.category_name.setText(categoryDetailsModelClass.getCategoryName());

        // The logo drawable is both placeholder and error image, and fitCenter scales the picture
        // to fit entirely inside the view.
        Glide.with(context).load("https://store.example/assets/backend/image/category/small/" + categoryDetailsModelClass.getImage())
                .apply(new RequestOptions().error(R.drawable.bridge_app_main_logo).placeholder(R.drawable.bridge_app_main_logo).fitCenter()).into(holder.Category_img);

        // A count of 5 is shown as 5 Items with a trailing space.
        holder.category_count.setText(categoryDetailsModelClass.getProductsCount()+" Items ");

        // The listener is replaced on each bind, so a recycled row always reports the category it
        // now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A count of zero or less stops the callback. For a category with id 7 and count
                // 3, the callback receives the string 7 and the name.
                if (categoryDetailsModelClass.getProductsCount()>0){
                    categoryCallBack.subCategory(String.valueOf(categoryDetailsModelClass.getId()), categoryDetailsModelClass.getCategoryName());
                }else {
                    Toast.makeText(context, "Not Enough Products to show!!", Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return categoryDetailsModelClassList.size();
    }

    /**
     * Looks up the name, image and count views once per inflated row; binding only writes to them.
     */
    public class CategoryViewHolder extends RecyclerView.ViewHolder {
        TextView category_name,category_count;
        ImageView Category_img;

        public CategoryViewHolder(@NonNull View itemView) {
            super(itemView);
            category_name = itemView.findViewById(R.id.eco_category_name);
            Category_img = itemView.findViewById(R.id.eco_category_image);
            category_count=itemView.findViewById(R.id.eco_category_count);

        }
    }
}
