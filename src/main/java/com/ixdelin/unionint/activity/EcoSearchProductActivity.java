/*
 * Product search screen. A query submitted with the keyboard's search action or through
 * searchEcoProducts creates a fresh EcoProductSearchPresenter, which answers through the
 * OnEcoProductSearchListView callbacks. Results fill a two-column grid, and tapping one opens
 * EcoProductsDetailsActivity with that product id. The cart badge is reread from
 * BridgeDatabaseAdapter in onResume, so items added on the details screen show once the user comes
 * back. The cart icon opens the cart in the navigation container only when the badge is above
 * zero.
 */
package com.ixdelin.unionint.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.snackbar.Snackbar;
import com.ixdelin.unionint.Networks.Model.ECOShoppingProductSearchListModel;
import com.ixdelin.unionint.Networks.Model.EcoCartListModel;
import com.ixdelin.unionint.R;
import com.ixdelin.unionint.activity.baseNavigationActivities.BaseNavigationContainerActivity;
import com.ixdelin.unionint.adapter.BridgeDatabaseAdapter;
import com.ixdelin.unionint.adapter.EcommerseProductSearchAdapter;
import com.ixdelin.unionint.interfaces.OnEcoProductSearchListView;
import com.ixdelin.unionint.interfaces.OnShoppingItemClickListener;
import com.ixdelin.unionint.presenters.EcoProductSearchPresenter;

import java.util.ArrayList;
import java.util.List;

public class EcoSearchProductActivity extends AppCompatActivity implements OnEcoProductSearchListView, OnShoppingItemClickListener {

    private EditText ecoProductsSearchEt;
    private ImageView ecoProductsSearchIc;
    private RecyclerView ecoProductsSearchRecycler;
    private MaterialDialog dialog;
    private ConstraintLayout contextView;
    private TextView searchResult;
    private TextView ecoProductCartCount;
    private ImageView ecoProductCart;

    private ArrayList<EcoCartListModel> ecoCartList;
    private BridgeDatabaseAdapter dbAdapter;

    /**
     * The single space is used when no extras arrive; otherwise it becomes the "tag" extra and is
     * compared in onSupportNavigateUp.
     */
    private String fragmentLoad = " ";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eco_search_product);


        ecoProductsSearchEt = findViewById(R.id.eco_product_search_et);
        ecoProductsSearchIc = findViewById(R.id.eco_product_search_ic);
        ecoProductsSearchRecycler = findViewById(R.id.eco_product_search_recycler);
        contextView = findViewById(R.id.eco_product_search_contextView);
        searchResult = findViewById(R.id.search_result);
        ecoProductCartCount = findViewById(R.id.eco_product_search_cart_count);
        ecoProductCart = findViewById(R.id.eco_product_cart);

        dbAdapter = new BridgeDatabaseAdapter(this);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            fragmentLoad = extras.getString("tag");
        }

        // Focuses the query box and asks for the soft keyboard so the user can type straight away.
        ecoProductsSearchEt.requestFocus();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }

        Toolbar toolbar = findViewById(R.id.toolbar_ecoShoppingSearch);

        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        //Animation Code Start
        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.move_from_right);
        // One animation object drives both views, so the field and icon slide in together.
        ecoProductsSearchEt.setAnimation(animation);
        ecoProductsSearchIc.setAnimation(animation);
        //Animation Code End

        ecoProductsSearchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search action is always consumed, even with an empty query; other actions
                // return false and keep their default handling.
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String productSearch = ecoProductsSearchEt.getText().toString();
                    if (!TextUtils.isEmpty(productSearch)) {
                        // A new presenter is created per query and not stored; results come back
                        // through the callbacks below.
                        new EcoProductSearchPresenter(EcoSearchProductActivity.this, productSearch).EcoProductSearchDataResponse();
                        searchResult.setText("Search result for " + "\"" + productSearch + "\"");
                        searchResult.setVisibility(View.VISIBLE);
                    }
                    handled = true;
                }
                return handled;
            }
        });

        // Built during onCreate, and a search can only be submitted after onCreate returns, so the
        // dialog exists before any loading callback.
        dialog = new MaterialDialog.Builder(this)
                .title(getResources().getString(R.string.loading))
                .content(getResources().getString(R.string.pleaseWait))
                .progress(true, 0)
                .cancelable(false)
                .build();

        // The icon calls the same public method that a layout onClick could use.
        ecoProductCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ecoShoppingProductCart(view);

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // onResume runs after onCreate and again on return from the details screen, so the badge
        // follows cart inserts made there.
        ecoCartList = dbAdapter.getAllEcoCartProduct();
        ecoProductCartCount.setText(String.valueOf(ecoCartList.size()));
    }

    @Override
    public void onEcoProductSearchReqData(List<ECOShoppingProductSearchListModel> productList) {
        // A new adapter replaces the old one for each result set; this activity is passed in as
        // the item click listener.
        EcommerseProductSearchAdapter adapter = new EcommerseProductSearchAdapter(this, productList, this);
        // Two columns per row.
        ecoProductsSearchRecycler.setLayoutManager(new GridLayoutManager(this, 2));
        ecoProductsSearchRecycler.setAdapter(adapter);
    }

    @Override
    public void onEcoProductSearchStartLoading() {
        dialog.show();
    }

    @Override
    public void onEcoProductSearchStopLoading() {
        dialog.dismiss();
    }

    @Override
    public void onEcoProductSearchMessage(String message) {
        showSnackBar(message);
    }

    @Override
    public void ShoppingItemOnClick(String productId) {
        // No "tag" extra is added, so the details screen gets a null origin and its Up button goes
        // back to this search.
        Intent intent = new Intent(this, EcoProductsDetailsActivity.class);
        intent.putExtra("ShoppingProduct_id", productId);
        startActivity(intent);
    }


    private void showSnackBar(String message) {
        Snackbar snackbar = Snackbar.make(contextView, message, Snackbar.LENGTH_LONG);
        View sbView = snackbar.getView();
        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.YELLOW);
        snackbar.show();
    }

    public void searchEcoProducts(View view) {
        String productSearch = ecoProductsSearchEt.getText().toString();
        // Same path as the keyboard search action; an empty query is ignored and the result label
        // stays unchanged.
        if (!TextUtils.isEmpty(productSearch)) {
            new EcoProductSearchPresenter(this, productSearch).EcoProductSearchDataResponse();
            searchResult.setText("Search result for " + "\"" + productSearch + "\"");
            searchResult.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {

        // Exact, case-sensitive match on the tag; this screen is not finished after the container
        // starts, so it stays in the back stack.
        if (fragmentLoad.equals("Load shop")) {
            startActivity(new Intent(this, BaseNavigationContainerActivity.class));
        } else {
            onBackPressed();
        }
        return true;
    }

    public void ecoShoppingProductCart(View view) {
        // The badge text comes from a list size, so it parses as a number; at zero the tap does
        // nothing.
        if (Integer.parseInt(ecoProductCartCount.getText().toString()) > 0) {
            Intent intent = new Intent(this, BaseNavigationContainerActivity.class);
            intent.putExtra("key", "Load Cart");
            // Passes only the origin tag, not a product id, unlike the details screen's cart
            // shortcut.
            intent.putExtra("key2",fragmentLoad);
            startActivity(intent);

        }

    }
}
