/*
 * Lists featured products from the shop API in one column and handles taps from FeaturedAdapter
 * through ProductIdCall. A tap either opens ProductDetailsPageActivity with the product id or
 * saves the product to a local Room cart. onCreate wires the toolbar, database, adapter and
 * RecyclerView before starting the single fetch. The callback appends the response products to the
 * list the adapter was built with and then notifies the adapter. A cart insert is skipped when a
 * row for the same product id already exists.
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
import com.ixdelin.unionint.free_ecommerce.Adapter.FeaturedAdapter;
import com.ixdelin.unionint.free_ecommerce.CallBackInterface.ProductIdCall;
import com.ixdelin.unionint.free_ecommerce.Model.FeaturedModel.FeaturedDetailsModelClass;
import com.ixdelin.unionint.free_ecommerce.Model.FeaturedModel.FeaturedModelClass;
import com.ixdelin.unionint.free_ecommerce.RoomDataBaseforFree.FreeDataBase;
import com.ixdelin.unionint.free_ecommerce.RoomDataBaseforFree.FreeRoomTableModel;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FeaturedEcommerceActivity extends AppCompatActivity implements ProductIdCall {

    RecyclerView featured_recycler;
    FeaturedAdapter featuredAdapter;
    List<FeaturedDetailsModelClass> featuredDetailsModelClasses = new ArrayList<>();
    FreeDataBase dataBase;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_featured_ecommerce);
        // setStatusBarColor exists only from API 21, so older devices skip the status bar
        // colouring.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }
        Toolbar bDBankingToolbar = findViewById(R.id.bDBankingToolbar);
        setSupportActionBar(bDBankingToolbar);
        getSupportActionBar().setTitle("Featured");
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        dataBase=FreeDataBase.getInstance(this);
        featured_recycler = findViewById(R.id.recycler_featured);
        // The adapter receives the list the fetch later fills, plus this activity as its tap
        // listener.
        featuredAdapter = new FeaturedAdapter(this, featuredDetailsModelClasses, this);
        // A span count of 1 gives a single vertical column.
        featured_recycler.setLayoutManager(new GridLayoutManager(this, 1));
        featured_recycler.setAdapter(featuredAdapter);

        Callfeatured();
    }

    /**
     * Does not clear the list first, so it relies on running once per activity instance from
     * onCreate; a second call would add the fetched products after those already shown.
     */
    private void Callfeatured() {

        final MaterialDialog dialog = new MaterialDialog.Builder(this)
                .title("Sending ....")
                .content("Please Wait")
                .progress(true, 0).show();

        // The request runs asynchronously, and Retrofit on Android calls back on the main thread,
        // so the adapter and toasts can be touched inside the callbacks.
        ApiUtils.getApiService("https://shop.example/").getAllFeatured().enqueue(new Callback<FeaturedModelClass>() {
            @Override
            public void onResponse(Call<FeaturedModelClass> call, Response<FeaturedModelClass> response) {

                // Only HTTP 200 fills the list; every other code, including other 2xx codes, falls
                // through to the No Data Found toast.
                if (response.code() == 200) {
                    featuredDetailsModelClasses.addAll(response.body().getProducts());
                    featuredAdapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(FeaturedEcommerceActivity.this, "No Data Found", Toast.LENGTH_SHORT).show();
                }

                // Dismissed after either branch, so the progress dialog never outlives the
                // response.
                dialog.dismiss();
            }

            // Covers calls that produced no usable response, such as a network error or a body
            // Gson failed to parse; the toast shows the throwable's message.
            @Override
            public void onFailure(Call<FeaturedModelClass> call, Throwable t) {
                dialog.dismiss();
                Toast.makeText(FeaturedEcommerceActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
    });}

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Forwards the tapped product's id string unchanged as the product_id extra.
     */
    @Override
    public void FeaturedCall(String FeatureId) {

        Intent intent = new Intent(FeaturedEcommerceActivity.this, ProductDetailsPageActivity.class);
        intent.putExtra("product_id", FeatureId);
        startActivity(intent);
    }

    /**
     * Copies the tapped product's values into a new cart row and inserts it only when the DAO
     * returns no rows for that product id. Otherwise the existing row stays as it is and only the
     * already-added toast appears, so adding product 7 a second time leaves its stored quantity
     * unchanged.
     */
    @Override
    public void featuredcart_added(int product_id, int productquantity, String productname, int productprice, String imge) {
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
