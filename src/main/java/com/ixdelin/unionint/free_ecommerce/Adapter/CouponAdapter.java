/*
 * Shows coupons in a RecyclerView, formatting the discount by type and marking coupons whose end
 * date has passed. onBindViewHolder fills the texts and parses the end date. From the days left,
 * it either shows the expired overlay and hides the details button, or does the reverse. The
 * details button sends type, discount, code, description and end date to CouponCallBack, so the
 * owning screen presents them.
 */
package com.ixdelin.unionint.free_ecommerce.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdelin.unionint.R;
import com.ixdelin.unionint.free_ecommerce.CallBackInterface.CouponCallBack;
import com.ixdelin.unionint.free_ecommerce.Model.CouponModel.CouponDetailsModelClass;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class CouponAdapter extends RecyclerView.Adapter<CouponAdapter.CouponHolder> {

    Context context;
    List<CouponDetailsModelClass> couponDetailsModelClassList;
    CouponCallBack couponCallBack;

    public CouponAdapter(Context context, List<CouponDetailsModelClass> couponDetailsModelClassList, CouponCallBack couponCallBack) {
        this.context = context;
        this.couponDetailsModelClassList = couponDetailsModelClassList;
        this.couponCallBack = couponCallBack;
    }

    @NonNull
    @Override
    public CouponHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_coupon_notification, parent, false);
        CouponHolder couponHolder = new CouponHolder(view);
        return couponHolder;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull CouponHolder holder, int position) {

        CouponDetailsModelClass couponDetailsModelClass = couponDetailsModelClassList.get(position);
        String type = couponDetailsModelClass.getType();
        // Only the type string flat gets a TK suffix; any other type is shown as a percentage. For
        // example, a discount of 10 becomes 10% with OFF on the next line.
        if (type.equals("flat")) {
            holder.counpon_amount.setText(couponDetailsModelClass.getDiscount() + " TK\nOFF");
        } else
            holder.counpon_amount.setText(couponDetailsModelClass.getDiscount() + "%\nOFF");

        holder.coupon_code.setText("Code: " + couponDetailsModelClass.getCouponCode());

        holder.coupon_titel.setText(couponDetailsModelClass.getTitle());

        holder.coupon_description.setText("Expire Date: " + couponDetailsModelClass.getEndDate());

        // diff stays 0 when parsing fails or returns null, and that is the value then logged.
        long diff = 0;
        // The pattern reads year, month and day joined by hyphens; a string that does not match
        // throws ParseException, which is caught below.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyy-MM-dd");
        try {
            Date f = simpleDateFormat.parse(couponDetailsModelClass.getEndDate());
            Date todate = new Date();
            if (f != null) {
                diff = f.getTime() - todate.getTime();
                // Integer division truncates toward zero, then one is added so that the end date
                // itself still counts. With the end date parsed as midnight and the time now noon
                // that same day, diff is -12 hours and days goes from 0 to 1, so the coupon stays
                // active. A day later, diff is -36 hours and days goes from -1 to 0, so the coupon
                // is expired.
                long days = diff / (24 * 60 * 60 * 1000);
                days = days + 1;
                // Coupon is expired once no days remain
                if (days == 0 || days < 0) {
                    holder.bg.setVisibility(View.VISIBLE);
                    holder.expire_img.setVisibility(View.VISIBLE);
                    holder.btn.setVisibility(View.GONE);
                } else {
                    holder.bg.setVisibility(View.GONE);
                    holder.expire_img.setVisibility(View.GONE);
                    holder.btn.setVisibility(View.VISIBLE);
                }
            }
            Log.d("dateTAG", "onDate: " + diff);

        } catch (ParseException e) {
            e.printStackTrace();
        }

        // The listener is set for every coupon, but when the date check marks a coupon expired its
        // button is GONE and cannot be tapped.
        holder.btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                couponCallBack.couponDetails(couponDetailsModelClass.getType(), String.valueOf(couponDetailsModelClass.getDiscount()),
                        couponDetailsModelClass.getCouponCode(), couponDetailsModelClass.getDescription(), couponDetailsModelClass.getEndDate());
            }
        });

    }

    @Override
    public int getItemCount() {
        return couponDetailsModelClassList.size();
    }

    /**
     * Holds the coupon texts, the details button and the two images used as the expired overlay.
     */
    public class CouponHolder extends RecyclerView.ViewHolder {
        TextView counpon_amount, coupon_code, coupon_titel, coupon_description;
        Button btn;
        ImageView bg, expire_img;

        public CouponHolder(@NonNull View itemView) {
            super(itemView);

            counpon_amount = itemView.findViewById(R.id.tv_coupon_notification_amount);
            coupon_code = itemView.findViewById(R.id.tv_coupon_notification_code);
            coupon_titel = itemView.findViewById(R.id.tv_coupon_notification_titel);
            coupon_description = itemView.findViewById(R.id.tv_coupon_notification_details);
            btn = itemView.findViewById(R.id.btn_details);
            bg = itemView.findViewById(R.id.img_bg);
            expire_img = itemView.findViewById(R.id.img_expire_bg);

        }
    }
}
