/*
 * Shows new-arrival products as cards with name, old and current price, HTML description,
 * thumbnail, a rating and an UP value, using the best-sell model and the featured card layout. A
 * card tap passes the product id as a string to NewArraivalCall, and the add-to-cart label passes
 * a one-unit cart entry. Nothing is kept between binds, so each bind sets every view again from
 * the list item at that position.
 */
package com.ixdelin.unionint.free_ecommerce.Adapter;

import android.content.Context;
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
import com.ixdelin.unionint.free_ecommerce.CallBackInterface.NewArraivalCall;
import com.ixdelin.unionint.free_ecommerce.Model.BestSellModel.BestSellDetailsModelClass;

import java.util.List;

public class NewArrivalAdapter extends RecyclerView.Adapter<NewArrivalAdapter.BestSellViewHolder> {
    Context context;
    List<BestSellDetailsModelClass> bestSellDetailsModelClasses;
    NewArraivalCall newArraivalCall;

    public NewArrivalAdapter(Context context, List<BestSellDetailsModelClass> bestSellDetailsModelClasses, NewArraivalCall newArraivalCall) {
        this.context = context;
        this.bestSellDetailsModelClasses = bestSellDetailsModelClasses;
        this.newArraivalCall = newArraivalCall;
    }

    @NonNull
    @Override
    public BestSellViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_featured, parent, false);
        return new BestSellViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull NewArrivalAdapter.BestSellViewHolder holder, int position) {


        final BestSellDetailsModelClass bestSellDetailsModelClass = bestSellDetailsModelClasses.get(position);
        holder.pro_name.setText(bestSellDetailsModelClass.getName());
        holder.price.setText("৳ " + bestSellDetailsModelClass.getPreviousPrice());
        // The description arrives as HTML and is rendered with compact spacing; Html.fromHtml with
        // a mode flag needs API 24 or later.
        holder.pro_desc.setText(Html.fromHtml(bestSellDetailsModelClass.getDescription(),Html.FROM_HTML_MODE_COMPACT));
        holder.pro_price.setText("৳ " + bestSellDetailsModelClass.getCurrentPrice());
        // Joins the thumbnail file name to the small product image path, with the app logo as
        // placeholder and error image.
        Glide.with(context)
                .load("https://shop.example/assets/backend/image/product/small/" + bestSellDetailsModelClass.getThumbnail())
                .apply(new RequestOptions()
                        .error(R.drawable.bridge_app_main_logo)
                        .placeholder(R.drawable.bridge_app_main_logo)
                        .fitCenter())
                .into(holder.prodct_image);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The id is turned into text for this call, while the cart call below passes it
                // unchanged.
                newArraivalCall.NewArrivalCall(String.valueOf(bestSellDetailsModelClass.getId()));
            }
        });
        holder.cart_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The quantity is fixed at 1, and the price sent is the current price, not the
                // previous one.
                newArraivalCall.cart_added(bestSellDetailsModelClass.getId(),1,bestSellDetailsModelClass.getName(),bestSellDetailsModelClass.getCurrentPrice(),
                        "https://shop.example/assets/backend/image/product/small/" + bestSellDetailsModelClass.getThumbnail());


            }
        });
        // Every card shows the same 3.8 rating; no value is read from the product.
        holder.product_rating.setRating(Float.parseFloat("3.8"));

        // Shown as "UP : " followed by the model's value, for example "UP : 12".
        holder.up.setText("UP : "+bestSellDetailsModelClass.getUp());

    }

    @Override
    public int getItemCount() {
        return bestSellDetailsModelClasses.size();
    }

    /**
     * Finds each card view once when the row is created; price shows the previous price and
     * pro_price the current one.
     */
    public class BestSellViewHolder extends RecyclerView.ViewHolder {
        TextView pro_name, pro_desc, pro_price, cart_add, price, up;
        ImageView prodct_image;
        RatingBar product_rating;



        public BestSellViewHolder(@NonNull View itemView) {
            super(itemView);
            pro_name = itemView.findViewById(R.id.tv_home_product_name);
            pro_price = itemView.findViewById(R.id.tv_home_product_price);
            pro_desc = itemView.findViewById(R.id.tv_home_product_description);
            prodct_image = itemView.findViewById(R.id.img_home_product);
            cart_add = itemView.findViewById(R.id.tv_addtocart);
            product_rating = itemView.findViewById(R.id.simpleRatingBar);
            price = itemView.findViewById(R.id.tv_product_price);
            up = itemView.findViewById(R.id.tv_newarived_product_pv);

        }
    }
}
