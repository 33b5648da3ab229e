/*
 * Shows flash-deal products as cards, each with name, old and current price, discount, thumbnail
 * and a live day/hour/minute/second countdown to the deal's end date. onBindViewHolder fills the
 * card, wires taps to the FlashDealCallBack and builds a Runnable for that holder that posts
 * itself again on the shared handler every 10 ms while the row is attached. onViewAttachedToWindow
 * restarts that Runnable when a recycled row comes back on screen. A card tap reports the product
 * id, and the add-to-cart label reports a one-unit cart entry.
 */
package com.ixdelin.unionint.free_ecommerce.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixdelin.unionint.R;
import com.ixdelin.unionint.free_ecommerce.CallBackInterface.FlashDealCallBack;
import com.ixdelin.unionint.free_ecommerce.Model.FlashDealModel.FlashDealDetailsModelClass;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class FlashDealAdapter extends RecyclerView.Adapter<FlashDealAdapter.FlashViewHolde> {
    Context context;
    List<FlashDealDetailsModelClass> flashDealDetailsModelClassList;
    /**
     * Highest position that has played the slide-in animation; it starts at -1 so position 0
     * animates on its first bind.
     */
    int lastPosition = -1;
    /**
     * The slide-in animation runs only when this equals "1"; any other value shows rows without
     * it.
     */
    String open;
    /**
     * Receives both row actions: flashCall with the product id for a card tap, and flashcart_added
     * with the cart fields for the add-to-cart tap.
     */
    FlashDealCallBack flashDealCallBack;
    /**
     * Runs every row's countdown. Each holder keeps its own timer, which is replaced on every bind
     * and stops while the row is off the window.
     */
    Handler handler = new Handler();



    public FlashDealAdapter(Context context, List<FlashDealDetailsModelClass> flashDealDetailsModelClassList, String open, FlashDealCallBack flashDealCallBack) {
        this.context = context;
        this.flashDealDetailsModelClassList = flashDealDetailsModelClassList;
        this.open = open;
        this.flashDealCallBack = flashDealCallBack;
    }

    @NonNull
    @Override
    public FlashViewHolde onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_flashdeal, parent, false);
        return new FlashViewHolde(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FlashViewHolde holder, int position){

        // Final so the click listeners and the countdown Runnable can capture it; they all read
        // the deal as it was at bind time.
        final FlashDealDetailsModelClass flashDealDetailsModelClass = flashDealDetailsModelClassList.get(position);
        holder.tvName.setText(flashDealDetailsModelClass.getName());
        holder.tvprice.setText(" ৳ "+flashDealDetailsModelClass.getPreviousPrice());
        holder.tvCurrentprice.setText("৳ "+flashDealDetailsModelClass.getCurrentPrice());
        // The discount is shown as given with a percent sign, so 15 becomes "15%".
        holder.tvdiscount.setText(flashDealDetailsModelClass.getDiscount()+"%");
        // Joins the thumbnail file name to the server's small product image path; the app logo
        // shows while loading and on error.
        Glide.with(context)
                .load("https://shop.example/assets/backend/image/product/small/"+flashDealDetailsModelClass.getThumbnail())
                .apply(new RequestOptions()
                        .error(R.drawable.bridge_app_main_logo)
                        .placeholder(R.drawable.bridge_app_main_logo)
                        .fitCenter())
                .into(holder.imgflash);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                flashDealCallBack.flashCall(flashDealDetailsModelClass.getId());
            }
        });

        holder.add_cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Always adds a quantity of 1, with the current price and the same thumbnail path
                // used for display.
                flashDealCallBack.flashcart_added(flashDealDetailsModelClass.getId(),1,flashDealDetailsModelClass.getName(),flashDealDetailsModelClass.getCurrentPrice()
                ,"https://shop.example/assets/backend/image/product/small/"+flashDealDetailsModelClass.getThumbnail());
            }
        });

        if (open.equals("1")) {
            // Only positions beyond every one animated before slide in, so scrolling back up shows
            // rows without replaying the animation.
            if (position > lastPosition) {
                Animation animation = AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left);
                holder.cardView.setAnimation(animation);
                lastPosition = position;
            }
        }


        //count down timer
        handler.removeCallbacks(holder.runnable);
        // The previous binding's Runnable was just removed from the handler, so a recycled holder
        // counts down only the deal it is now bound to.
        holder.runnable = new Runnable() {
            @Override
            public void run() {
                // Stops once the row has left the window; onViewAttachedToWindow starts it again.
                if (!holder.itemView.isAttachedToWindow()) return;
                // Posts the next tick before doing the work, so the countdown keeps ticking even
                // when parsing fails and the catch block returns normally.
                handler.postDelayed(this,10);
                // The three-letter year pattern still parses a four-digit year, and the end date
                // is read as midnight at the start of that day in the device's time zone.
                @SuppressLint("SimpleDateFormat") SimpleDateFormat dateFormat = new SimpleDateFormat("yyy-MM-dd");

                try {

                    //end date settings
                    String endDate =flashDealDetailsModelClass.getEndDate();
                    Date date = dateFormat.parse(endDate);
                    Date todate = new Date();


                        // A null date, or a moment already past the end, leaves the four labels
                        // showing whatever they last held.
                        if (date !=null && !todate.after(date)) {
                            // Splits the remaining milliseconds into whole days, hours, minutes
                            // and seconds, each step removing what the one before counted. For
                            // example 90,061,000 ms gives 1 day, the 3,661,000 left give 1 hour,
                            // and the 61,000 left give 1 minute and 1 second.
                            long diff = date.getTime() - todate.getTime();
                            long days = diff / (24 * 60 * 60 * 1000);
                            diff -= days * (24 * 60 * 60 * 1000);
                            long hour = diff / (60 * 60 * 1000);
                            diff -= hour * (60 * 60 * 1000);
                            long min = diff / (60 * 1000);
                            diff -= min * (60 * 1000);
                            long sec = diff / (1000);

                            // Pads each value to two digits, so 5 hours shows "05"; days above 99
                            // keep all their digits.
                            String day = String.format("%02d", days);
                            String hr = String.format("%02d", hour);
                            String mn = String.format("%02d", min);
                            String sc = String.format("%02d", sec);


                            holder.tvhour.setText(hr);
                            holder.tvmin.setText(mn);
                            holder.tvsec.setText(sc);
                            holder.tvday.setText(day);

                            // Logs what is left after minutes were removed, that is, the seconds
                            // and milliseconds part of the remainder.
                            Log.d("dateTAG", "onDate: " + diff);


                        } else {
                            // Once the end moment has passed, only a zero is logged and nothing on
                            // the card changes.
                            long diff = 0;
                            Log.d("dateTAG", "onDate: " + diff);
                        }

                }catch (ParseException e){
                    // A malformed end date only prints the stack trace and leaves the labels
                    // untouched, while the next tick is already queued.
                    e.printStackTrace();
                }
            }
        };
        // The first tick runs 10 ms after bind, on the looper of the thread that built the adapter.
        handler.postDelayed(holder.runnable,10);

    }

    /**
     * Restarts the countdown that the attach check stopped. Any pending post is removed first so
     * the row never runs two ticking copies, then the holder's latest Runnable runs on the next
     * loop pass.
     */
    @Override
    public void onViewAttachedToWindow(@NonNull FlashViewHolde holder) {
        handler.removeCallbacks(holder.runnable);
        handler.post(holder.runnable);
    }

    @Override
    public int getItemCount() {
        return flashDealDetailsModelClassList.size();
    }
    /**
     * Holds the card's views and the countdown Runnable made by its latest bind, which
     * onViewAttachedToWindow reuses.
     */
    public class FlashViewHolde extends RecyclerView.ViewHolder{
        TextView tvName,tvprice,tvdiscount,tvCurrentprice;
        ImageView imgflash;
        CardView cardView;
        TextView tvhour,tvsec,tvmin,tvday,add_cart;
        Runnable runnable;

        public FlashViewHolde(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_flash_name);
            tvprice = itemView.findViewById(R.id.tv_flash_price);
            tvCurrentprice = itemView.findViewById(R.id.tv_flash_product_price);
            tvdiscount = itemView.findViewById(R.id.tv_flash_discount);
            imgflash = itemView.findViewById(R.id.img_flash);
            cardView = itemView.findViewById(R.id.layout_card);
            //time..............
            tvhour= itemView.findViewById(R.id.tv_hour);
            tvsec= itemView.findViewById(R.id.tv_sec);
            tvmin= itemView.findViewById(R.id.tv_min);
            tvday = itemView.findViewById(R.id.tv_day);

            // The add-to-cart control is a TextView that acts as a button.
            add_cart = itemView.findViewById(R.id.tv_flash_add_tocart);


        }
    }
}
