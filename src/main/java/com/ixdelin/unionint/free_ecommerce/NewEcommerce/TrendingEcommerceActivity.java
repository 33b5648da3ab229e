/*
 * Loads trending products from the shop API into a two-column grid and handles taps that open a
 * product's details or add it to the local Room cart. onCreate sets up the toolbar, the database
 * and a TrendingAdapter over the shared list field, then calls CallTrending. Its callback appends
 * the response's products to that list and notifies the adapter. Taps come back through
 * TrendingCallBack: trendingCall starts the details screen, and trendingcart_added writes a cart
 * row only for a product id not already stored.
 */
package com.ixdelin.unionint.free_ecommerce.NewEcommerce;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ixdelin.unionint.Networks.ApiUtil.ApiUtils;
import com.ixdelin.unionint.R;
import com.ixdelin.unionint.free_ecommerce.Activity.ProductDetailsPageActivity;
import com.ixdelin.unionint.free_ecommerce.Adapter.TrendingAdapter;
import com.ixdelin.unionint.free_ecommerce.CallBackInterface.TrendingCallBack;
import com.ixdelin.unionint.free_ecommerce.Model.TrendingModel.TrendingDetailsModelClass;
import com.ixdelin.unionint.free_ecommerce.Model.TrendingModel.TrendingModelClass;
import com.ixdelin.unionint.free_ecommerce.RoomDataBaseforFree.FreeDataBase;
import com.ixdelin.unionint.free_ecommerce.RoomDataBaseforFree.FreeRoomTableModel;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TrendingEcommerceActivity extends AppCompatActivity implements TrendingCallBack {
    FreeDataBase dataBase;
    /**
     * The adapter holds this list by reference, and the fetch callback fills it in place.
     */
    List<TrendingDetailsModelClass> trendingDetailsModelClasses = new ArrayList<>();
    RecyclerView trendingRecycler;
    TrendingAdapter trendingAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trending_ecommerce);
        // The status bar colour is applied only from API 21, where these window methods are
        // available.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }
        Toolbar bDBankingToolbar = findViewById(R.id.bDBankingToolbar);
        setSupportActionBar(bDBankingToolbar);
        getSupportActionBar().setTitle("Trending");
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        dataBase = FreeDataBase.getInstance(TrendingEcommerceActivity.this);
        trendingRecycler = findViewById(R.id.recycler_trending);
        trendingAdapter = new TrendingAdapter(TrendingEcommerceActivity.this, trendingDetailsModelClasses,this);
        // A span count of 2 lays products out two per row, so five products take three rows, with
        // one empty cell on the last row.
        trendingRecycler.setLayoutManager(new GridLayoutManager(TrendingEcommerceActivity.this, 2));
        trendingRecycler.setAdapter(trendingAdapter);
        CallTrending();
    }

    /**
     * Shows a progress dialog and enqueues the request without clearing the list first, so results
     * are appended to whatever the list already holds. On the single call from onCreate, the list
     * starts empty.
     */
    private void CallTrending() {
        MaterialDialog dialog = new MaterialDialog.Builder(TrendingEcommerceActivity.this)
                .title("Sending ....")
                .content("Please Wait")
                .progress(true, 0).show();
        ApiUtils.getApiService("https://shop.example/").getAllTrending().enqueue(new Callback<TrendingModelClass>() {
            @Override
            public void onResponse(Call<TrendingModelClass> call, Response<TrendingModelClass> response) {
                // Only exactly 200 fills the grid; every other status shows "No Data Found".
                if (response.code() == 200) {
                    trendingDetailsModelClasses.addAll(response.body().getProducts());
                    trendingAdapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(TrendingEcommerceActivity.this, "No Data Found", Toast.LENGTH_SHORT).show();
                }
                // Closes the dialog after either branch of the status check.
                dialog.dismiss();
            }

            @Override
            public void onFailure(Call<TrendingModelClass> call, Throwable t) {
                // Covers network and conversion failures, with the throwable's message as the
                // toast text.
                dialog.dismiss();
                Toast.makeText(TrendingEcommerceActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();

            }
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void trendingCall(String productId) {
        Intent intent = new Intent(TrendingEcommerceActivity.this, ProductDetailsPageActivity.class);
        // The String id is passed through as is under "product_id".
        intent.putExtra("product_id", productId);
        startActivity(intent);
    }

    @Override
    public void trendingcart_added(int id, int quantity, String productname, int productPrice,String imageurl) {
        FreeRoomTableModel model = new FreeRoomTableModel();
        model.setProductId(id);
        model.setProductname(productname);
        model.setProductprice(productPrice);
        model.setProductquantity(quantity);
        model.setImage(imageurl);
        dataBase.freeDao().getItemById(model.getProductId());
        if (dataBase.freeDao().getItemById(model.getProductId()).isEmpty()) {
            dataBase.freeDao().insert(model);
            Toast.makeText(TrendingEcommerceActivity.this, "Your Product Successfully Added!", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(TrendingEcommerceActivity.this, "You Already added this Product!", Toast.LENGTH_SHORT).show();
        }
    }

}
