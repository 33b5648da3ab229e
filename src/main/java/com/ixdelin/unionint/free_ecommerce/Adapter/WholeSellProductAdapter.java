/*
 * Lists wholesale products as rows with a name, price, thumbnail and an add-to-cart button, and
 * forwards actions to a WholeSellCallBack. onBindViewHolder fills each row, builds the image URL
 * from a fixed base path plus the thumbnail name and loads it with Glide. A row tap sends the
 * product id as a string, and the add button sends the item's details with the same full image
 * URL. The list is shared by reference and sized by getItemCount.
 */
package com.ixdelin.unionint.free_ecommerce.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixdelin.unionint.R;
import com.ixdelin.unionint.free_ecommerce.CallBackInterface.WholeSellCallBack;
import com.ixdelin.unionint.free_ecommerce.Model.WholeSellModel.WholeSellProductDetailsModelCLass;

import java.util.List;

public class WholeSellProductAdapter extends RecyclerView.Adapter<WholeSellProductAdapter.WholeSellView> {

    Context context;
    /**
     * Kept by reference, so changes need an adapter notification to appear.
     */
    List<WholeSellProductDetailsModelCLass> wholeSellProductDetailsModelCLasses;
    WholeSellCallBack wholeSellCallBack;

    public WholeSellProductAdapter(Context context, List<WholeSellProductDetailsModelCLass> wholeSellProductDetailsModelCLasses, WholeSellCallBack wholeSellCallBack) {
        this.context = context;
        this.wholeSellProductDetailsModelCLasses = wholeSellProductDetailsModelCLasses;
        this.wholeSellCallBack = wholeSellCallBack;
    }

    @Override
    public WholeSellView onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent only for layout params, because RecyclerView attaches the row.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_whole_sell, parent, false);
        return new WholeSellView(view);
    }

    @Override
    public void onBindViewHolder(WholeSellView holder, int position) {
        WholeSellProductDetailsModelCLass wholeSellProductDetailsModelCLass = wholeSellProductDetailsModelCLasses.get(position);
        holder.wholesell_name.setText(wholeSellProductDetailsModelCLass.getName());
        // The price gets the ৳ prefix with a space, so a price of 250 shows as "৳ 250".
        holder.wholesell_price.setText("৳ "+wholeSellProductDetailsModelCLass.getCurrentPrice());
        // Glide loads off the main thread, shows the logo while pending or on failure, and scales
        // the image to fit.
        Glide.with(context)
                .load("https://shop.example/assets/backend/image/product/small/"+  wholeSellProductDetailsModelCLass.getThumbnail())
                .apply(new RequestOptions()
                        .error(R.drawable.bridge_app_main_logo)
                        .placeholder(R.drawable.bridge_app_main_logo)
                        .fitCenter()).into(holder.wholesell_image);
        // Reassigned on each bind so recycled rows never report a previous item's id. An id of 9
        // is sent as "9".
        holder.itemView.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        wholeSellCallBack.wholesellCall(String.valueOf(wholeSellProductDetailsModelCLass.getId()));

                    }
                }
        );

        // Wholesale items are added to the cart with their wholesale quantity
        holder.add_cart.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The image argument repeats the base path plus thumbnail used for Glide,
                        // so the cart receives a full, loadable address.
                        wholeSellCallBack.WholeSellcart_added(
                                wholeSellProductDetailsModelCLass.getId(),
                                wholeSellProductDetailsModelCLass.getWholeSaleQuantity(),
                                wholeSellProductDetailsModelCLass.getName(),
                                wholeSellProductDetailsModelCLass.getCurrentPrice(),
                                "https://shop.example/assets/backend/image/product/small/"+ wholeSellProductDetailsModelCLass.getThumbnail()

                        );

                    }
                }
        );

    }

    @Override
    public int getItemCount() {
        return wholeSellProductDetailsModelCLasses.size();
    }


    public class WholeSellView extends RecyclerView.ViewHolder {
        TextView wholesell_name;
        /**
         * add_cart is a TextView acting as the button, so its clicks are handled like any view's.
         */
        TextView wholesell_price,add_cart;
        ImageView wholesell_image;

        public WholeSellView(View itemView) {
            super(itemView);
            // Views are looked up once here, and every binding reuses them.
            wholesell_name = (TextView) itemView.findViewById(R.id.tv_holesell_product_name);
            wholesell_price = (TextView) itemView.findViewById(R.id.tv_holesell_product_price);
            wholesell_image = (ImageView) itemView.findViewById(R.id.img_holesell_product);
            add_cart =(TextView)  itemView.findViewById(R.id.tv_add_cart);

        }
    }
}
