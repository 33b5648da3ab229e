/*
 * Shows a product's gallery as a list of images, each loaded by file name from the server's small
 * gallery image path. A row slides in from the left only the first time a position beyond all
 * earlier ones is bound, which lastPosition tracks.
 */
package com.ixdelin.unionint.free_ecommerce.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixdelin.unionint.R;
import com.ixdelin.unionint.free_ecommerce.Model.ProductDetailsModel.ProductsGellaryModelClass;

import java.util.List;

public class ProductsDetailsAdapter extends RecyclerView.Adapter<ProductsDetailsAdapter.ProductImageViewHolder> {
    Context context;
    List<ProductsGellaryModelClass> productsGellaryModelClasses;
    /**
     * Starts at -1 so position 0 animates. After binding 0, 1 and 2 it holds 2, so rebinding 1 on
     * the way back plays no animation.
     */
    int lastPosition = -1;

    public ProductsDetailsAdapter(Context context, List<ProductsGellaryModelClass> productsGellaryModelClasses) {
        this.context = context;
        this.productsGellaryModelClasses = productsGellaryModelClasses;
    }

    @NonNull
    @Override
    public ProductImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_product_img_slide,parent,false);
        return new ProductImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ProductImageViewHolder holder, int position) {
        ProductsGellaryModelClass productsGellaryModelClass = productsGellaryModelClasses.get(position);

        // The app logo shows while the image loads and when it fails.
        Glide.with(context)
                .load("https://shop.example/assets/backend/image/gallery/small/"+productsGellaryModelClass.getImage())
                .apply(new RequestOptions()
                        .error(R.drawable.bridge_app_main_logo)
                        .placeholder(R.drawable.bridge_app_main_logo)
                        .fitCenter())
                .into(holder.img_show);

        // The animation goes on the container, so the image inside moves with it.
        if (position>lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left);
            holder.slidingImg.setAnimation(animation);
            lastPosition = position;
        }
    }

    @Override
    public int getItemCount() {
        return productsGellaryModelClasses.size();
    }

    /**
     * Holds the sliding container and the image inside it.
     */
    public class ProductImageViewHolder extends RecyclerView.ViewHolder{
        ImageView img_show;
        ConstraintLayout slidingImg;

        public ProductImageViewHolder(@NonNull View itemView) {
            super(itemView);
            slidingImg = itemView.findViewById(R.id.sliding_img);
            img_show = itemView.findViewById(R.id.pro_img);
        }
    }
}
