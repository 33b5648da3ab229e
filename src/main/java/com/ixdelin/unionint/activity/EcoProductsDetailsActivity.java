/*
 * Shows one shop product fetched by id and lets the user add it to a cart kept in the local
 * database. onCreate reads the product id and origin tag from the launching Intent, builds the
 * progress dialog and then asks EcoProductDetailsPresenter for the data. The presenter answers
 * through the OnEcoProductDetailView callbacks, which show and dismiss the dialog, fill the views
 * and keep name, price, image, stock and point in fields. ecoProductAddToCart reads those fields
 * and writes a row through BridgeDatabaseAdapter. It does nothing until the data has arrived,
 * because stock starts at 0. The cart badge holds the number of cart rows as text, and
 * ecoProductCart parses it back into a number.
 */
package com.ixdelin.unionint.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.snackbar.Snackbar;
import com.ixdelin.unionint.Networks.Model.ECOShoppingProductDetailsModel;
import com.ixdelin.unionint.Networks.Model.EcoCartListModel;
import com.ixdelin.unionint.R;
import com.ixdelin.unionint.activity.baseNavigationActivities.BaseNavigationContainerActivity;
import com.ixdelin.unionint.adapter.BridgeDatabaseAdapter;
import com.ixdelin.unionint.interfaces.OnEcoProductDetailView;
import com.ixdelin.unionint.presenters.EcoProductDetailsPresenter;

import java.util.ArrayList;

public class EcoProductsDetailsActivity extends AppCompatActivity implements OnEcoProductDetailView {

    private Toolbar detailToolbar;
    private ImageView fav_image ;
    /**
     * Local display state only, flipped by makeOrRemoveFav; it starts false on every launch and is
     * not written anywhere here.
     */
    private boolean isFav = false;
    private ImageView productImage;
    private TextView productName ;
    private TextView productPrice ;
    private TextView ecoProductCartCount;
    private TextView productDetails;
    private TextView productStock;
    private TextView productUnit;
    private TextView minPrice;

    private String product_Id;
    private String product_image;
    private String product_name;
    private String product_price;

    private MaterialDialog dialog;
    private ConstraintLayout contextView;
    private EcoProductDetailsPresenter ecoProductDetailsPresenter;

    private ArrayList<EcoCartListModel> ecoCartList;
    private BridgeDatabaseAdapter dbAdapter;

    /**
     * Stays 0 until onEcoProductDetailData runs, which keeps the add-to-cart guard closed before
     * the response arrives.
     */
    private int ecoProductStock = 0;

    String details;
    String plainDetails;
    /**
     * Replaced in onCreate by the "tag" extra, which is null when the extra is absent. The
     * constant-first equals in onSupportNavigateUp handles null by taking the plain back path.
     */
    private String fromWhichFragCome = " ";

    TextView sample;

    /**
     * point comes from the response; size, color and specialPrice are not assigned in this class,
     * so they go into the cart row as null.
     */
    private String point = null;
    private String size = null;
    private String color = null;
    private String specialPrice = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eco_products_details);

        sample = findViewById(R.id.sample);

        detailToolbar = findViewById(R.id.detailsToolbar);
        fav_image = findViewById(R.id.fav_image);
        productImage = findViewById(R.id.details_eco_product_img);
        productName = findViewById(R.id.details_product_name);
        productPrice = findViewById(R.id.details_product_price);
        ecoProductCartCount = findViewById(R.id.eco_product_details_cart_count);
        productDetails = findViewById(R.id.eco_product_details_tv);
        productStock = findViewById(R.id.eco_product_detail_stock);
        contextView = findViewById(R.id.contextView);
        productUnit = findViewById(R.id.pro_details_units);
        minPrice = findViewById(R.id.min_detail_mrp);

        dbAdapter = new BridgeDatabaseAdapter(this);
        ecoCartList = dbAdapter.getAllEcoCartProduct();
        // The badge counts cart rows, not summed quantities: three different products give "3".
        ecoProductCartCount.setText(String.valueOf(ecoCartList.size()));

        Toolbar toolbar = findViewById(R.id.detailsToolbar);

        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(" ");
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        product_Id = getIntent().getStringExtra("ShoppingProduct_id");
        fromWhichFragCome = getIntent().getStringExtra("tag");

        // setStatusBarColor exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }
        setSupportActionBar(detailToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        }

        // The dialog must be built before the request below, because the presenter's
        // start-loading callback calls show() on it.
        dialog = new MaterialDialog.Builder(this)
                .title(getResources().getString(R.string.loading))
                .content(getResources().getString(R.string.pleaseWait))
                .progress(true, 0)
                .cancelable(false)
                .build();
        // The presenter holds the product id and this view, and reports back only through the
        // interface callbacks below.
        ecoProductDetailsPresenter = new EcoProductDetailsPresenter(product_Id, this);
        ecoProductDetailsPresenter.ecoProductDetailDataResponse();
        CollapsingToolbarLayout collapsingToolbarLayout;
        collapsingToolbarLayout = (CollapsingToolbarLayout) findViewById(R.id.collapsingToolbarLayout);

        AppBarLayout appBarLayout = findViewById(R.id.app_bar_layout);

        // Hides the favourite icon while the app bar is fully collapsed and shows it again once it
        // expands.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            boolean isShow = true;
            int scrollRange = -1;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The total scroll range is read on the first callback and cached, since the
                // layout has been measured by then.
                if (scrollRange == -1) {
                    scrollRange = appBarLayout.getTotalScrollRange();
                }
                // verticalOffset runs from 0 when expanded to minus the scroll range when
                // collapsed. With a range of 400, an offset of -400 sums to 0 and counts as
                // collapsed.
                if (scrollRange + verticalOffset == 0) {
                    fav_image.setVisibility(View.GONE);
                    sample.setVisibility(View.VISIBLE);
                    isShow = true;
                } else if (isShow) {
                    sample.setVisibility(View.VISIBLE);
                    fav_image.setVisibility(View.VISIBLE);
                    isShow = false;
                }
            }
        });


    }

    /**
     * Only swaps the icon and the flag; nothing is stored, so the choice is lost when the screen
     * closes.
     */
    public void makeOrRemoveFav(View view) {
        if (isFav) {
            fav_image.setImageResource(R.drawable.fav_gray);
            isFav = false;
        } else {
            fav_image.setImageResource(R.drawable.fav_red);
            isFav = true;
        }
    }

    @Override
    public boolean onSupportNavigateUp() {

        // When opened from the "Load Shop" origin, Up restarts the navigation container and closes
        // this screen; every other origin, including null, uses normal back.
        if ("Load Shop".equals(fromWhichFragCome)) {
            startActivity(new Intent(this, BaseNavigationContainerActivity.class));
            finish();
        } else {
            onBackPressed();
        }

        return true;
    }

    public void ecoProductCart(View view) {
        // The badge text is always set from a list size, so it parses as a number; with an empty
        // cart the tap does nothing.
        if (Integer.parseInt(ecoProductCartCount.getText().toString()) > 0) {
            Intent intent = new Intent(this, BaseNavigationContainerActivity.class);
            // The extras ask the container to open the cart, passing along the origin tag and this
            // product id.
            intent.putExtra("key", "Load Cart");
            intent.putExtra("key2", fromWhichFragCome);
            intent.putExtra("key3", product_Id);
            startActivity(intent);
            finish();
        }

    }

    @Override
    public void onEcoProductDetailData(ECOShoppingProductDetailsModel productList) {

        // These values are kept in fields because ecoProductAddToCart builds the cart row from
        // them later.
        product_image = productList.getImage();
        product_name = productList.getTitle();
        product_price = productList.getProPrice();
        ecoProductStock = productList.getStock();
        productUnit.setText(productList.getPoint());
        minPrice.setText(productList.getPrice());
        point = productList.getPoint();

        // The image name from the response is appended to a fixed base path, and a placeholder
        // shows while it loads.
        Glide.with(this)
                .load("https://shop-images.example/private/" + product_image)
                .placeholder(R.drawable.placeholder)
                .into(productImage);
        // Clips the image to its view outline, for example the rounded shape of its background.
        productImage.setClipToOutline(true);
        productName.setText(product_name);
        productPrice.setText(product_price);
        details = productList.getDetails();
        // "&nbsp;" is replaced before "&amp;". So "a&amp;nbsp;b" ends as "a&nbsp;b", not "a b".
        details = details.replace("&nbsp;", " ");
        // Only plainDetails is displayed; details keeps the text with just the non-breaking-space
        // entity replaced.
        plainDetails = details.replace("&amp;", "&");
        productDetails.setText(plainDetails);
        // Zero or negative stock shows as out of stock; that same value also blocks adding to the
        // cart.
        if (ecoProductStock > 0) {
            productStock.setText("In Stock");
        } else {
            productStock.setText("Out of Stock");
        }
    }

    @Override
    public void onEcoProductDetailStartLoading() {
        dialog.show();
    }

    @Override
    public void onEcoProductDetailStopLoading() {
        dialog.dismiss();
    }

    @Override
    public void onEcoProductDetailShowMessage(String message) {
        showSnackBar(message);
    }

    private void showSnackBar(String message) {
        // Anchored on contextView; the message text is coloured yellow through the Material
        // snackbar_text view.
        Snackbar snackbar = Snackbar.make(contextView, message, Snackbar.LENGTH_LONG);
        View sbView = snackbar.getView();
        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.YELLOW);
        snackbar.show();
    }

    public void ecoProductAddToCart(View view) {
        // Needs a loaded product with positive stock and non-empty id, name and price; otherwise
        // the tap does nothing.
        if (ecoProductStock > 0 && !TextUtils.isEmpty(product_name) && !TextUtils.isEmpty(product_price) && !TextUtils.isEmpty(product_Id)) {

            // check the cart item already in db or not
            boolean isItemExist = dbAdapter.isCartItemExist(product_Id);
            // Duplicates are refused by product id, so a product appears in the cart at most once
            // with quantity "1".
            if (isItemExist) {
                showSnackBar("This product is already in cart!");
            } else {

                // The quantity is fixed at "1", and a positive returned row id is treated as
                // success.
                long rowId = dbAdapter.inserEcoProductToCart(new EcoCartListModel(product_Id, product_name, product_image, product_price, "1",point,size,color,specialPrice));
                if (rowId > 0) {
                    showSnackBar("Product Added to Cart!");
                    // Reloads the rows so the badge shows the new row count.
                    ecoCartList = dbAdapter.getAllEcoCartProduct();
                    ecoProductCartCount.setText(String.valueOf(ecoCartList.size()));
                } else {
                    Toast.makeText(this, "Failed to insert cart.", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
}
