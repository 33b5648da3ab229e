/*
 * Lists flash-deal products from the shop API in a vertical RecyclerView and lets the user open a
 * product's details screen or put it in the local Room cart. onCreate sets up the toolbar, the
 * database handle and an adapter built over the shared list field, then starts the fetch. The
 * Retrofit callback refills that same list and notifies the adapter, so the adapter must exist
 * before CallFlashDeal runs. The adapter reports taps through FlashDealCallBack: flashCall opens
 * the details screen, and flashcart_added stores a cart row only when none exists for that product
 * id.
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
import com.ixdelin.unionint.free_ecommerce.Activity.ProductDetailsPageActivity;
import com.ixdelin.unionint.free_ecommerce.Adapter.FlashDealAdapter;
import com.ixdelin.unionint.free_ecommerce.CallBackInterface.FlashDealCallBack;
import com.ixdelin.unionint.free_ecommerce.Model.FlashDealModel.FlashDealDetailsModelClass;
import com.ixdelin.unionint.free_ecommerce.Model.FlashDealModel.FlashDealModelClass;
import com.ixdelin.unionint.free_ecommerce.RoomDataBaseforFree.FreeDataBase;
import com.ixdelin.unionint.free_ecommerce.RoomDataBaseforFree.FreeRoomTableModel;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Flash_SellActivity extends AppCompatActivity implements FlashDealCallBack {
    FreeDataBase dataBase;
    /**
     * The adapter holds this same list object, and the list is only changed in place (cleared,
     * then filled), so the adapter always renders this instance.
     */
    List<FlashDealDetailsModelClass> flashDealDetailsModelClasses = new ArrayList<>();
    RecyclerView flashrecycler;
    FlashDealAdapter flashDealAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flash_sell);
        flashrecycler = findViewById(R.id.recycler_flash_allsell);

        // Status bar colour calls need API 21 or higher; older devices skip this block and keep
        // the theme's bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }
        Toolbar bDBankingToolbar = findViewById(R.id.bDBankingToolbar);
        setSupportActionBar(bDBankingToolbar);
        getSupportActionBar().setTitle("Flash Sell");
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        dataBase = FreeDataBase.getInstance(Flash_SellActivity.this);
        // This activity is passed in as the callback, which is how item taps reach flashCall and
        // flashcart_added.
        flashDealAdapter = new FlashDealAdapter(Flash_SellActivity.this, flashDealDetailsModelClasses, "2", this);
        flashrecycler.setLayoutManager(new LinearLayoutManager(Flash_SellActivity.this));
        flashrecycler.setAdapter(flashDealAdapter);
        CallFlashDeal();
    }

    /**
     * Shows an indeterminate progress dialog, empties the list and enqueues the request. Retrofit
     * on Android runs the callbacks on the main thread, so they can update the adapter, the dialog
     * and the toasts directly.
     */
    private void CallFlashDeal() {
        MaterialDialog dialog = new MaterialDialog.Builder(Flash_SellActivity.this)
                .title("Sending ....")
                .content("Please Wait")
                .progress(true, 0).show();
        flashDealDetailsModelClasses.clear();
        ApiUtils.getApiService("https://shop.example/").getAllFlashDeal().enqueue(new Callback<FlashDealModelClass>() {
            @Override
            public void onResponse(Call<FlashDealModelClass> call, Response<FlashDealModelClass> response) {
                // Only status 200 counts as success; any other code, even another 2xx, leaves the
                // list empty and shows "No Data Found".
                if (response.code() == 200) {
                    flashDealDetailsModelClasses.addAll(response.body().getProducts());
                    flashDealAdapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(Flash_SellActivity.this, "No Data Found", Toast.LENGTH_SHORT).show();
                }
                // Reached from both branches, so the dialog closes whether or not data arrived.
                dialog.dismiss();
            }

            @Override
            public void onFailure(Call<FlashDealModelClass> call, Throwable t) {
                // Runs on network or conversion errors; the throwable's message becomes the toast
                // text.
                dialog.dismiss();
                Toast.makeText(Flash_SellActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void flashCall(int productId) {
        Intent intent = new Intent(Flash_SellActivity.this, ProductDetailsPageActivity.class);
        // The int id is sent as a String extra, so 42 arrives as "42" under "product_id".
        intent.putExtra("product_id", String.valueOf(productId));
        startActivity(intent);
    }

    /**
     * Copies the adapter's values into a new cart row and inserts it only when getItemById finds
     * nothing for that id. Adding the same product again keeps the stored row, including its first
     * quantity, and shows the "already added" toast. The Room calls run on the thread that invokes
     * this method.
     */
    @Override
    public void flashcart_added(int id, int quantity, String productname, int productPrice,String imageurl) {
        FreeRoomTableModel model = new FreeRoomTableModel();
        model.setProductId(id);
        model.setProductname(productname);
        model.setProductprice(productPrice);
        model.setProductquantity(quantity);
        model.setImage(imageurl);
        dataBase.freeDao().getItemById(model.getProductId());
        if (dataBase.freeDao().getItemById(model.getProductId()).isEmpty()) {
            dataBase.freeDao().insert(model);
            Toast.makeText(Flash_SellActivity.this, "Your Product Successfully Added!", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(Flash_SellActivity.this, "You Already added this Product!", Toast.LENGTH_SHORT).show();
        }
    }
}
