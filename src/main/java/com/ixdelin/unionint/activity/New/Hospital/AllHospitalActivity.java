/*
 * Shows every hospital entry the server returns for the signed-in user, in one scrolling list.
 * onCreate attaches an adapter that wraps this activity's own list field, then queues one request
 * carrying the session's user name and the "Hospital" category. A successful response appends the
 * returned details to that same list and tells the adapter to redraw. A failed status or a
 * transport failure only shows a toast. notice closes the screen.
 */
package com.ixdelin.unionint.activity.New.Hospital;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdelin.unionint.Networks.ApiUtil.ApiUtils;
import com.ixdelin.unionint.Networks.Remote.APIService;
import com.ixdelin.unionint.R;
import com.ixdelin.unionint.activity.New.CommoService.Adapter.CommonServiceAdapter;
import com.ixdelin.unionint.activity.New.CommoService.Model.CommonServiceDetails;
import com.ixdelin.unionint.activity.New.CommoService.Model.CommonServiceModel;
import com.ixdelin.unionint.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AllHospitalActivity extends AppCompatActivity {
    CommonServiceAdapter commonServiceAdapter;
    /**
     * The adapter holds this exact list instance, so results must be added into it rather than
     * replacing the reference, or the adapter would keep showing the original empty list.
     */
    List<CommonServiceDetails> commonServiceDetailsArrayList=new ArrayList<>();
    RecyclerView hospityalRecycler;
    AppSessionManager appSessionManager;
    /**
     * Sent as the category argument of the request; SearchHospital sends the same value for its
     * filtered search.
     */
    protected String category = "Hospital";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_hospital);
        hospityalRecycler=findViewById(R.id.hospitalrecycler);
        commonServiceAdapter=new CommonServiceAdapter(this,commonServiceDetailsArrayList);
    appSessionManager=new AppSessionManager(this);

       hospityalRecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        hospityalRecycler.setAdapter(commonServiceAdapter);
        APIService apiService = ApiUtils.getApiService("https://unionportal.example/private/");
        // The user name is read from the session map under "UserName". enqueue returns at once, so
        // the empty list is shown first and the callback fills it later on the main thread.
        apiService.getCommonservice(appSessionManager.getUserDetails().get("UserName"),category,100)
                .enqueue(new Callback<CommonServiceModel>() {
                    @Override
                    public void onResponse(Call<CommonServiceModel> call, Response<CommonServiceModel> response) {
                        if (response.isSuccessful()){
                            // addAll keeps the reference shared with the adapter, and
                            // notifyDataSetChanged then rebinds every row. The list is never
                            // cleared here, so it holds only this single request's results.
                            commonServiceDetailsArrayList.addAll(response.body().getCommonServiceDetails());
                            commonServiceAdapter.notifyDataSetChanged();
                        }else {
                            Toast.makeText(AllHospitalActivity.this,"SomethingWrong",Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<CommonServiceModel> call, Throwable t) {
                        Toast.makeText(AllHospitalActivity.this,t.getMessage(),Toast.LENGTH_SHORT).show();
                    }
                });
    }


    /**
     * Its public (View) signature is the form an android:onClick attribute binds to. It ends this
     * activity and returns to the previous screen.
     */
    public void notice(View view) {
        finish();
    }
}
