/*
 * Lists trending products in rows with a name, a current and a previous price after the ৳ sign, a
 * thumbnail, a rating bar and an up count. Each bind loads the thumbnail with Glide from a fixed
 * base path plus the item's thumbnail name. It also wires two actions to a TrendingCallBack: a row
 * tap sends the product id as a string, and the cart icon sends a one-unit cart entry. Rows are
 * created by onCreateViewHolder, filled by onBindViewHolder and counted from the shared list.
 */
package com.ixdelin.unionint.free_ecommerce.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixdelin.unionint.R;
import com.ixdelin.unionint.free_ecommerce.CallBackInterface.TrendingCallBack;
import com.ixdelin.unionint.free_ecommerce.Model.TrendingModel.TrendingDetailsModelClass;

import java.util.List;

public class TrendingAdapter extends RecyclerView.Adapter<TrendingAdapter.TrendingViewHolder> {
    Context context;
    /**
     * Kept by reference, so the owner must notify the adapter after changing it.
     */
    List<TrendingDetailsModelClass> trendingDetailsModelClassList;

    TrendingCallBack trendingCallBack;

    public TrendingAdapter(Context context, List<TrendingDetailsModelClass> trendingDetailsModelClassList, TrendingCallBack trendingCallBack) {
        this.context = context;
        this.trendingDetailsModelClassList = trendingDetailsModelClassList;
        this.trendingCallBack = trendingCallBack;
    }

    @Override
    public TrendingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent for layout params but not attached, because RecyclerView
        // adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_trending, parent, false);
        return new TrendingViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TrendingViewHolder holder, int position) {
        TrendingDetailsModelClass trendingDetailsModelClass = trendingDetailsModelClassList.get(position);
        holder.trendingName.setText(trendingDetailsModelClass.getName());
        holder.trendingPrice.setText(" ৳ " + trendingDetailsModelClass.getCurrentPrice());
        holder.previeosPrrice.setText("৳ " + trendingDetailsModelClass.getPreviousPrice());
        // Glide loads the image asynchronously and is tied to the context's lifecycle. It shows
        // the logo drawable while loading and if the load fails, and scales the image with
        // fitCenter.
        Glide.with(context)
                .load("https://shop.example/assets/backend/image/product/small/" + trendingDetailsModelClass.getThumbnail())
                .apply(new RequestOptions()
                        .error(R.drawable.bridge_app_main_logo)
                        .placeholder(R.drawable.bridge_app_main_logo)
                        .fitCenter()).into(holder.trendingImg);

        // Set on every bind so a recycled row reports its current item. For example, id 15 is
        // passed as "15".
        holder.itemView.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        trendingCallBack.trendingCall(String.valueOf(trendingDetailsModelClass.getId()));
                    }
                }
        );
        holder.cartadd.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Quantity is always 1 here. The full image URL is built the same way as
                        // for Glide so the cart gets a loadable address.
                        trendingCallBack.trendingcart_added(
                                trendingDetailsModelClass.getId(),
                                1,
                                trendingDetailsModelClass.getName(),
                                trendingDetailsModelClass.getCurrentPrice(),
                                "https://shop.example/assets/backend/image/product/small/" + trendingDetailsModelClass.getThumbnail());
                    }
                }
        );

    holder.product_rating.setRating(Float.parseFloat("4.3"));
    holder.products_up.setText("UP : "+trendingDetailsModelClass.getUp());

}

    @Override
    public int getItemCount() {
        // Positions 0 to size−1 are passed to onBindViewHolder, and an empty list shows no rows.
        return trendingDetailsModelClassList.size();
    }

    public class TrendingViewHolder extends RecyclerView.ViewHolder {
        TextView trendingDes;
        TextView trendingName;
        TextView trendingPrice;
        ImageView trendingImg,cartadd;
        RatingBar product_rating;
        TextView previeosPrrice;
        TextView products_up;

        public TrendingViewHolder(View itemView) {
            super(itemView);
            // Every view is found once at creation. An id missing from layout_trending would leave
            // a field null and make binding throw.
            trendingName = (TextView) itemView.findViewById(R.id.tv_trending_name);
            trendingPrice = (TextView) itemView.findViewById(R.id.tv_trending_price);
            trendingImg = (ImageView) itemView.findViewById(R.id.img_trending);
            cartadd = (ImageView) itemView.findViewById(R.id.img_cart_add);
            product_rating = (RatingBar) itemView.findViewById(R.id.simpleRatingBar);
            previeosPrrice = (TextView) itemView.findViewById(R.id.tv_product_price);
            products_up = (TextView) itemView.findViewById(R.id.tv_products_up);

        }
    }
}
