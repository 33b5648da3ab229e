/*
 * Builds the product shop's home screen from four requests started in onCreate: a slide strip, a
 * category list, a special-offer grid and a product grid, each filled by its own callback. When
 * opened with checkActivity "cartCheck", it also shows a voucher summary built from the purchase
 * details of the "voucher" extra. The cart count comes from BridgeDatabaseAdapter and is refreshed
 * in onResume. Taps on products, categories, search and cart start other activities with extras,
 * and every request error appears in a Snackbar with yellow text.
 */
package com.ixdelin.unionint.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.snackbar.Snackbar;
import com.ixdelin.unionint.Networks.Model.ECOShoppingHomeCategoryListModel;
import com.ixdelin.unionint.Networks.Model.ECOShoppingProductSearchListModel;
import com.ixdelin.unionint.Networks.Model.ECOShoppingSlideListModel;
import com.ixdelin.unionint.Networks.Model.PurchaseDetailsListModel;
import com.ixdelin.unionint.R;
import com.ixdelin.unionint.activity.baseNavigationActivities.BaseNavigationContainerActivity;
import com.ixdelin.unionint.adapter.BridgeDatabaseAdapter;
import com.ixdelin.unionint.adapter.EcommerceCategoryAdapter;
import com.ixdelin.unionint.adapter.EcommerseProductSearchAdapter;
import com.ixdelin.unionint.interfaces.OnDataParsingRequestComplete;
import com.ixdelin.unionint.interfaces.OnEcoHomeProductRequestComplete;
import com.ixdelin.unionint.interfaces.OnEcoSlideListRequestComplete;
import com.ixdelin.unionint.interfaces.OnHomeCategoryListener;
import com.ixdelin.unionint.interfaces.OnHomeSpecialOfferRequestComplete;
import com.ixdelin.unionint.interfaces.OnShoppingItemClickListener;
import com.ixdelin.unionint.serviceapis.InvokeECOSlideListApi;
import com.ixdelin.unionint.serviceapis.InvokeEcoHomeProductsApi;
import com.ixdelin.unionint.serviceapis.InvokeHomeCategoryProductsApi;
import com.ixdelin.unionint.serviceapis.InvokeHomeSpecialOfferApi;
import com.ixdelin.unionint.serviceapis.InvokePurchaseDetailsApi;

import java.util.List;

/**
 * Product shop home: slides, home categories, special offers and products. After an order
 * ("checkActivity" = "cartCheck") it also shows the purchase of the "voucher".
 */
public class EcommerceShoppingActivity extends AppCompatActivity implements OnEcoSlideListRequestComplete,
        OnHomeSpecialOfferRequestComplete, OnDataParsingRequestComplete, OnShoppingItemClickListener, OnHomeCategoryListener {

    /**
     * Root view that every Snackbar is attached to.
     */
    private ConstraintLayout contextView;
    /**
     * voucherLayout is made visible only after the purchase details have arrived.
     */
    private LinearLayout slideContainer, voucherLayout;
    private RecyclerView categoryRecycler, specialOfferRecycler, productRecycler;
    private TextView specialOfferTitle, voucherDetails, cartCount;
    /**
     * Local cart store; its product count decides whether cart taps do anything and what cartCount
     * shows.
     */
    private BridgeDatabaseAdapter dbAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ecommerce_shopping);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Product Shop");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        contextView = findViewById(R.id.eco_shopping_contextView);
        slideContainer = findViewById(R.id.eco_slide_container);
        voucherLayout = findViewById(R.id.eco_voucher_layout);
        voucherDetails = findViewById(R.id.eco_voucher_details);
        categoryRecycler = findViewById(R.id.eco_home_category_recycler);
        specialOfferRecycler = findViewById(R.id.eco_special_offer_recycler);
        productRecycler = findViewById(R.id.eco_home_product_recycler);
        specialOfferTitle = findViewById(R.id.eco_special_offer_title);
        cartCount = findViewById(R.id.eco_shopping_cart_count);
        dbAdapter = new BridgeDatabaseAdapter(this);

        // Disabling nested scrolling lets the enclosing scrolling parent move all three lists
        // together, instead of each list scrolling on its own.
        categoryRecycler.setNestedScrollingEnabled(false);
        specialOfferRecycler.setNestedScrollingEnabled(false);
        productRecycler.setNestedScrollingEnabled(false);

        findViewById(R.id.eco_shopping_search).setOnClickListener(v -> {
            Intent intent = new Intent(this, EcoSearchProductActivity.class);
            intent.putExtra("tag", "Load shop");
            startActivity(intent);
        });
        // With an empty cart the tap does nothing; only a cart with at least one product opens
        // checkout.
        findViewById(R.id.eco_shopping_cart).setOnClickListener(v -> {
            if (dbAdapter.getAllEcoCartProduct().size() > 0)
                startActivity(new Intent(this, EcoCartCheckOutActivity.class));
        });
        // The count itself opens the cart inside BaseNavigationContainerActivity through key "Load
        // Cart", again only when the cart is not empty.
        cartCount.setOnClickListener(v -> {
            if (dbAdapter.getAllEcoCartProduct().size() > 0) {
                Intent intent = new Intent(this, BaseNavigationContainerActivity.class);
                intent.putExtra("key", "Load Cart");
                startActivity(intent);
            }
        });

        // The voucher request runs only after a completed order; otherwise the voucher views are
        // left untouched.
        if ("cartCheck".equals(getIntent().getStringExtra("checkActivity"))) {
            new InvokePurchaseDetailsApi(getIntent().getStringExtra("voucher"), this);
        }
        new InvokeECOSlideListApi(this);
        // Category and product results share OnEcoHomeProductRequestComplete with a List<?>, so
        // each uses its own anonymous listener and casts to the element type it expects; the
        // activity itself cannot implement the interface twice.
        new InvokeHomeCategoryProductsApi(new OnEcoHomeProductRequestComplete() {
            @Override
            @SuppressWarnings("unchecked")
            public void onEcoHomeProductRequestSuccess(List<?> productList) {
                // Categories go in a vertical list, and the activity is passed as
                // OnHomeCategoryListener so that a row tap reaches onHomeCategoryListener.
                categoryRecycler.setLayoutManager(new LinearLayoutManager(EcommerceShoppingActivity.this));
                categoryRecycler.setAdapter(new EcommerceCategoryAdapter(EcommerceShoppingActivity.this,
                        (List<ECOShoppingHomeCategoryListModel>) productList, EcommerceShoppingActivity.this));
            }

            @Override
            public void onEcoHomeProductRequestError(String message) {
                showSnackBar(message);
            }
        });
        new InvokeHomeSpecialOfferApi(this);
        new InvokeEcoHomeProductsApi(new OnEcoHomeProductRequestComplete() {
            @Override
            @SuppressWarnings("unchecked")
            public void onEcoHomeProductRequestSuccess(List<?> productList) {
                showProducts(productRecycler, (List<ECOShoppingProductSearchListModel>) productList);
            }

            @Override
            public void onEcoHomeProductRequestError(String message) {
                showSnackBar(message);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on every resume, so the badge reflects items added or removed on other screens.
        cartCount.setText(String.valueOf(dbAdapter.getAllEcoCartProduct().size()));
    }

    /**
     * Shared by the special-offer and product grids: two columns, with this activity receiving
     * item taps through ShoppingItemOnClick.
     */
    private void showProducts(RecyclerView recyclerView, List<ECOShoppingProductSearchListModel> productList) {
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(new EcommerseProductSearchAdapter(this, productList, this));
    }

    @Override
    public void onEcoRequestSuccess(List<ECOShoppingSlideListModel> slideList) {
        // Clearing first keeps a repeated callback from stacking a second set of slides.
        slideContainer.removeAllViews();
        for (ECOShoppingSlideListModel slide : slideList) {
            ImageView imageView = new ImageView(this);
            // LayoutParams take pixels, so each slide is 600 by 300 px whatever the screen
            // density.
            imageView.setLayoutParams(new LinearLayout.LayoutParams(600, 300));
            imageView.setContentDescription(slide.getTitle());
            // The slide's image name is appended to a fixed base URL, and the placeholder shows
            // until Glide finishes loading.
            Glide.with(this).load("https://shop-images.example/private/" + slide.getImage())
                    .placeholder(R.drawable.placeholder).into(imageView);
            slideContainer.addView(imageView);
        }
    }

    @Override
    public void onEcoRequestError(String message) {
        showSnackBar(message);
    }

    @Override
    public void onHomeSpecialOfferRequestSuccess(List<ECOShoppingProductSearchListModel> productList, String category) {
        // The server-supplied category name becomes the special-offer heading.
        specialOfferTitle.setText(category);
        showProducts(specialOfferRecycler, productList);
    }

    @Override
    public void onHomeSpecialOfferRequestError(String message) {
        showSnackBar(message);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onDataParsingSuccess(Object data) {
        StringBuilder lines = new StringBuilder("Voucher: " + getIntent().getStringExtra("voucher"));
        // The unchecked cast relies on InvokePurchaseDetailsApi being the only parsing request
        // started here; a list of any other element type would throw ClassCastException in this
        // loop.
        for (PurchaseDetailsListModel item : (List<PurchaseDetailsListModel>) data) {
            lines.append("\n").append(item.getTitle()).append(" x ").append(item.getQuantity())
                    .append(" = ").append(item.getMoney()).append("\u09f3");
        }
        voucherDetails.setText(lines);
        // Shown only now, so the summary never appears half-built.
        voucherLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDataParsingError(String message) {
        showSnackBar(message);
    }

    @Override
    public void ShoppingItemOnClick(String productId) {
        Intent intent = new Intent(this, EcoProductsDetailsActivity.class);
        intent.putExtra("ShoppingProduct_id", productId);
        intent.putExtra("tag", "Load Shop");
        startActivity(intent);
    }

    @Override
    public void onHomeCategoryListener(String category) {
        Intent intent = new Intent(this, EcommerceShoppingByCategoryActivity.class);
        intent.putExtra("category", category);
        startActivity(intent);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow behaves like Back and returns true to mark the event handled.
        onBackPressed();
        return true;
    }

    private void showSnackBar(String message) {
        Snackbar snackbar = Snackbar.make(contextView, message, Snackbar.LENGTH_LONG);
        // snackbar_text is the Material Snackbar's message view; recolouring it yellow is the only
        // styling change.
        TextView textView = snackbar.getView().findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.YELLOW);
        snackbar.show();
    }
}
