/*
 * Binds featured products to RecyclerView rows using the same product layout as BestSellAdapter.
 * Each bind writes the name, HTML description, current and previous price, thumbnail, rating and
 * UP value. It also installs two listeners that report to ProductIdCall: a row tap sends the
 * product id, and the add-to-cart view sends the id, quantity 1, name, current price and image
 * URL. The owning screen supplies the callback and the list, which the adapter reads by position
 * without changing.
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
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixdelin.unionint.R;
import com.ixdelin.unionint.free_ecommerce.CallBackInterface.ProductIdCall;
import com.ixdelin.unionint.free_ecommerce.Model.FeaturedModel.FeaturedDetailsModelClass;

import java.util.List;

public class FeaturedAdapter extends RecyclerView.Adapter<FeaturedAdapter.FeaturedViewHolder> {
    Context context;
    List<FeaturedDetailsModelClass> featuredDetailsModelClasses;
    ProductIdCall productIdCall;

    public FeaturedAdapter(Context context, List<FeaturedDetailsModelClass> featuredDetailsModelClasses, ProductIdCall productIdCall) {
        this.context = context;
        this.featuredDetailsModelClasses = featuredDetailsModelClasses;
        this.productIdCall = productIdCall;
    }

    @NonNull
    @Override
    public FeaturedViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_featured, parent, false);
        FeaturedViewHolder featuredViewHolder = new FeaturedViewHolder(view);
        return featuredViewHolder;
    }

    /**
     * RequiresApi marks binding as needing API 24, because the two-argument Html.fromHtml is
     * called here without a version check, unlike in BestSellAdapter.
     */
    @SuppressLint({"SetTextI18n", "SimpleDateFormat"})
    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void onBindViewHolder(@NonNull FeaturedViewHolder holder, int position) {
        FeaturedDetailsModelClass featuredDetailsModelClass = featuredDetailsModelClasses.get(position);
        holder.pro_name.setText(featuredDetailsModelClass.getName());

        String description = featuredDetailsModelClass.getDescription();
        // FROM_HTML_MODE_COMPACT separates block elements with single line breaks, so markup in
        // the description renders as styled text instead of raw tags.
        holder.pro_desc.setText(Html.fromHtml(description, Html.FROM_HTML_MODE_COMPACT));
        holder.pro_price.setText("৳ " + featuredDetailsModelClass.getCurrentPrice());
        holder.price.setText("৳ " + featuredDetailsModelClass.getPreviousPrice());

        // The logo drawable is used both while loading and on failure, and fitCenter keeps the
        // whole thumbnail visible inside the view.
        Glide.with(context).load("https://store.example/assets/backend/image/product/small/" + featuredDetailsModelClass.getThumbnail())
                .apply(new RequestOptions().error(R.drawable.bridge_app_main_logo).placeholder(R.drawable.bridge_app_main_logo).fitCenter()).into(holder.prodct_image);


        // Listeners are reinstalled on every bind, so a recycled row reports the product it now
        // shows and not an earlier one.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                productIdCall.FeaturedCall(String.valueOf(featuredDetailsModelClass.getId()));
            }
        });


        holder.cart_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The image URL is rebuilt from the same base path and thumbnail as the Glide
                // load, so the cart entry points to the picture shown in the row.
                productIdCall.featuredcart_added(featuredDetailsModelClass.getId(), 1,
                        featuredDetailsModelClass.getName(),
                        featuredDetailsModelClass.getCurrentPrice(),
                        "https://store.example/assets/backend/image/product/small/" + featuredDetailsModelClass.getThumbnail());
            }
        });

        String rating = "3.59";
        float product_rating = Float.parseFloat(rating);
        holder.product_rating.setRating(product_rating);

        holder.up.setText("UP : "+featuredDetailsModelClass.getUp());
    }

    @Override
    public int getItemCount() {
        return featuredDetailsModelClasses.size();
    }

    /**
     * Caches the row views; cart_add is a TextView that acts as the add-to-cart button.
     */
    public class FeaturedViewHolder extends RecyclerView.ViewHolder {
        TextView pro_name, pro_price, pro_desc,price,up;
        ImageView prodct_image;
        TextView cart_add;
        RatingBar product_rating;

        public FeaturedViewHolder(@NonNull View itemView) {
            super(itemView);
            pro_name = itemView.findViewById(R.id.tv_home_product_name);
            pro_price = itemView.findViewById(R.id.tv_home_product_price);
            pro_desc = itemView.findViewById(R.id.tv_home_product_description);
            prodct_image = itemView.findViewById(R.id.img_home_product);
            price = itemView.findViewById(R.id.tv_product_price);
            cart_add = itemView.findViewById(R.id.tv_addtocart);

            product_rating = itemView.findViewById(R.id.simpleRatingBar);
            up=itemView.findViewById(R.id.tv_newarived_product_pv);
        }
    }
}
