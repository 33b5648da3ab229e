/*
 * Shows a two-column grid of products for one brand, category or subcategory, chosen by the
 * "types" extra and looked up by the numeric "brand_id" extra. onCreate reads the extras, sets up
 * the toolbar and grid, then calls exactly one of three loader methods. Each loader shows a
 * progress dialog, empties the product list, and fills it from its own endpoint before telling the
 * adapter to redraw. The adapter calls back through TrendingCallBack: a tap opens the product
 * details screen, and an add action stores the product as a row in the local Room database.
 */
package com.ixdelin.unionint.free_ecommerce.Activity;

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

public class BrandWiseProductActivity extends AppCompatActivity implements TrendingCallBack {
    RecyclerView brandwise_recycler;
    String brand_id,brand_name,type;
    /**
     * Backing list handed to the adapter; the loaders clear it, append the response products and
     * then notify the adapter.
     */
    List<TrendingDetailsModelClass> trendingDetailsModelClasses=new ArrayList<>();
    TrendingAdapter trendingAdapter;
    /**
     * Room database obtained once in onCreate and used only by trendingcart_added to store added
     * products.
     */
    FreeDataBase dataBase;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brand_wise_product);
        // setStatusBarColor exists only from API 21, so older devices keep the theme's status bar
        // colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }
        // The same id extra goes to whichever endpoint is chosen below, so for category or
        // subcategory listings it carries that category's id.
        brand_id = getIntent().getStringExtra("brand_id");
        brand_name=getIntent().getStringExtra("brand_name");
        type=getIntent().getStringExtra("types");
        dataBase=FreeDataBase.getInstance(BrandWiseProductActivity.this);
        Toolbar toolbar = findViewById(R.id.bDBankingToolbar);
        setSupportActionBar(toolbar);

        if(brand_name!=null) {
            getSupportActionBar().setTitle(brand_name);
        }
        else {
            getSupportActionBar().setTitle("Brand");
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        brandwise_recycler=findViewById(R.id.recycler_brandwise_products);
        trendingAdapter=new TrendingAdapter(BrandWiseProductActivity.this,trendingDetailsModelClasses,this);
        // A span count of 2 lays the products out two per row.
        brandwise_recycler.setLayoutManager(new GridLayoutManager(BrandWiseProductActivity.this,2));
        brandwise_recycler.setAdapter(trendingAdapter);

        // Picks one loader: "brand" loads brand products, "cat_wise_product" loads category
        // products, and any other value falls through to subcategory products.
        if(type.equals("brand"))
        {
            BrandProductCall();
        }
        else if(type.equals("cat_wise_product"))
        {
            CategoryWiseProductCall();
        }
        else {
            SubcategoryCall();
        }



    }

    /**
     * Loads the products of the category whose id arrived as brand_id. The indeterminate progress
     * dialog is dismissed on a 200 reply, on any other status and on network failure.
     */
    private void CategoryWiseProductCall() {

        MaterialDialog materialDialog=new MaterialDialog.Builder(BrandWiseProductActivity.this)
                .title("Sending ....")
                .content("Please Wait")
                .progress(true,0)
                .show();

        // Clearing before the request means the reply replaces earlier results instead of being
        // appended to them.
        trendingDetailsModelClasses.clear();
        // Integer.valueOf turns the string extra into the numeric id the endpoint takes; for
        // example "12" becomes 12.
        ApiUtils.getApiService("https://api.example/")
                .getCategoryProducts(Integer.valueOf(brand_id))
                .enqueue(new Callback<TrendingModelClass>() {
                    @Override
                    public void onResponse(Call<TrendingModelClass> call, Response<TrendingModelClass> response) {

                        // Only status 200 counts as data; any other code, such as 404 or 500,
                        // shows "No Data Found" and adds nothing to the list.
                        if(response.code()==200)
                        {
                            trendingDetailsModelClasses.addAll(response.body().getProducts());
                            trendingAdapter.notifyDataSetChanged();
                        }
                        else {
                            Toast.makeText(BrandWiseProductActivity.this, "No Data Found", Toast.LENGTH_SHORT).show();
                        }
                        materialDialog.dismiss();
                    }

                    @Override
                    public void onFailure(Call<TrendingModelClass> call, Throwable t) {

                        materialDialog.dismiss();
                        // The throwable's own message, such as a timeout or connection error text,
                        // is shown unchanged.
                        Toast.makeText(BrandWiseProductActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });

    }

    /**
     * Same flow as CategoryWiseProductCall, but asks getBrandDetails for the brand's product list.
     */
    private void BrandProductCall() {
        MaterialDialog materialDialog=new MaterialDialog.Builder(BrandWiseProductActivity.this)
                .title("Sending ....")
                .content("Please Wait")
                .progress(true,0)
                .show();

        trendingDetailsModelClasses.clear();
        ApiUtils.getApiService("https://api.example/")
                .getBrandDetails(Integer.valueOf(brand_id))
                .enqueue(new Callback<TrendingModelClass>() {
                    @Override
                    public void onResponse(Call<TrendingModelClass> call, Response<TrendingModelClass> response) {

                        if(response.code()==200)
                        {
                            trendingDetailsModelClasses.addAll(response.body().getProducts());
                            trendingAdapter.notifyDataSetChanged();
                        }
                        else {
                            Toast.makeText(BrandWiseProductActivity.this, "No Data Found", Toast.LENGTH_SHORT).show();
                        }
                        materialDialog.dismiss();
                    }

                    @Override
                    public void onFailure(Call<TrendingModelClass> call, Throwable t) {

                        materialDialog.dismiss();
                        Toast.makeText(BrandWiseProductActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });

    }

    /**
     * Same flow again against getSubCategoryProducts; this is the fallback for any "types" value
     * other than the two named ones.
     */
    private void SubcategoryCall() {

        MaterialDialog materialDialog=new MaterialDialog.Builder(BrandWiseProductActivity.this)
                .title("Sending ....")
                .content("Please Wait")
                .progress(true,0)
                .show();

        trendingDetailsModelClasses.clear();
        ApiUtils.getApiService("https://api.example/")
                .getSubCategoryProducts(Integer.valueOf(brand_id))
                .enqueue(new Callback<TrendingModelClass>() {
                    @Override
                    public void onResponse(Call<TrendingModelClass> call, Response<TrendingModelClass> response) {

                        if(response.code()==200)
                        {
                            trendingDetailsModelClasses.addAll(response.body().getProducts());
                            trendingAdapter.notifyDataSetChanged();
                        }
                        else {
                            Toast.makeText(BrandWiseProductActivity.this, "No Data Found", Toast.LENGTH_SHORT).show();
                        }
                        materialDialog.dismiss();
                    }

                    @Override
                    public void onFailure(Call<TrendingModelClass> call, Throwable t) {
                        Toast.makeText(BrandWiseProductActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                        materialDialog.dismiss();
                    }
                });

    }

    /**
     * Makes the toolbar's up arrow act like the back button; returning true tells the framework
     * the navigation was handled.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Adapter callback for a product tap: forwards the product id to the details screen under the
     * "product_id" key.
     */
    @Override
    public void trendingCall(String productId) {
        Intent intent = new Intent(BrandWiseProductActivity.this, ProductDetailsPageActivity.class);
        intent.putExtra("product_id", productId);
        startActivity(intent);
    }

    /**
     * Adapter callback for adding a product: copies id, name, price, quantity and image string
     * into a new row, inserts it through freeDao, then confirms with a toast.
     */
    @Override
    public void trendingcart_added(int id, int qty, String name, int price,String image) {
        FreeRoomTableModel freeRoomTableModel=new FreeRoomTableModel();
        freeRoomTableModel.setProductId(id);
        freeRoomTableModel.setProductname(name);
        freeRoomTableModel.setProductprice(price);
        freeRoomTableModel.setProductquantity(qty);
        freeRoomTableModel.setImage(image);
        dataBase.freeDao().insert(freeRoomTableModel);
        Toast.makeText(this, "Your Product Successfully Added!", Toast.LENGTH_SHORT).show();
    }
}
