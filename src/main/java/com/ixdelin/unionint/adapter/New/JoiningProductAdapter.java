/*
 * Supplies rows for a spinner of joining products. Each row shows a Glide-loaded image from the
 * session's base URL plus the product's image path, the product name and its price. The closed
 * spinner and its dropdown are built by the same method, so both look the same.
 */
package com.ixdelin.unionint.adapter.New;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixdelin.unionint.R;
import com.ixdelin.unionint.model.New.JoiningProductModel;
import com.ixdelin.unionint.store.AppSessionManager;

import java.util.ArrayList;

public class JoiningProductAdapter extends ArrayAdapter<JoiningProductModel> {

    private Context context;

    public JoiningProductAdapter(Context context, ArrayList<JoiningProductModel> productList) {
        // Resource id 0 is passed because initView inflates its own layout and never uses the
        // ArrayAdapter default.
        super(context, 0, productList);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The closed view and the dropdown rows share initView, so the selected item looks the
        // same as its entry in the list.
        return initView(position, convertView, parent);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return initView(position, convertView, parent);
    }

    private View initView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as is, and only a missing one is inflated.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_spinner_product, parent, false);
        }

        ImageView imageViewIcon = convertView.findViewById(R.id.payment_method_icon);
        TextView textViewName = convertView.findViewById(R.id.payment_method_name);
        TextView productPrice = convertView.findViewById(R.id.spinrProductPrice);

        JoiningProductModel productModel = getItem(position);

        // For a null item the recycled row keeps whatever it last showed.
        if (productModel != null) {

            AppSessionManager sessionManager = new AppSessionManager(context);
            String baseURL = sessionManager.getUserDetails().get("baseURL");

            Glide.with(getContext())
                    .load(baseURL + productModel.getImage())
                    .placeholder(R.drawable.ic_product)
                    .into(imageViewIcon);
            textViewName.setText(productModel.getProductName());
            productPrice.setText(productModel.getPrice());
        }

        return convertView;
    }
}
