/*
 * Shows new-arrival products from the shop API in a vertical RecyclerView and handles taps that
 * open a product's details or add it to the local Room cart. The response uses the best-sell model
 * types, and its product list feeds a NewArrivalVerticalAdapter built over the shared field list.
 * onCreate must build and attach that adapter before CallnewArrival, because the response handler
 * notifies it. The adapter reports taps through NewArraivalCall: NewArrivalCall launches the
 * details screen, and cart_added inserts a row only when that product id is not yet stored.
 */
package com.ixdelin.unionint.free_ecommerce.NewEcommerce;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ixdelin.unionint.Networks.ApiUtil.ApiUtils;
import com.ixdelin.unionint.R;
import com.ixdelin.unionint.adapter.NewArrivalVerticalAdapter;
import com.ixdelin.unionint.free_ecommerce.Activity.ProductDetailsPageActivity;
import com.ixdelin.unionint.free_ecommerce.CallBackInterface.NewArraivalCall;
import com.ixdelin.unionint.free_ecommerce.Model.BestSellModel.BestSellDetailsModelClass;
import com.ixdelin.unionint.free_ecommerce.Model.BestSellModel.BestSellModelClass;
import com.ixdelin.unionint.free_ecommerce.RoomDataBaseforFree.FreeDataBase;
import com.ixdelin.unionint.free_ecommerce.RoomDataBaseforFree.FreeRoomTableModel;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewArivalEcommerceActivity extends AppCompatActivity implements NewArraivalCall {
    RecyclerView arrival_recycler;
    FreeDataBase dataBase;
    NewArrivalVerticalAdapter newArrivalAdapter;
    /**
     * This is the same list object the adapter reads. It is cleared and refilled in place rather
     * than replaced, so notifyDataSetChanged shows the new contents.
     */
    List<BestSellDetailsModelClass> bestSellDetailsModelClasses = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_arival_ecommerce);
        // Colours the status bar only on API 21 and later, where these window calls exist.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }
        Toolbar bDBankingToolbar = findViewById(R.id.bDBankingToolbar);
        setSupportActionBar(bDBankingToolbar);
        getSupportActionBar().setTitle("New Arrivals");
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        dataBase = FreeDataBase.getInstance(NewArivalEcommerceActivity.this);
        arrival_recycler = findViewById(R.id.recycler_newarrival);
        // Passing this activity as the third argument routes adapter events to NewArrivalCall and
        // cart_added.
        newArrivalAdapter = new NewArrivalVerticalAdapter(NewArivalEcommerceActivity.this, bestSellDetailsModelClasses,this);
        arrival_recycler.setLayoutManager(new LinearLayoutManager(NewArivalEcommerceActivity.this));
        arrival_recycler.setAdapter(newArrivalAdapter);
        CallnewArrival();

    }

    /**
     * Opens a spinner dialog, empties the list, then enqueues the new-arrivals request. Retrofit
     * delivers the result on the main thread, where the list, the adapter and the dialog are
     * touched.
     */
    private void CallnewArrival() {
        MaterialDialog dialog = new MaterialDialog.Builder(NewArivalEcommerceActivity.this)
                .title("Sending ....")
                .content("Please Wait")
                .progress(true, 0).show();
        bestSellDetailsModelClasses.clear();
        ApiUtils.getApiService("https://shop.example/").getAllNewarraival().enqueue(new Callback<BestSellModelClass>() {
            @Override
            public void onResponse(Call<BestSellModelClass> call, Response<BestSellModelClass> response) {
                // Any status other than exactly 200 is treated as no data, and the list stays
                // empty.
                if (response.code() == 200) {
                    bestSellDetailsModelClasses.addAll(response.body().getProducts());
                    newArrivalAdapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(NewArivalEcommerceActivity.this, "No Data Found", Toast.LENGTH_SHORT).show();
                }
                // Closes the dialog for both the success branch and the no-data branch.
                dialog.dismiss();
            }

            @Override
            public void onFailure(Call<BestSellModelClass> call, Throwable t) {
                // Runs for transport or parsing errors and shows the throwable's message.
                dialog.dismiss();
                Toast.makeText(NewArivalEcommerceActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();

            }
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void NewArrivalCall(String productId) {
        Intent intent = new Intent(NewArivalEcommerceActivity.this, ProductDetailsPageActivity.class);
        // The id already arrives as a String and is forwarded unchanged under "product_id", the
        // same key the other list screens use.
        intent.putExtra("product_id", productId);
        startActivity(intent);
    }

    @Override
    public void cart_added(int id, int quantity, String productname, int productPrice,String imageurl) {
        FreeRoomTableModel model = new FreeRoomTableModel();
        model.setProductId(id);
        model.setProductname(productname);
        model.setProductprice(productPrice);
        model.setProductquantity(quantity);
        model.setImage(imageurl);
        dataBase.freeDao().getItemById(model.getProductId());
        if (dataBase.freeDao().getItemById(model.getProductId()).isEmpty()) {
            dataBase.freeDao().insert(model);
            Toast.makeText(NewArivalEcommerceActivity.this, "Your Product Successfully Added!", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(NewArivalEcommerceActivity.this, "You Already added this Product!", Toast.LENGTH_SHORT).show();
        }
    }

}
