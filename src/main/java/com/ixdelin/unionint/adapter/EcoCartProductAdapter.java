/*
 * Lists the cart items in a RecyclerView and sends every quantity change or removal to
 * OnEcoCartItemClickListener instead of changing storage itself. The running total is pushed to
 * the same listener once when the adapter is built and again on each full data-set change. The
 * adapter edits only the quantity string of the model it holds. Removal is handed to the listener
 * and then to UpdateBaseCart, so the owner can reload the list.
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
import com.ixdelin.unionint.Networks.Model.EcoCartListModel;
import com.ixdelin.unionint.R;
import com.ixdelin.unionint.interfaces.OnEcoCartItemClickListener;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * Rows of the local cart with quantity buttons and a remove button. The total is handed to the
 * listener whenever the list changes.
 */
public class EcoCartProductAdapter extends RecyclerView.Adapter<EcoCartProductAdapter.CartViewHolder> {

    /**
     * Called after a row's remove button has passed that row's id to the listener. It lets the
     * owner refresh the cart.
     */
    public interface UpdateBaseCart {
        void updateCart();
    }

    private final Context context;
    private final ArrayList<EcoCartListModel> ecoCartList;
    private final OnEcoCartItemClickListener listener;
    private final UpdateBaseCart updateBaseCart;

    public EcoCartProductAdapter(Context context, ArrayList<EcoCartListModel> ecoCartList, OnEcoCartItemClickListener listener, UpdateBaseCart updateBaseCart) {
        this.context = context;
        this.ecoCartList = ecoCartList;
        this.listener = listener;
        this.updateBaseCart = updateBaseCart;
        // The default observer methods do nothing, and only onChanged is overridden here. So the
        // total is recomputed after notifyDataSetChanged, but not after notifyItemChanged,
        // notifyItemRemoved or other range notifications.
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                showTotal();
            }
        });
        // Sends the initial total straight away, because registering the observer does not fire
        // it.
        showTotal();
    }

    /**
     * Sums price times quantity over every item. An empty cart sends "0".
     */
    private void showTotal() {
        double total = 0;
        for (EcoCartListModel item : ecoCartList) {
            // Price and quantity are strings and are parsed on each pass. For example, "120.5"
            // with quantity "2" adds 241.0.
            total += Double.parseDouble(item.getEcoCartProductPrice()) * Integer.parseInt(item.getQuantity());
        }
        // The pattern "0.##" drops trailing zeros and keeps up to two decimals, so 241.0 becomes
        // "241" and 12.5 becomes "12.5".
        listener.setTotalPrice(new DecimalFormat("0.##").format(total));
    }

    @NonNull
    @Override
    public CartViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CartViewHolder(LayoutInflater.from(context).inflate(R.layout.eco_cart_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CartViewHolder holder, int position) {
        final EcoCartListModel item = ecoCartList.get(position);
        holder.name.setText(item.getEcoCartProductName());
        // Appends a fixed sign character to the raw price string, without reformatting it.
        holder.price.setText(item.getEcoCartProductPrice() + "\u09f3");
        holder.quantity.setText(item.getQuantity());
        // The image string is a file name joined to a fixed base address, and a placeholder shows
        // while it loads.
        Glide.with(context).load("https://shop-images.example/private/" + item.getEcoCartProductImage())
                .placeholder(R.drawable.placeholder).into(holder.image);
        // Changes the model in place and hands it to the listener. The adapter does not redraw the
        // row or the total by itself.
        holder.plus.setOnClickListener(v -> {
            item.setQuantity(String.valueOf(Integer.parseInt(item.getQuantity()) + 1));
            listener.updateEcoCartQty(item);
        });
        holder.minus.setOnClickListener(v -> {
            int qty = Integer.parseInt(item.getQuantity());
            // The minus button stops at 1, so this button never brings the quantity below one.
            // Removing an item needs the remove button.
            if (qty > 1) {
                item.setQuantity(String.valueOf(qty - 1));
                listener.updateEcoCartQty(item);
            }
        });
        // Passes the row id read from the cart table. The listener is called before
        // updateBaseCart, so the owner's refresh sees the row already handled.
        holder.remove.setOnClickListener(v -> {
            listener.removeSingleEcoCart(item.getSqlId());
            updateBaseCart.updateCart();
        });
    }

    @Override
    public int getItemCount() {
        return ecoCartList.size();
    }

    static class CartViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView name, price, quantity, plus, minus, remove;

        CartViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.eco_cart_item_image);
            name = itemView.findViewById(R.id.eco_cart_item_name);
            price = itemView.findViewById(R.id.eco_cart_item_price);
            quantity = itemView.findViewById(R.id.eco_cart_item_qty);
            plus = itemView.findViewById(R.id.eco_cart_item_plus);
            minus = itemView.findViewById(R.id.eco_cart_item_minus);
            remove = itemView.findViewById(R.id.eco_cart_item_remove);
        }
    }
}
