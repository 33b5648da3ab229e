/*
 * Lets the user choose a product from a spinner filled by the server and submit a migration
 * request for the logged-in user. onCreateView calls loadMigrateProducts, which fetches the
 * product list and puts a "Select Product" placeholder first, followed by each product name. The
 * button calls submitMigration only when an entry past the placeholder is selected, and that call
 * sends the session user id with the selected name. Both requests run asynchronously through
 * Retrofit behind a non-cancelable progress dialog, and each callback returns early once the
 * fragment is no longer added.
 */
package com.ixdelin.unionint.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;
import com.ixdelin.unionint.Networks.ApiUtil.ApiUtils;
import com.ixdelin.unionint.R;
import com.ixdelin.unionint.helpers.CheckInternetConnection;
import com.ixdelin.unionint.model.MigratePoductListModel;
import com.ixdelin.unionint.model.MigratePoductModel;
import com.ixdelin.unionint.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MigrationFragments extends Fragment {


    private Button migrateBtn;
    private Spinner spnrMigrateProductList;
    AppSessionManager appSessionManager;
    CheckInternetConnection checkInternetConnection;
    /**
     * Spinner entries: index 0 is the placeholder, and index i from 1 up is the name of productArr
     * element i-1.
     */
    private List<String> productList = new ArrayList<>();
    /**
     * Product models from the last load whose error field was 0.
     */
    private List<MigratePoductListModel> productArr;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view= inflater.inflate(R.layout.fragment_migration_fragments, container, false);

        appSessionManager = new AppSessionManager(getActivity());
        checkInternetConnection = new CheckInternetConnection();

        //Find id
        migrateBtn = (Button) view.findViewById(R.id.migrateBtn);
        spnrMigrateProductList =(Spinner) view.findViewById(R.id.spnrMigrateProductList);

        //Migrate Spinner
        loadMigrateProducts();

        /////////////Button Click//////////
        migrateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position 0 is the "Select Product" placeholder
                if (spnrMigrateProductList.getSelectedItemPosition()>0){
                    submitMigration();
                }
            }
        });



        return view;
    }


    /**
     * Sends the migration for the current selection, with the user id read from the session at the
     * moment of the press.
     */
    private void submitMigration() {
        String userId = appSessionManager.getUserDetails().get("userid");
        Log.d("user",userId);

        MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                .title(getResources().getString(R.string.loading))
                .content(getResources().getString(R.string.pleaseWait))
                .progress(true, 0)
                .cancelable(false)
                .show();

        // The product is sent as the spinner's display text, the same name string that
        // loadMigrateProducts put into productList.
        ApiUtils.getApiService("https://api.example/private/").submitMigration(userId,spnrMigrateProductList.getSelectedItem().toString()).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (!isAdded()) return;
                if (response.isSuccessful()){

                    // In a successful response, the body field "error" carries the outcome and 0
                    // means accepted. In both branches the "error_report" text is what the user
                    // sees.
                    int error =response.body().get("error").getAsInt();
                    if (error==0){
                        Toast.makeText(getContext(),response.body().get("error_report").getAsString(), Toast.LENGTH_SHORT).show();
                        // After an accepted migration the spinner goes back to the placeholder, so
                        // further presses do nothing until a new product is picked.
                        spnrMigrateProductList.setSelection(0);
                    }else {
                        Log.d("usertt",spnrMigrateProductList.getSelectedItem().toString());
                        Toast.makeText(getContext(),response.body().get("error_report").getAsString(),Toast.LENGTH_SHORT).show();
                    }

                    dialog.dismiss();
                }else  {
                    dialog.dismiss();
                    // A non-2xx reply shows only its status code, for example "500! Error".
                    Toast.makeText(getContext(),response.code() + "! Error",Toast.LENGTH_SHORT).show();
                    Log.e("Maintenance_LOG", response.code() + "! Error");
                }
            }
            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                if (!isAdded()) return;
                dialog.dismiss();
                // Transport failures, such as no connection or a timeout, show the exception
                // message.
                Toast.makeText(getContext(),t.getMessage(), Toast.LENGTH_SHORT).show();
                Log.d("Maintenance_LOG", "onFailure: " + t.getMessage());
            }
        });
    }

    public void loadMigrateProducts(){
        // A rebuilt view loads the names again; the names of an earlier load are dropped first.
        productList.clear();

        // This dialog is also non-cancelable. Each branch of the callback below dismisses it; a
        // fragment that has left its screen returns first, its dialog gone with that screen.
        MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                .title(getResources().getString(R.string.loading))
                .content(getResources().getString(R.string.pleaseWait))
                .progress(true, 0)
                .cancelable(false)
                .show();

        ApiUtils.getApiService("https://api.example/private/").getMigrateProductList().enqueue(new Callback<MigratePoductModel>() {
            @Override
            public void onResponse(Call<MigratePoductModel> call, Response<MigratePoductModel> response) {
                if (!isAdded()) return;
                if (response.isSuccessful()){

                    if (response.body().getError()==0){
                        productArr = new ArrayList<>();
                        // The placeholder is added first so that product names start at index 1.
                        // For example, products A and B give ["Select Product", "A", "B"].
                        productList.add("Select Product");
                        productArr = response.body().getProducts();

                        //extract all product names
                        if (productArr.size()>0){
                            for (int i=0; i<productArr.size();i++){
                                productList.add(productArr.get(i).getProductName());
                            }//For loop end
                        }

                        // The isAdded check above ensures getActivity still returns the host
                        // activity when this adapter is built.
                        ArrayAdapter<String> productAdapter =new ArrayAdapter<>(getActivity(),android.R.
                                layout.simple_spinner_dropdown_item,productList);

                        spnrMigrateProductList.setAdapter(productAdapter);

                    } else {

                        // If the server refuses, its report is shown and the spinner keeps
                        // whatever adapter it already had, or none on a first load.
                        Toast.makeText(getContext(),response.body().getErrorReport(),Toast.LENGTH_SHORT).show();
                    }

                    dialog.dismiss();
                }
                else  {
                    dialog.dismiss();
                    // A non-2xx reply is only logged; the user sees the dialog close and the
                    // spinner stays unchanged.
                    Log.e("Maintenance_LOG", response.code() + "! Error");
                }
            }
            @Override
            public void onFailure(Call<MigratePoductModel> call, Throwable t) {
                if (!isAdded()) return;
                dialog.dismiss();
                Log.d("Maintenance_LOG", "onFailure: " + t.getMessage());
            }
        });

    }
}
