/*
 * Shows a single-column list of best-selling products fetched from the shop API and lets the user
 * open a product or add it to a local Room cart. onCreate sets up the toolbar, database handle,
 * adapter and RecyclerView, then starts the request. The network callback fills the list the
 * adapter was built with and then notifies the adapter. The adapter reports taps through
 * BestSellCallBack: one method opens ProductDetailsPageActivity with the product id, and the other
 * inserts a cart row only when none exists for that id.
 */
package com.ixdelin.unionint.free_ecommerce.NewEcommerce;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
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
import com.ixdelin.unionint.free_ecommerce.Adapter.BestSellAdapter;
import com.ixdelin.unionint.free_ecommerce.CallBackInterface.BestSellCallBack;
import com.ixdelin.unionint.free_ecommerce.Model.BestSellModel.BestSellDetailsModelClass;
import com.ixdelin.unionint.free_ecommerce.Model.BestSellModel.BestSellModelClass;
import com.ixdelin.unionint.free_ecommerce.RoomDataBaseforFree.FreeDataBase;
import com.ixdelin.unionint.free_ecommerce.RoomDataBaseforFree.FreeRoomTableModel;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BestSellEcommerceActivity extends AppCompatActivity implements BestSellCallBack {
    RecyclerView bestsell_recycler;
    BestSellAdapter bestSellAdapter;
    List<BestSellDetailsModelClass> bestSellDetailsModelClasses = new ArrayList<>();
    FreeDataBase dataBase;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_best_sell_ecommerce);
        // setStatusBarColor exists only from API 21, so older devices skip the status bar
        // colouring.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }
        Toolbar bDBankingToolbar = findViewById(R.id.bDBankingToolbar);
        setSupportActionBar(bDBankingToolbar);
        getSupportActionBar().setTitle("BestSell");
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        dataBase=FreeDataBase.getInstance(this);
        bestsell_recycler = findViewById(R.id.recycler_bestsell);
        // A span count of 1 makes the grid a single vertical column.
        bestsell_recycler.setLayoutManager(new GridLayoutManager(this, 1));
        // The adapter receives the list that the request later fills, plus this activity as both
        // context and tap listener.
        bestSellAdapter = new BestSellAdapter(this, bestSellDetailsModelClasses, this);
        bestsell_recycler.setAdapter(bestSellAdapter);

        // Runs only after the adapter is attached, so the callback's notifyDataSetChanged has a
        // view to refresh.
        CallbestSell();


    }

    /**
     * Shows an indeterminate progress dialog, empties the list and enqueues the best-sell request;
     * both the response path and the failure path dismiss the dialog.
     */
    private void CallbestSell() {

        final MaterialDialog dialog = new MaterialDialog.Builder(this)
                .title("Sending ....")
                .content("Please Wait")
                .progress(true, 0).show();
        // Clearing first means a repeat call replaces the items instead of appending a second copy
        // of them.
        bestSellDetailsModelClasses.clear();

        // enqueue performs the call off the main thread, and Retrofit on Android delivers these
        // callbacks on the main thread, so updating the adapter and showing toasts here is
        // allowed.
        ApiUtils.getApiService("https://shop.example/").getAllBestSell().enqueue(new Callback<BestSellModelClass>() {
            @Override
            public void onResponse(Call<BestSellModelClass> call, Response<BestSellModelClass> response) {


                // Only status 200 counts as data; any other HTTP code, including other 2xx codes,
                // shows the No Data Found toast and leaves the list empty.
                if (response.code() == 200) {
                    bestSellDetailsModelClasses.addAll(response.body().getProducts());
                    bestSellAdapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(BestSellEcommerceActivity.this, "No Data Found", Toast.LENGTH_SHORT).show();
                }

                dialog.dismiss();
            }

            // Reached when no HTTP response could be turned into a result, such as a lost
            // connection or a body Gson could not parse.
            @Override
            public void onFailure(Call<BestSellModelClass> call, Throwable t) {
                dialog.dismiss();
                Toast.makeText(BestSellEcommerceActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * The id arrives as a String and is passed on unchanged under the product_id extra.
     */
    @Override
    public void bestSellCall(String bestsellid) {
        Intent intent = new Intent(BestSellEcommerceActivity.this, ProductDetailsPageActivity.class);
        intent.putExtra("product_id", bestsellid);
        startActivity(intent);
    }

    /**
     * Builds a cart row from the tapped product's values, asks the DAO for rows with the same
     * product id, and inserts only when that result is empty. An existing row is left as it is, so
     * its quantity does not change. For example, tapping add twice on product 7 inserts a row on
     * the first tap and shows the already-added toast on the second.
     */
    @Override
    public void bestSellcart_added(int product_id, int productquantity, String productname, int productprice, String imge) {

        FreeRoomTableModel dataModel=new FreeRoomTableModel();
        dataModel.setProductId(product_id);
        dataModel.setProductname(productname);
        dataModel.setProductprice(productprice);
        dataModel.setProductquantity(productquantity);
        dataModel.setImage(imge);
        dataBase.freeDao().getItemById(dataModel.getProductId());
        if (dataBase.freeDao().getItemById(dataModel.getProductId()).isEmpty()){

            dataBase.freeDao().insert(dataModel);
            Toast.makeText(this, "Your Product Successfully Added!", Toast.LENGTH_SHORT).show();
        }
        else {

            Toast.makeText(this, "You Already added this Product!", Toast.LENGTH_SHORT).show();
        }
    }
}
