/*
 * Shows product cards in a RecyclerView. Each card has a name, an old and a current price, an HTML
 * description, a thumbnail, a rating bar and an UP value. Thumbnails are fetched with Glide from a
 * fixed product image path followed by the model's thumbnail name. Tapping a card passes the
 * product id as a string to NewArraivalCall. Tapping the add-to-cart text passes the id, a
 * quantity of 1, the name, the current price and the same image URL.
 */
package com.ixdelin.unionint.adapter;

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

public class NewArrivalVerticalAdapter extends RecyclerView.Adapter<NewArrivalVerticalAdapter.BestSellViewHolder> {

    Context context;
    List<BestSellDetailsModelClass> bestSellDetailsModelClasses;
    NewArraivalCall newArraivalCall;

    public NewArrivalVerticalAdapter(Context context, List<BestSellDetailsModelClass> bestSellDetailsModelClasses, NewArraivalCall newArraivalCall) {
        this.context = context;
        this.bestSellDetailsModelClasses = bestSellDetailsModelClasses;
        this.newArraivalCall = newArraivalCall;
    }

    @NonNull
    @Override
    public BestSellViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.new_arrival_vertical_item, parent, false);
        return new BestSellViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BestSellViewHolder holder, int position) {

        // Declared final so the click listeners below can capture this row's product. Each bind
        // sets new listeners for the item now shown.
        final BestSellDetailsModelClass bestSellDetailsModelClass = bestSellDetailsModelClasses.get(position);

        holder.pro_name.setText(bestSellDetailsModelClass.getName());
        // The price field holds the previous price and pro_price holds the current price, and both
        // are prefixed with the taka sign.
        holder.price.setText("৳ " + bestSellDetailsModelClass.getPreviousPrice());
        // Renders the description's HTML tags as styled text. This Html.fromHtml overload, which
        // takes a flags argument, exists only from Android API level 24.
        holder.pro_desc.setText(Html.fromHtml(bestSellDetailsModelClass.getDescription(), Html.FROM_HTML_MODE_COMPACT));
        holder.pro_price.setText("৳ " + bestSellDetailsModelClass.getCurrentPrice());
        // The thumbnail name is appended to the fixed product image path, and the cart callback
        // builds the same URL again.
        String image_url = "https://shop.example/assets/backend/image/product/small/" + bestSellDetailsModelClass.getThumbnail();
        // Glide shows the app logo while the image loads and when it fails, and scales the image
        // with fitCenter.
        RequestOptions requestOption = new RequestOptions()
                .error(R.drawable.bridge_app_main_logo)
                .placeholder(R.drawable.bridge_app_main_logo)
                .fitCenter();

        Glide.with(context)
                .load(image_url)
                .apply(requestOption)
                .into(holder.prodct_image);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                newArraivalCall.NewArrivalCall(String.valueOf(bestSellDetailsModelClass.getId()));
            }
        });

        holder.cart_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap adds a quantity of 1, so repeated taps call cart_added again.
                newArraivalCall.cart_added(bestSellDetailsModelClass.getId(), 1,
                        bestSellDetailsModelClass.getName(), bestSellDetailsModelClass.getCurrentPrice(),
                        "https://shop.example/assets/backend/image/product/small/" + bestSellDetailsModelClass.getThumbnail());
            }
        });

        // Every row's rating bar is set to 3.8, and no rating is read from the model.
        holder.product_rating.setRating(Float.parseFloat("3.8"));
        holder.up.setText("UP : " + bestSellDetailsModelClass.getUp());
    }

    @Override
    public int getItemCount() {
        return bestSellDetailsModelClasses.size();
    }

    public class BestSellViewHolder extends RecyclerView.ViewHolder {
        TextView pro_name, pro_price, pro_desc, cart_add, price, up;
        ImageView prodct_image;
        RatingBar product_rating;

        /**
         * Maps each field to its view in new_arrival_vertical_item. Some names differ from their
         * ids: price is tv_product_price and up is tv_newarived_product_pv.
         */
        public BestSellViewHolder(@NonNull View itemView) {
            super(itemView);
            pro_name = (TextView) itemView.findViewById(R.id.tv_home_product_name);
            pro_price = (TextView) itemView.findViewById(R.id.tv_home_product_price);
            pro_desc = (TextView) itemView.findViewById(R.id.tv_home_product_description);
            prodct_image = (ImageView) itemView.findViewById(R.id.img_home_product);
            cart_add = (TextView) itemView.findViewById(R.id.tv_addtocart);
            product_rating = (RatingBar) itemView.findViewById(R.id.simpleRatingBar);
            price = (TextView) itemView.findViewById(R.id.tv_product_price);
            up = (TextView) itemView.findViewById(R.id.tv_newarived_product_pv);
        }
    }
}
