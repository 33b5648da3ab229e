/*
 * Shows product search results as cards with an image, a title and a price. Each bind fills the
 * card from the model at that position, loads the image file name from a fixed base address with a
 * placeholder, and sets a click handler that passes the product id to OnShoppingItemClickListener.
 * Nothing is stored beyond the list, the context and the listener.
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
import com.ixdelin.unionint.Networks.Model.ECOShoppingProductSearchListModel;
import com.ixdelin.unionint.R;
import com.ixdelin.unionint.interfaces.OnShoppingItemClickListener;

import java.util.List;

/**
 * Product cards (image, title, price); a tap hands the product id to the listener.
 */
public class EcommerseProductSearchAdapter extends RecyclerView.Adapter<EcommerseProductSearchAdapter.ProductViewHolder> {

    private final Context context;
    private final List<ECOShoppingProductSearchListModel> productList;
    private final OnShoppingItemClickListener listener;

    public EcommerseProductSearchAdapter(Context context, List<ECOShoppingProductSearchListModel> productList, OnShoppingItemClickListener listener) {
        this.context = context;
        this.productList = productList;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ProductViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ProductViewHolder(LayoutInflater.from(context).inflate(R.layout.eco_product_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ProductViewHolder holder, int position) {
        // The model is read once per bind and captured by the click lambda, so the tap reports the
        // product that was bound, not a later lookup by position.
        final ECOShoppingProductSearchListModel product = productList.get(position);
        holder.title.setText(product.getTitle());
        // The price string is shown as given, followed by a fixed sign character.
        holder.price.setText(product.getProPrice() + "\u09f3");
        // Only the file name comes from the model. The base address is fixed in the code.
        Glide.with(context).load("https://shop-images.example/private/" + product.getImage())
                .placeholder(R.drawable.placeholder).into(holder.image);
        // Setting the listener on every bind overwrites the handler from the row's previous use.
        holder.itemView.setOnClickListener(v -> listener.ShoppingItemOnClick(product.getId()));
    }

    @Override
    public int getItemCount() {
        return productList.size();
    }

    static class ProductViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView title, price;

        ProductViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.eco_product_item_image);
            title = itemView.findViewById(R.id.eco_product_item_title);
            price = itemView.findViewById(R.id.eco_product_item_price);
        }
    }
}
