/*
 * Lists the stored cart rows for the free shop, each with name, price, quantity and image, and
 * lets the user raise or lower a quantity or delete a row. The adapter writes nothing itself:
 * quantity changes and deletions go out through FreeroomDataCallBack, and every bind reports the
 * cart total through the same callback. The quantity buttons read the current count from the row's
 * text, so that text and the model must agree after each change.
 */
package com.ixdelin.unionint.free_ecommerce.Adapter;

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
import com.ixdelin.unionint.free_ecommerce.CallBackInterface.FreeroomDataCallBack;
import com.ixdelin.unionint.free_ecommerce.RoomDataBaseforFree.FreeDataBase;
import com.ixdelin.unionint.free_ecommerce.RoomDataBaseforFree.FreeRoomTableModel;

import java.util.List;

public class FreeRoomCartAdapter extends RecyclerView.Adapter<FreeRoomCartAdapter.cartViewholder> {
    Context context;
    List<FreeRoomTableModel> roomTableModels;
    FreeroomDataCallBack freeroomDataCallBack;
    FreeDataBase dataBase;
    /**
     * Scratch value shared by all rows; each click handler overwrites it from the tapped row's
     * text before using it.
     */
    private int freecount=0;
    /**
     * Set to 0 and reported by the click handlers; the rebind that follows reports the sum of all
     * rows.
     */
    private int total_price = 0;




    public FreeRoomCartAdapter(Context context, List<FreeRoomTableModel> roomTableModels, FreeroomDataCallBack freeroomDataCallBack) {
        this.context = context;
        this.roomTableModels = roomTableModels;
        this.freeroomDataCallBack = freeroomDataCallBack;

    }

    @NonNull
    @Override
    public cartViewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_freecart, parent,false);
        return new cartViewholder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final cartViewholder holder, int position) {

        dataBase = FreeDataBase.getInstance(context);

        // Captured by the listeners below, which change this object's quantity directly and also
        // pass the row on to the callback.
        final FreeRoomTableModel freeRoomTableModel = roomTableModels.get(position);
        holder.cartName.setText(freeRoomTableModel.getProductname());
        // The price is shown per unit with a "Tk " prefix and is not multiplied by quantity.
        holder.cartPrice.setText("Tk "+String.valueOf(freeRoomTableModel.getProductprice()));
        holder.cartQuantity.setText(String.valueOf(freeRoomTableModel.getProductquantity()));
        Glide.with(context)
                .load(freeRoomTableModel.getImage())
                .apply(new RequestOptions()
                        .error(R.drawable.bridge_app_main_logo)
                        .placeholder(R.drawable.bridge_app_main_logo)
                        .fitCenter())
                .into(holder.product_Image);


        // Reports the sum of price times quantity over all rows. For example, price 250 with
        // quantity 2 adds 500.
        int total_price_setter = 0;
        for (FreeRoomTableModel row : roomTableModels) total_price_setter += row.getProductprice()*row.getProductquantity();
        freeroomDataCallBack.totalPrice(String.valueOf(total_price_setter));



        holder.add_cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Parses the displayed quantity; for example "2" becomes 3 after the increment,
                // and 3 is set on the model and sent with the row.
                freecount =  Integer.valueOf(holder.cartQuantity.getText().toString());
                freecount++;
                // Reported as 0 until the rebind that follows reports the new total.
                total_price = 0;

                freeRoomTableModel.setProductquantity(freecount);
                // Looks the row up again by its current adapter position, because rows above it
                // may have been removed since this bind.
                freeroomDataCallBack.upadatecart(roomTableModels.get(holder.getAbsoluteAdapterPosition()),freecount);
                freeroomDataCallBack.totalPrice(String.valueOf(total_price));


            }
        });

        holder.remove_cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                freecount = Integer.valueOf(holder.cartQuantity.getText().toString());
                freecount--;
                // The quantity cannot drop below 1: with "1" shown, the count reaches 0 and only a
                // toast appears, leaving the model and the text unchanged.
                if (freecount > 0) {
                    total_price = 0;
                    freeRoomTableModel.setProductquantity(freecount);
                    freeroomDataCallBack.upadatecart(roomTableModels.get(holder.getAbsoluteAdapterPosition()),freecount);
                    freeroomDataCallBack.totalPrice(String.valueOf(total_price) );

                } else {
                    Toast.makeText(context, "At least One Qty of product have to order!", Toast.LENGTH_SHORT).show();
                }


            }
        });

        holder.dlt_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The last remaining row cannot be deleted; with more than one row, the callback
                // gets the current position and does the removal.
                if (roomTableModels.size() >1){
                    freeroomDataCallBack.removeitem(holder.getAbsoluteAdapterPosition());
                    total_price = 0;


                }else{
                    Toast.makeText(context, "At least One amount of product have to order!", Toast.LENGTH_SHORT).show();
                }
            }
        });



    }

    @Override
    public int getItemCount() {
        return roomTableModels.size();
    }


    /**
     * Holds the row views; the add, remove and delete controls are plain text and image views with
     * click listeners.
     */
    public class cartViewholder extends RecyclerView.ViewHolder{
        TextView cartName,cartPrice,cartQuantity,add_cart,remove_cart;
        ImageView product_Image,dlt_item;

        public cartViewholder(@NonNull View itemView) {
            super(itemView);
            cartName = itemView.findViewById(R.id.tv_cart_name);
            cartPrice = itemView.findViewById(R.id.cart_price);
            cartQuantity = itemView.findViewById(R.id.free_cart_product_qty);
            product_Image = itemView.findViewById(R.id.img_freecart);
            add_cart = itemView.findViewById(R.id.free_add_cart_qty);
            remove_cart = itemView.findViewById(R.id.free_remove_cart_qty);
            dlt_item = itemView.findViewById(R.id.img_remove_cart);

        }
    }
}
