/*
 * Shows the installed app version, company logo, name, description and a product list fetched for
 * the user's category. onCreateView inflates the layout, binds the @BindView fields through
 * ButterKnife, writes the version name and calls downLoadAboutUsData. Its success callback fills
 * the header views, and initializedField then attaches the product list to the RecyclerView. Both
 * callbacks return early once the fragment is no longer added, so late responses do not touch a
 * detached fragment.
 */
package com.ixdelin.unionint.fragments;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.snackbar.Snackbar;
import com.ixdelin.unionint.Networks.ApiUtil.ApiUtils;
import com.ixdelin.unionint.Networks.Model.AboutUsModel;
import com.ixdelin.unionint.Networks.Model.AboutUsProductListModel;
import com.ixdelin.unionint.R;
import com.ixdelin.unionint.adapter.AboutUsProductsAdapter;
import com.ixdelin.unionint.helpers.CheckInternetConnection;
import com.ixdelin.unionint.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AboutUsFragment extends Fragment {

    private View mView;

    /**
     * These five fields are filled by ButterKnife.bind from the ids in fragment_about_us and stay
     * null until then.
     */
    @BindView(R.id.txt_AboutUS_VersionName) TextView textViewVersionName;
    @BindView(R.id.img_AboutUS_ArtificialLogo) ImageView imageViewCompanyLogo;
    @BindView(R.id.txt_AboutUS_CompanyName) TextView textViewCompanyName;
    @BindView(R.id.txt_AboutUS_CompanyDescription) TextView textViewCompanyDescription;
    @BindView(R.id.productList_recyclerview) RecyclerView recyclerView;

    AppSessionManager appSessionManager;
    private AboutUsProductsAdapter plAdapter;
    /**
     * Replaced by a new list on each successful response; initializedField hands it to the
     * adapter.
     */
    private List<AboutUsProductListModel> plModel;

    CheckInternetConnection checkInternetConnection;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mView = inflater.inflate(R.layout.fragment_about_us, container, false);
        // Must run right after inflation and before any bound view is used, such as
        // textViewVersionName a few lines below.
        ButterKnife.bind(this,mView);

        //Variable initialize
        appSessionManager = new AppSessionManager(getActivity());
        checkInternetConnection = new CheckInternetConnection();



        //============ Version name show =============
        PackageManager packageManager = getActivity().getPackageManager();
        PackageInfo packageInfo = null;

        try {
            packageInfo = packageManager.getPackageInfo(getActivity().getPackageName(), 0);
            // Set only when the lookup succeeds; on failure the label keeps whatever text the
            // layout defines.
            textViewVersionName.setText(packageInfo.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }


        //Method Calling
        downLoadAboutUsData();

        return mView;
    }

    /**
     * Needs a connection: shows a blocking progress dialog and enqueues the about-us call with the
     * session's "UserCategory" value. On an "error" of 0 it fills the logo, name, description and
     * list. On any other error value, or an unsuccessful HTTP response, it shows a generic toast.
     * The dialog is dismissed on each path that runs while the fragment is still added.
     */
    void downLoadAboutUsData(){
        if (checkInternetConnection.isInternetAvailable(getActivity())){

            final MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();
            // This service takes no base URL from the session, unlike the calls that pass the
            // stored "baseURL".
            ApiUtils.getAboutUsService().aboutUs(appSessionManager.getUserDetails().get("UserCategory")).enqueue(new Callback<AboutUsModel>() {
                @Override
                public void onResponse(Call<AboutUsModel> call, Response<AboutUsModel> response) {
                    // A response can arrive after the user has left; getActivity() may then be
                    // null, so every UI update is skipped.
                    if (!isAdded()) return;
                    if (response.isSuccessful()){

                        if (response.body().getError() == 0){
                            // A new list on each load, so reloading does not append to products
                            // from an earlier response.
                            plModel = new ArrayList<>();
                            plModel.addAll(response.body().getProducts());
                            // The error and placeholder images are both the bundled logo, so a
                            // missing or failed logo URL still shows an image.
                            Glide.with(getActivity()).load(response.body().getLogo())
                                    .apply(new RequestOptions().error(R.drawable.artificial_soft_logo).placeholder(R.drawable.artificial_soft_logo))
                                    .into(imageViewCompanyLogo);
                            textViewCompanyName.setText(response.body().getCompanyName());
                            textViewCompanyDescription.setText(response.body().getAboutUs());
                            // Called only after plModel is filled, because the adapter receives
                            // the list when it is constructed.
                            initializedField();

                        }else{
                            Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                        }

                    }else{
                        Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                    }
                    dialog.dismiss();

                }

                @Override
                public void onFailure(Call<AboutUsModel> call, Throwable t) {
                    if (!isAdded()) return;
                    dialog.dismiss();
                    Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                    Log.d("ABOUTUS", "onFailure: "+t.getMessage());
                }
            });
        }else{
            // Runs from onCreateView, where the fragment's view has no parent yet, so the
            // screen's content holds the snackbar.
            Snackbar.make(getActivity().findViewById(android.R.id.content),"(*_*) Internet connection problem!",Snackbar.LENGTH_SHORT).show();
        }
    }

    /**
     * Sets up the product list as a vertical linear list with default item animations and dividers
     * between rows. The list is backed by an AboutUsProductsAdapter over plModel.
     */
    void initializedField(){
        plAdapter = new AboutUsProductsAdapter(plModel,getActivity());
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(),DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(plAdapter);
    }
}
