/*
 * Shows one product fetched from the shop API by the id in the launching intent, and lets the user
 * add it to a Room-backed cart. onCreate binds the views, shows the cart badge from the database,
 * starts the request and starts the gallery slider. The response callback fills the views, chooses
 * between the gallery slider and a single thumbnail, starts a flash-deal countdown when an end
 * date exists, and only then wires the add-to-cart button. The slider (this Runnable) and the
 * countdown both repost themselves on the shared handler until onDestroy clears it. The cart list
 * field is a scratch buffer refilled by both the badge refresh and the cart icon.
 */
package com.ixdelin.unionint.free_ecommerce.Activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixdelin.unionint.Networks.ApiUtil.ApiUtils;
import com.ixdelin.unionint.R;
import com.ixdelin.unionint.free_ecommerce.Adapter.ProductsDetailsAdapter;
import com.ixdelin.unionint.free_ecommerce.BaseFreeEcommerceActivity;
import com.ixdelin.unionint.free_ecommerce.Model.ProductDetailsModel.ProductDetailsModelClass;
import com.ixdelin.unionint.free_ecommerce.Model.ProductDetailsModel.ProductsGellaryModelClass;
import com.ixdelin.unionint.free_ecommerce.RoomDataBaseforFree.FreeDataBase;
import com.ixdelin.unionint.free_ecommerce.RoomDataBaseforFree.FreeRoomTableModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProductDetailsPageActivity extends AppCompatActivity implements Runnable {
    private TextView name,price,offer,description,return_policy,add_to_cart,cart_count,tv_specification,products_details_up;
    ImageView back,cart_bag,fxied_products;
    /**
     * Next gallery position the slider scrolls to; run() wraps it back to 0 once it reaches the
     * gallery size.
     */
    int count = 0;
    /**
     * Delay in milliseconds between slider steps, used for the first post in onCreate and for
     * every repost in run().
     */
    int sppedcount = 3000;
    /**
     * Created with the activity on the main thread and shared by the slider and the countdown, so
     * one call in onDestroy cancels both.
     */
    Handler handler = new Handler();
    RecyclerView product_img_slider;
    /**
     * Backing list for the slider adapter; the response appends to this same instance, so the
     * adapter sees new images without being rebuilt.
     */
    List<ProductsGellaryModelClass> productsGellaryModelClasses=new ArrayList<>();
    ProductsDetailsAdapter productsDetailsAdapter;
    String productId;
    FreeDataBase dataBase;
    /**
     * Holds a copy of all cart rows, cleared and refilled before each use by CallCount and by the
     * cart icon.
     */
    List<FreeRoomTableModel> freeRoomTableModels=new ArrayList<>();
    LinearLayout timer_layout;
    View view;
    /**
     * Countdown task built by FlashDealTimerCount.
     */
    Runnable runnable  ;
    TextView tvday,tvhour,tvmin,tvsec;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_details_page);
        dataBase=FreeDataBase.getInstance(ProductDetailsPageActivity.this);
        name=findViewById(R.id.tv_product_name);
        price=findViewById(R.id.tv_product_price);
        offer=findViewById(R.id.tv_offer_rate);
        description=findViewById(R.id.tv_description);
        return_policy=findViewById(R.id.tv_return_policy);
        timer_layout = findViewById(R.id.lnr_timer);
        back=findViewById(R.id.back_img);
        product_img_slider=findViewById(R.id.img_product);
        add_to_cart=findViewById(R.id.tv_id);
        cart_count=findViewById(R.id.free_product_details_cart_count);
        cart_bag=findViewById(R.id.cart_product);
        fxied_products=findViewById(R.id.img_fxied_product);
        tv_specification=findViewById(R.id.tv_specification);
        view=findViewById(R.id.view_show);
        products_details_up=findViewById(R.id.tv_products_details_up);
        tvhour = findViewById(R.id.tv_hour);
        tvsec = findViewById(R.id.tv_sec);
        tvmin = findViewById(R.id.tv_min);
        tvday = findViewById(R.id.tv_day);

        // Shows the badge from rows already stored, before any network data arrives.
        CallCount();
        // The intent must carry a non-null, numeric "product_id" string: it is tested with isEmpty
        // here and later parsed with Integer.parseInt. An empty id skips the request and leaves
        // the views as laid out.
        productId=getIntent().getStringExtra("product_id");
        if (!productId.isEmpty()){
            ProductDetailsApiCall(productId);

        }

        // The adapter wraps the same list the response later fills, so notifyDataSetChanged in the
        // callback is enough to show the images.
        productsDetailsAdapter=new ProductsDetailsAdapter(ProductDetailsPageActivity.this,productsGellaryModelClasses);
        product_img_slider.setAdapter(productsDetailsAdapter);
        // Starts the slider 3000 ms after creation; while the gallery is empty it only scrolls to
        // position 0.
        handler.postDelayed(this, sppedcount);



        // back button add event
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        cart_bag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reloads all cart rows and navigates only when at least one exists.
                freeRoomTableModels.clear();
                freeRoomTableModels.addAll(dataBase.freeDao().getall());
                if (freeRoomTableModels.size()>0){
                    // Passes "from" = "ProductDetailsActivity" to the base screen, sets CLEAR_TASK
                    // as the intent's only flag, and finishes this activity after starting it.
                    Intent intent=new Intent(ProductDetailsPageActivity.this, BaseFreeEcommerceActivity.class);
                    intent.putExtra("from","ProductDetailsActivity");
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    finish();
                }else {
                    Toast.makeText(ProductDetailsPageActivity.this, "Please Shopping First!!", Toast.LENGTH_SHORT).show();
                }
            }
        });


    }

    private void ProductDetailsApiCall(String productId) {
        // With cancelable(false) the dialog closes only through dismiss in onResponse or
        // onFailure.
        final MaterialDialog dialog = new MaterialDialog.Builder(ProductDetailsPageActivity.this)
                .title(getResources().getString(R.string.loading))
                .content(getResources().getString(R.string.pleaseWait))
                .progress(true, 0)
                .cancelable(false)
                .show();
        // Asynchronous Retrofit call; on Android the callbacks arrive on the main thread, so they
        // update views directly.
        ApiUtils.getApiService("https://shop.example/").getProductDetails(Integer.parseInt(productId)).enqueue(new Callback<ProductDetailsModelClass>() {
            @Override
            public void onResponse(Call<ProductDetailsModelClass> call, final Response<ProductDetailsModelClass> response) {
                // Only HTTP 200 fills the screen; any other status shows a toast and leaves the
                // views unchanged.
                if (response.code()==200){
                    name.setText(response.body().getProduct().getName());
                    // The price view shows the previous price and the offer view the current
                    // price; the cart row stores the current price.
                    price.setText(" ৳ "+response.body().getProduct().getPreviousPrice());
                    offer.setText("৳ "+response.body().getProduct().getCurrentPrice());
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        // The compact HTML mode flag exists only from API 24, so older devices use
                        // the one-argument form. Joining the result to the prefix with + turns it
                        // into a plain String holding only its characters.
                        description.setText("Description:\n    "+Html.fromHtml(response.body().getProduct().getDescription(), Html.FROM_HTML_MODE_COMPACT));
                    } else {
                        description.setText("Description:\n    "+Html.fromHtml(response.body().getProduct().getDescription()));
                    }
                    // An empty specification hides both its text and the divider view. Otherwise
                    // both are shown, and the parsed HTML is set directly, so its styling is kept.
                    if (response.body().getProduct().getSpecification().isEmpty() || response.body().getProduct().getSpecification().equals("")){
                        tv_specification.setVisibility(View.GONE);
                        view.setVisibility(View.GONE);
                    }else {
                        tv_specification.setVisibility(View.VISIBLE);
                        view.setVisibility(View.VISIBLE);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            tv_specification.setText(Html.fromHtml(response.body().getProduct().getSpecification(), Html.FROM_HTML_MODE_COMPACT));
                        } else {
                            tv_specification.setText(Html.fromHtml(response.body().getProduct().getSpecification()));
                        }
                    }
                    // The return policy is hidden when empty or exactly one space. The label is
                    // placed inside the HTML, so it is parsed together with the text.
                    if (response.body().getProduct().getReturnPolicy().isEmpty() || response.body().getProduct().getReturnPolicy().equals(" ")){
                        return_policy.setVisibility(View.GONE);
                    }else {
                        return_policy.setVisibility(View.VISIBLE);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            return_policy.setText(Html.fromHtml("Return Policy: "+response.body().getProduct().getReturnPolicy(), Html.FROM_HTML_MODE_COMPACT));
                        } else {
                            return_policy.setText(Html.fromHtml("Return Policy: "+response.body().getProduct().getReturnPolicy()));
                        }
                    }
                    products_details_up.setText("UP : "+response.body().getProduct().getUp());
                    // A non-null end date shows the timer row and starts the countdown; without
                    // one the row stays hidden.
                    if (response.body().getProduct().getEndDate() != null){
                        timer_layout.setVisibility(View.VISIBLE);
                        FlashDealTimerCount(response.body().getProduct().getEndDate());
                    } else {
                        timer_layout.setVisibility(View.GONE);
                    }

                    // With gallery images the slider is shown and the fixed image hidden. With
                    // none, the thumbnail is loaded from the small-image path, with the app logo
                    // as placeholder and error image.
                    if (response.body().getProduct().getGalleries().size()>0){
                        product_img_slider.setVisibility(View.VISIBLE);
                        // Appends rather than replaces, so each successful response adds to what
                        // the list already holds.
                        productsGellaryModelClasses.addAll(response.body().getProduct().getGalleries());
                        productsDetailsAdapter.notifyDataSetChanged();
                        fxied_products.setVisibility(View.GONE);
                    }else {
                        fxied_products.setVisibility(View.VISIBLE);
                        product_img_slider.setVisibility(View.GONE);

                        Glide.with(ProductDetailsPageActivity.this)
                                .load("https://shop.example/assets/backend/image/product/small/"+response.body().getProduct().getThumbnail())
                                .apply(new RequestOptions().error(R.drawable.bridge_app_main_logo)
                                .placeholder(R.drawable.bridge_app_main_logo).fitCenter())
                                .into(fxied_products);
                    }


                    // Wired only after a successful response, so taps before then do nothing; the
                    // listener reads its values from this captured response.
                    add_to_cart.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {



                            // Each tap builds a fresh row with quantity 1, the current price and
                            // the small-thumbnail URL, and passes it to insert. How repeats of the
                            // same product id are stored depends on the DAO.
                            FreeRoomTableModel freeRoomTableModel=new FreeRoomTableModel();
                            freeRoomTableModel.setProductId(response.body().getProduct().getId());
                            freeRoomTableModel.setProductname(response.body().getProduct().getName());
                            freeRoomTableModel.setProductprice(response.body().getProduct().getCurrentPrice());
                            freeRoomTableModel.setProductquantity(1);
                            freeRoomTableModel.setImage("https://shop.example/assets/backend/image/product/small/"+response.body().getProduct().getThumbnail());
                            //saving data into database
                            dataBase.freeDao().insert(freeRoomTableModel);
                            //get updated data
                            CallCount();
                            Toast.makeText(ProductDetailsPageActivity.this, "Your Product Successfully Added!", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
                else {
                    Toast.makeText(ProductDetailsPageActivity.this, "No Data Found", Toast.LENGTH_SHORT).show();
                }
                // Closes the dialog after either branch.
                dialog.dismiss();
            }

            @Override
            public void onFailure(Call<ProductDetailsModelClass> call, Throwable t) {
                // On a network or conversion failure the dialog closes and the throwable's message
                // is shown as a toast.
                dialog.dismiss();
                Toast.makeText(ProductDetailsPageActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    //simple slider
    @Override
    public void run() {
        // Wraps before scrolling, so with 3 images the positions go 0, 1, 2, 0, and so on. With 0
        // images count resets to 0 on every tick.
        if(count == productsGellaryModelClasses.size()) {
            count = 0;
        }
        product_img_slider.smoothScrollToPosition(count++);
        // Reposts itself every 3000 ms until onDestroy removes it.
        handler.postDelayed(this, sppedcount);
    }

    /**
     * Refills the shared list with every cart row and shows how many there are; this counts rows
     * and does not add up quantities.
     */
    private void CallCount(){
        freeRoomTableModels.clear();
        freeRoomTableModels.addAll(dataBase.freeDao().getall());
        cart_count.setText(String.valueOf(freeRoomTableModels.size()));
    }

    private void FlashDealTimerCount(final String date) {
        runnable =
                new Runnable() {
                    public void run() {
                        // Reposts before doing any work, so the next tick runs about 10 ms later
                        // even if parsing fails.
                        handler.postDelayed(this, 10);
                        // The date is reparsed on every tick. A pattern with no time fields gives
                        // midnight at the start of that day in the device time zone, so the
                        // countdown targets the start of the end date.
                        SimpleDateFormat formatter = new SimpleDateFormat("yyy-MM-dd");
                        try {
                            Date deadlineDate = formatter.parse(date);
                            Date currentDate = new Date();
                            long diff = 0;
                            if (deadlineDate != null) {
                                // Views update only while the current time is at or before the
                                // deadline; after it the digits keep their last values and diff
                                // stays 0.
                                if (!currentDate.after(deadlineDate)) {
                                    // Splits the remaining milliseconds: 90,061,000 ms is 1 day
                                    // (86,400,000), leaving 3,661,000 for 1 hour, 61,000 for 1
                                    // minute and 1,000 for 1 second.
                                    diff = deadlineDate.getTime() - currentDate.getTime();
                                    long days = diff / (24 * 60 * 60 * 1000);
                                    diff -= days * (24 * 60 * 60 * 1000);
                                    long hours = diff / (60 * 60 * 1000);
                                    diff -= hours * (60 * 60 * 1000);
                                    long minutes = diff / (60 * 1000);
                                    diff -= minutes * (60 * 1000);
                                    long seconds = diff / 1000;

                                    // %02d pads to two digits, so 5 shows as 05; a day count of
                                    // 100 or more shows all its digits.
                                    String sDay = String.format("%02d", days);
                                    String sHour = String.format("%02d", hours);
                                    String sMinute = String.format("%02d", minutes);
                                    String sSecond = String.format("%02d", seconds);

                                    tvhour.setText(sHour);
                                    tvmin.setText(sMinute);
                                    tvsec.setText(sSecond);
                                    tvday.setText(sDay);
                                }

                            }

                            // Logs what remains after days, hours and minutes are removed (1,000
                            // in the example above), or 0 past the deadline.
                            Log.d("dateTAG", "onDate: " + diff);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                    }
                };

        // First tick after 10 ms. Each call replaces the field with a new task, and any earlier
        // task keeps running until onDestroy.
        handler.postDelayed(runnable, 10);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the gallery slider and the countdown, which both repost themselves on handler.
        handler.removeCallbacksAndMessages(null);
    }

}
