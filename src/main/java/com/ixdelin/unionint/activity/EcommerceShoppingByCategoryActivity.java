/*
 * Shows a two-column grid of products for the passed category, fetching pages one at a time from
 * InvokeEcoProductCategoryApi and appending each page to one list that the adapter reads. The page
 * counter is shared state between the steps. loadNextPage raises it before each request. The
 * success callback appends the results and hides the load-more button on an empty page. The error
 * callback lowers the counter so the same page is asked for again next time. Tapping a product
 * opens its detail screen.
 */
package com.ixdelin.unionint.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.ixdelin.unionint.Networks.Model.ECOShoppingProductSearchListModel;
import com.ixdelin.unionint.R;
import com.ixdelin.unionint.adapter.EcommerseProductSearchAdapter;
import com.ixdelin.unionint.interfaces.OnEcoCategoryDetailRequestComplete;
import com.ixdelin.unionint.interfaces.OnShoppingItemClickListener;
import com.ixdelin.unionint.serviceapis.InvokeEcoProductCategoryApi;

import java.util.ArrayList;
import java.util.List;

/**
 * Products of the "category" extra (all products when it is absent), one page at a time.
 */
public class EcommerceShoppingByCategoryActivity extends AppCompatActivity implements OnEcoCategoryDetailRequestComplete, OnShoppingItemClickListener {

    /**
     * The adapter is built over this list and is notified after each append. The list is never
     * cleared, so pages accumulate in order.
     */
    private final List<ECOShoppingProductSearchListModel> productList = new ArrayList<>();
    private EcommerseProductSearchAdapter adapter;
    private ConstraintLayout contextView;
    private View loadMore;
    private String category;
    /**
     * Last page requested. It starts at 0, so the first request from onCreate asks for page 1.
     */
    private int page = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ecommerce_shopping_by_category);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Products");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        category = getIntent().getStringExtra("category");
        contextView = findViewById(R.id.eco_category_products_contextView);
        loadMore = findViewById(R.id.eco_category_load_more);
        RecyclerView recyclerView = findViewById(R.id.eco_category_products_recycler);
        adapter = new EcommerseProductSearchAdapter(this, productList, this);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(adapter);
        loadMore.setOnClickListener(v -> loadNextPage());
        loadNextPage();
    }

    private void loadNextPage() {
        // Incremented before the request so the number sent is the new page. For example, after
        // onCreate page is 1, and the first click sends "2".
        page++;
        new InvokeEcoProductCategoryApi(category, String.valueOf(page), this);
    }

    @Override
    public void onEcoCategoryDetailRequestSuccess(List<ECOShoppingProductSearchListModel> products) {
        // An empty page marks the end, and hiding the button stops further requests from it. The
        // addAll below then adds nothing.
        if (products.isEmpty()) {
            loadMore.setVisibility(View.GONE);
            showSnackBar("No more products");
        }
        productList.addAll(products);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onEcoCategoryDetailRequestError(String message) {
        // Rolls the counter back so the next click retries the failed page. For example, if page 3
        // fails, page returns to 2 and the next click asks for 3 again.
        page--;
        showSnackBar(message);
    }

    @Override
    public void ShoppingItemOnClick(String productId) {
        Intent intent = new Intent(this, EcoProductsDetailsActivity.class);
        intent.putExtra("ShoppingProduct_id", productId);
        startActivity(intent);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    private void showSnackBar(String message) {
        Snackbar snackbar = Snackbar.make(contextView, message, Snackbar.LENGTH_LONG);
        // The snackbar's own text view is looked up so the message can be recoloured yellow.
        TextView textView = snackbar.getView().findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.YELLOW);
        snackbar.show();
    }
}
