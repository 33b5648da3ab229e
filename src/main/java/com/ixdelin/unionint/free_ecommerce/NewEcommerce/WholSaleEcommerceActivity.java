/*
 * Shows wholesale products from the shop API in a two-column grid, fetched by page number, and
 * handles taps that open a product's details or add it to the local Room cart. onCreate builds the
 * adapter over the shared list field and requests the page held in the page field, which starts at
 * 1. Each successful response's products are appended to that list, and the adapter is notified.
 * Taps arrive through WholeSellCallBack: wholesellCall opens the details screen, and
 * WholeSellcart_added inserts a cart row only for an id that has no existing row.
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
import com.ixdelin.unionint.free_ecommerce.Adapter.WholeSellProductAdapter;
import com.ixdelin.unionint.free_ecommerce.CallBackInterface.WholeSellCallBack;
import com.ixdelin.unionint.free_ecommerce.Model.WholeSellModel.WholeSellModelClass;
import com.ixdelin.unionint.free_ecommerce.Model.WholeSellModel.WholeSellProductDetailsModelCLass;
import com.ixdelin.unionint.free_ecommerce.RoomDataBaseforFree.FreeDataBase;
import com.ixdelin.unionint.free_ecommerce.RoomDataBaseforFree.FreeRoomTableModel;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WholSaleEcommerceActivity extends AppCompatActivity implements WholeSellCallBack {
    RecyclerView wholesellrecycler;
    FreeDataBase dataBase;
    List<WholeSellProductDetailsModelCLass> wholeSellProductDetailsModelCLasses = new ArrayList<>();
    WholeSellProductAdapter wholeSellProductAdapter;
    /**
     * The page number sent with the request. It starts at 1, and onCreate is its only reader in
     * this class.
     */
    int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_whol_sale_ecommerce);
        // The window flag and status bar colour are set only on API 21 and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }
        Toolbar bDBankingToolbar = findViewById(R.id.bDBankingToolbar);
        setSupportActionBar(bDBankingToolbar);
        getSupportActionBar().setTitle("WholeSale");
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        dataBase = FreeDataBase.getInstance(WholSaleEcommerceActivity.this);
        wholesellrecycler = findViewById(R.id.recycler_wholesell_product);
        // The adapter shares the list object and reports taps back to this activity.
        wholeSellProductAdapter = new WholeSellProductAdapter(WholSaleEcommerceActivity.this, wholeSellProductDetailsModelCLasses,this);
        // Two columns per row, so six products fill three rows.
        wholesellrecycler.setLayoutManager(new GridLayoutManager(WholSaleEcommerceActivity.this, 2));
        wholesellrecycler.setAdapter(wholeSellProductAdapter);
        // The first load requests page 1, the initial value of page.
        CallwholesellProduct(page);

    }

    /**
     * pageNumber is the page to fetch. The results are appended to the list rather than replacing
     * it, so each page's products would be added after the earlier ones.
     */
    private void CallwholesellProduct(int pageNumber) {
        // An indeterminate dialog stays up until one of the two callbacks dismisses it.
        MaterialDialog dialog = new MaterialDialog.Builder(WholSaleEcommerceActivity.this)
                .title("Sending ....")
                .content("Please Wait")
                .progress(true, 0).show();
        // The page number goes into getWholeSell. Retrofit runs the callback on the main thread,
        // which lets it touch the adapter and the dialog.
        ApiUtils.getApiService("https://shop.example/").getWholeSell(pageNumber).enqueue(new Callback<WholeSellModelClass>() {
            @Override
            public void onResponse(Call<WholeSellModelClass> call, Response<WholeSellModelClass> response) {
                // Only exactly 200 is accepted. Other codes show "Something Wrong" rather than the
                // "No Data Found" text used on the other list screens.
                if (response.code() == 200) {
                    wholeSellProductDetailsModelCLasses.addAll(response.body().getProducts());
                    wholeSellProductAdapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(WholSaleEcommerceActivity.this, "Something Wrong", Toast.LENGTH_SHORT).show();
                }
                // Runs after both branches, so the dialog closes on success and on a non-200
                // reply.
                dialog.dismiss();
            }

            @Override
            public void onFailure(Call<WholeSellModelClass> call, Throwable t) {
                // Handles transport or parsing errors by closing the dialog and showing the
                // throwable's message.
                dialog.dismiss();
                Toast.makeText(WholSaleEcommerceActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void wholesellCall(String productId) {
        Intent intent = new Intent(WholSaleEcommerceActivity.this, ProductDetailsPageActivity.class);
        // The String id is forwarded under "product_id" without conversion.
        intent.putExtra("product_id", productId);
        startActivity(intent);
    }

    @Override
    public void WholeSellcart_added(int id, int quantity, String productname, int productPrice,String imageurl) {
        FreeRoomTableModel model = new FreeRoomTableModel();
        model.setProductId(id);
        model.setProductname(productname);
        model.setProductprice(productPrice);
        model.setProductquantity(quantity);
        model.setImage(imageurl);
        dataBase.freeDao().getItemById(model.getProductId());
        if (dataBase.freeDao().getItemById(model.getProductId()).isEmpty()) {
            dataBase.freeDao().insert(model);
            Toast.makeText(WholSaleEcommerceActivity.this, "Your Product Successfully Added!", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(WholSaleEcommerceActivity.this, "You Already added this Product!", Toast.LENGTH_SHORT).show();
        }
    }

}
