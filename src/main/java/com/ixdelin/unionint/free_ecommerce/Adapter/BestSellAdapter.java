/*
 * Binds best-selling products to RecyclerView rows that use the same product layout
 * FeaturedAdapter inflates. onCreateViewHolder inflates a row, and BestSellViewHolder looks up its
 * views once; onBindViewHolder then fills each row's name, old and current price, HTML
 * description, thumbnail, rating and UP value. Row taps and add-to-cart taps go to the
 * BestSellCallBack passed to the constructor, so the owning screen decides what follows. The list
 * is stored as passed, so the owner must notify the adapter after changing it.
 */
package com.ixdelin.unionint.free_ecommerce.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixdelin.unionint.R;
import com.ixdelin.unionint.free_ecommerce.CallBackInterface.BestSellCallBack;
import com.ixdelin.unionint.free_ecommerce.Model.BestSellModel.BestSellDetailsModelClass;

import java.util.List;

public class BestSellAdapter extends RecyclerView.Adapter<BestSellAdapter.BestSellViewHolder> {
    Context context;
    /**
     * Backing list, read by position in onBindViewHolder and sized in getItemCount.
     */
    List<BestSellDetailsModelClass> bestSellDetailsModelClasses;
    BestSellCallBack bestSellCallBack;

    public BestSellAdapter(Context context, List<BestSellDetailsModelClass> bestSellDetailsModelClasses, BestSellCallBack bestSellCallBack) {
        this.context = context;
        this.bestSellDetailsModelClasses = bestSellDetailsModelClasses;
        this.bestSellCallBack = bestSellCallBack;
    }

    @NonNull
    @Override
    public BestSellViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself, but the parent is
        // still passed so the layout's params resolve against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_featured, parent, false);
        BestSellViewHolder bestSellViewHolder = new BestSellViewHolder(view);
        return bestSellViewHolder;
    }

    /**
     * Html.fromHtml with a flags argument needs API 24, so older devices use the one-argument
     * form.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull BestSellViewHolder holder, int position) {
        BestSellDetailsModelClass bestSellDetailsModelClass = bestSellDetailsModelClasses.get(position);
        holder.pro_name.setText(bestSellDetailsModelClass.getName());

        // price shows the previous price and pro_price shows the current one, each prefixed with
        // the taka sign.
        holder.price.setText("৳ " + bestSellDetailsModelClass.getPreviousPrice());

        String description = bestSellDetailsModelClass.getDescription();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            holder.pro_desc.setText(Html.fromHtml(description, Html.FROM_HTML_MODE_COMPACT));
        } else {
            holder.pro_desc.setText(Html.fromHtml(description));
        }

        holder.pro_price.setText("৳ " + bestSellDetailsModelClass.getCurrentPrice());

        // The thumbnail file name is appended to a fixed small-image path. Glide shows the logo
        // drawable while loading and the user icon if the load fails, scaled to fit inside the
        // view.
        Glide.with(context).load("https://store.example/assets/backend/image/product/small/" + bestSellDetailsModelClass.getThumbnail())
                .apply(new RequestOptions().error(R.drawable.ic_user_male).placeholder(R.drawable.bridge_app_main_logo).fitCenter())
                .into(holder.prodct_image);

        // Listeners are set on every bind and replace those from the holder's earlier position, so
        // each closure captures the model for the row now shown.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A row tap reports the product id as a string.
                bestSellCallBack.bestSellCall(String.valueOf(bestSellDetailsModelClass.getId()));
            }
        });

        holder.add_cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Adds one unit: the callback gets the numeric id, quantity 1, name, current price
                // and the same full image URL that Glide loads.
                bestSellCallBack.bestSellcart_added(bestSellDetailsModelClass.getId(), 1,
                        bestSellDetailsModelClass.getName(),
                        bestSellDetailsModelClass.getCurrentPrice(),
                        "https://store.example/assets/backend/image/product/small/" + bestSellDetailsModelClass.getThumbnail());

            }
        });


        String rating = "4";
        float product_rating = Float.parseFloat(rating);
        holder.product_rating.setRating(product_rating);

        // The UP value is shown after a label; string concatenation turns a null value into the
        // text null.
        holder.up.setText("UP : "+bestSellDetailsModelClass.getUp());
    }

    @Override
    public int getItemCount() {
        return bestSellDetailsModelClasses.size();
    }

    /**
     * Caches the row's child views so that binding does not repeat findViewById.
     */
    public class BestSellViewHolder extends RecyclerView.ViewHolder {
        TextView pro_name, pro_price, pro_desc, add_cart,price,up;
        ImageView prodct_image;
        RatingBar product_rating;

        public BestSellViewHolder(@NonNull View itemView) {
            super(itemView);
            pro_name = itemView.findViewById(R.id.tv_home_product_name);
            pro_price = itemView.findViewById(R.id.tv_home_product_price);
            pro_desc = itemView.findViewById(R.id.tv_home_product_description);
            prodct_image = itemView.findViewById(R.id.img_home_product);

            add_cart = itemView.findViewById(R.id.tv_addtocart);

            product_rating = itemView.findViewById(R.id.simpleRatingBar);

            price = itemView.findViewById(R.id.tv_product_price);
            up=itemView.findViewById(R.id.tv_newarived_product_pv);
        }
    }
}
