/*
 * Shows brands in a RecyclerView, with each row showing the brand name, logo image and product
 * count. onBindViewHolder fills a BrandView and attaches a click listener. The listener opens the
 * brand's products through BrandProductCallBack only when the brand has at least one product, and
 * otherwise shows a short toast. The adapter reads the list it was given by position and never
 * modifies it.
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
import com.ixdelin.unionint.free_ecommerce.CallBackInterface.BrandProductCallBack;
import com.ixdelin.unionint.free_ecommerce.Model.BrandModel.BrandDetailsModel;

import java.util.List;

public class BrandAdapter extends RecyclerView.Adapter<BrandAdapter.BrandView> {
    Context context;
    List<BrandDetailsModel> brandDetailsModels;
    BrandProductCallBack brandProductCallBack;

    public BrandAdapter(Context context, List<BrandDetailsModel> brandDetailsModels, BrandProductCallBack brandProductCallBack) {
        this.context = context;
        this.brandDetailsModels = brandDetailsModels;
        this.brandProductCallBack = brandProductCallBack;
    }

    @NonNull
    @Override
    public BrandView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_brand, parent, false);
        BrandView brandView = new BrandView(view);
        return brandView;
    }

    @Override
    public void onBindViewHolder(@NonNull BrandView holder, int position) {
        BrandDetailsModel brandDetailsModel = brandDetailsModels.get(position);
        holder.brandname.setText(brandDetailsModel.getBrandName());

        // The logo drawable serves as both placeholder and error image, so a missing image still
        // shows a logo instead of an empty view.
        Glide.with(context).load("https://store.example/assets/backend/image/brand/small/" + brandDetailsModel.getImage())
                .apply(new RequestOptions().error(R.drawable.bridge_app_main_logo).placeholder(R.drawable.bridge_app_main_logo).fitCenter()).into(holder.barand_image);

        // For example, a count of 12 renders as 12 Items followed by a space.
        holder.barand_count.setText(brandDetailsModel.getProductsCount() + " Items ");

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A count of zero or less shows the toast instead of calling back. Otherwise the
                // id goes to the callback as a string, together with the brand name.
                if (brandDetailsModel.getProductsCount() > 0) {
                    brandProductCallBack.brandWIseproduct(String.valueOf(brandDetailsModel.getId()), brandDetailsModel.getBrandName());
                } else {
                    Toast.makeText(context, "Not Enough Products to show!!", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return brandDetailsModels.size();
    }

    /**
     * Holds the three views, looked up once per inflated row.
     */
    public class BrandView extends RecyclerView.ViewHolder {
        TextView brandname, barand_count;
        ImageView barand_image;

        public BrandView(@NonNull View itemView) {
            super(itemView);
            brandname = itemView.findViewById(R.id.tv_brand_name);
            barand_image = itemView.findViewById(R.id.img_brand);
            barand_count = itemView.findViewById(R.id.tv_brand_count);
        }
    }
}
