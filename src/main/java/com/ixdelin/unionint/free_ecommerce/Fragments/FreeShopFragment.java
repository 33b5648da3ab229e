/*
 * Builds the free shop home screen: an image slider with position dots and timed auto-advance, a
 * brand row, five product sections, and a cart badge counted from a local Room table.
 * onViewCreated binds the views, sets click listeners that open other screens, then creates each
 * adapter over a field-owned list and starts one Retrofit request per section. Each callback
 * returns early once the fragment is detached. Otherwise it fills its list in place, notifies the
 * adapter, and shows or hides that section's header. Adapters report taps back through the
 * implemented callback interfaces: product taps open the details screen, and cart taps go through
 * FreeCartAdd, which stores a product only when its id is new and then refreshes the badge. A
 * Timer driving the slider and a Handler driving the flash deal scroll repeat until onDestroyView
 * stops them.
 */
package com.ixdelin.unionint.free_ecommerce.Fragments;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ixdelin.unionint.Networks.ApiUtil.ApiUtils;
import com.ixdelin.unionint.R;
import com.ixdelin.unionint.activity.LoginActivity;
import com.ixdelin.unionint.adapter.CustomPagerAdapter;
import com.ixdelin.unionint.free_ecommerce.Activity.BrandWiseProductActivity;
import com.ixdelin.unionint.free_ecommerce.Activity.CouponNotificationActivity;
import com.ixdelin.unionint.free_ecommerce.Activity.ProductDetailsPageActivity;
import com.ixdelin.unionint.free_ecommerce.Activity.UserProfileActivity;
import com.ixdelin.unionint.free_ecommerce.Adapter.BestSellAdapter;
import com.ixdelin.unionint.free_ecommerce.Adapter.BrandAdapter;
import com.ixdelin.unionint.free_ecommerce.Adapter.FeaturedAdapter;
import com.ixdelin.unionint.free_ecommerce.Adapter.FlashDealAdapter;
import com.ixdelin.unionint.free_ecommerce.Adapter.NewArrivalAdapter;
import com.ixdelin.unionint.free_ecommerce.Adapter.TrendingAdapter;
import com.ixdelin.unionint.free_ecommerce.BaseFreeEcommerceActivity;
import com.ixdelin.unionint.free_ecommerce.CallBackInterface.BestSellCallBack;
import com.ixdelin.unionint.free_ecommerce.CallBackInterface.BrandProductCallBack;
import com.ixdelin.unionint.free_ecommerce.CallBackInterface.FlashDealCallBack;
import com.ixdelin.unionint.free_ecommerce.CallBackInterface.NewArraivalCall;
import com.ixdelin.unionint.free_ecommerce.CallBackInterface.ProductIdCall;
import com.ixdelin.unionint.free_ecommerce.CallBackInterface.TrendingCallBack;
import com.ixdelin.unionint.free_ecommerce.Model.BestSellModel.BestSellDetailsModelClass;
import com.ixdelin.unionint.free_ecommerce.Model.BestSellModel.BestSellModelClass;
import com.ixdelin.unionint.free_ecommerce.Model.BrandModel.BrandDetailsModel;
import com.ixdelin.unionint.free_ecommerce.Model.BrandModel.BrandModelClass;
import com.ixdelin.unionint.free_ecommerce.Model.FeaturedModel.FeaturedDetailsModelClass;
import com.ixdelin.unionint.free_ecommerce.Model.FeaturedModel.FeaturedModelClass;
import com.ixdelin.unionint.free_ecommerce.Model.FlashDealModel.FlashDealDetailsModelClass;
import com.ixdelin.unionint.free_ecommerce.Model.FlashDealModel.FlashDealModelClass;
import com.ixdelin.unionint.free_ecommerce.Model.SliderModel.SliderModelClass;
import com.ixdelin.unionint.free_ecommerce.Model.TrendingModel.TrendingDetailsModelClass;
import com.ixdelin.unionint.free_ecommerce.Model.TrendingModel.TrendingModelClass;
import com.ixdelin.unionint.free_ecommerce.NewEcommerce.BestSellEcommerceActivity;
import com.ixdelin.unionint.free_ecommerce.NewEcommerce.FeaturedEcommerceActivity;
import com.ixdelin.unionint.free_ecommerce.NewEcommerce.Flash_SellActivity;
import com.ixdelin.unionint.free_ecommerce.NewEcommerce.NewArivalEcommerceActivity;
import com.ixdelin.unionint.free_ecommerce.NewEcommerce.TrendingEcommerceActivity;
import com.ixdelin.unionint.free_ecommerce.NewEcommerce.WholSaleEcommerceActivity;
import com.ixdelin.unionint.free_ecommerce.RoomDataBaseforFree.FreeDataBase;
import com.ixdelin.unionint.free_ecommerce.RoomDataBaseforFree.FreeRoomTableModel;
import com.ixdelin.unionint.presenters.ZoomOutTransformation;
import com.ixdelin.unionint.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements Runnable so the fragment itself is the repeating task that scrolls the flash deal
 * list. It implements the adapter callback interfaces so that every section's product taps and
 * cart taps come back to the methods at the end of the class.
 */
public class FreeShopFragment extends Fragment implements Runnable, ProductIdCall, NewArraivalCall, FlashDealCallBack, BestSellCallBack, TrendingCallBack, BrandProductCallBack {


    TextView companyTitel;

    /**
     * Index of the next slider page the timer moves to. It starts at 0 and grows by one on each
     * tick.
     */
    private int currentPosition = 0;
    private ViewPager sliderViewPager;
    private Timer timer;
    private LinearLayout dotLayout;
    private CustomPagerAdapter customPagerAdapter;
    /**
     * Index of the dot to highlight next. It is advanced by its own counter on every page change
     * rather than read from the selected page index, and it wraps to 0 when it reaches the image
     * count.
     */
    private int customPosition;
    /**
     * Full image URLs for the slider. The pager adapter and prepareDots read this same list, so
     * its size is both the page count and the dot count.
     */
    private List<String> ecoImageLink = new ArrayList<>();
    AppSessionManager appSessionManager;
    RecyclerView brand_recycler;
    RecyclerView newarrival_recycler;
    BrandAdapter brandAdapter;
    FeaturedAdapter featuredAdapter;
    RecyclerView home_Product, home_trending, home_flash;
    TrendingAdapter trendingAdapter;
    FlashDealAdapter flashDealAdapter;
    BestSellAdapter bestSellAdapter;
    NewArrivalAdapter newArrivalAdapter;
    RecyclerView bestSell_recycler;

    LinearLayout lnrUserProfile;
    /**
     * Each list below is handed to its adapter once, in onViewCreated, and is later cleared and
     * refilled in place. Reassigning a field instead would leave the adapter holding the old list.
     */
    List<BrandDetailsModel> brandDetailsModels = new ArrayList<>();
    List<FeaturedDetailsModelClass> featuredDetailsModelClasses = new ArrayList<>();
    List<TrendingDetailsModelClass> trendingDetailsModelClasses = new ArrayList<>();
    List<FlashDealDetailsModelClass> flashDealDetailsModelClasses = new ArrayList<>();
    List<BestSellDetailsModelClass> bestSellDetailsModelClasses = new ArrayList<>();
    /**
     * Holds best sell model rows because the new arrival endpoint returns the same response type
     * as best sell.
     */
    List<BestSellDetailsModelClass> newArrivalDetailsModelClasses = new ArrayList<>();

    TextView featured_seeall, trending_seeall, flash_sell, best_sell, new_arrival;
    CardView new_arrive, featured, trending, bestsale, wholesale;

    LinearLayout lnr_flashsel, lnr_featired, lnr_bestsell, lnr_trending, lnr_newArraival;

    //Free Shop Cart

    TextView cart_count;
    ImageView notification, cart_open;
    FreeDataBase dataBase;
    /**
     * Scratch copy of the cart rows, used only to count them for the badge.
     */
    List<FreeRoomTableModel> freeRoomTableModels = new ArrayList<>();

    public FreeShopFragment() {
        // Required empty public constructor
    }

    /**
     * attachToRoot is false because the fragment manager adds the returned view to the container
     * itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_free_shop, container, false);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Session state decides whether the profile row or the company title is shown, and where
        // the notification icon leads.
        appSessionManager = new AppSessionManager(getActivity());
        lnrUserProfile = view.findViewById(R.id.lnr_user_profile);

        companyTitel = view.findViewById(R.id.company_titel);

        new_arrive = view.findViewById(R.id.card_new_araival);
        featured = view.findViewById(R.id.card_featured);
        trending = view.findViewById(R.id.card_trending);
        bestsale = view.findViewById(R.id.card_best_sell);
        wholesale = view.findViewById(R.id.card_whole_sale);

        brand_recycler = view.findViewById(R.id.recycler_brand);
        home_Product = view.findViewById(R.id.recycler_home_product);
        home_trending = view.findViewById(R.id.recycler_home_trending);
        featured_seeall = view.findViewById(R.id.tv_feature_seeall);
        home_flash = view.findViewById(R.id.recycler_flash);
        trending_seeall = view.findViewById(R.id.tv_trending_seeall);
        sliderViewPager = view.findViewById(R.id.slider_view_pager);
        dotLayout = view.findViewById(R.id.dot_detector);
        flash_sell = view.findViewById(R.id.tv_flash_seeall);
        best_sell = view.findViewById(R.id.tv_bestsell_seeall);
        new_arrival = view.findViewById(R.id.tv_newarraival_seeall);
        bestSell_recycler = view.findViewById(R.id.recycler_bestsell_product);
        newarrival_recycler = view.findViewById(R.id.recycler_newarrival_product);

        lnr_flashsel = view.findViewById(R.id.tv_flash_deal);
        lnr_featired = view.findViewById(R.id.tv_featured);
        lnr_bestsell = view.findViewById(R.id.tv_best_sell);
        lnr_trending = view.findViewById(R.id.tv_trending);
        lnr_newArraival = view.findViewById(R.id.tv_newarraival);

        //Cart

        cart_count = view.findViewById(R.id.free_shop_cart_count);
        notification = view.findViewById(R.id.img_freenotification);
        cart_open = view.findViewById(R.id.eco_product_cart);


        // The cart database must be assigned before CallCount on the next line, and before any
        // cart tap reaches FreeCartAdd, because both read it.
        dataBase = FreeDataBase.getInstance(getActivity());

        // Runs before any network call, so the badge reflects the stored cart as soon as the view
        // is built.
        CallCount();
        lnrUserProfile.setVisibility(View.GONE);
        companyTitel.setVisibility(View.VISIBLE);

        // A logged-in user sees the profile row in place of the company title. Otherwise the title
        // is shown and the profile row stays hidden.
        if (appSessionManager.isFreeLoggedIn()){
            lnrUserProfile.setVisibility(View.VISIBLE);
            companyTitel.setVisibility(View.GONE);
        }
        else
        {
            lnrUserProfile.setVisibility(View.GONE);
            companyTitel.setVisibility(View.VISIBLE);
        }


        notification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Coupon notifications are reachable only when logged in. Without a session the
                // tap opens the login screen instead.
                if (appSessionManager.isFreeLoggedIn()){
                    Intent intent = new Intent(getActivity(), CouponNotificationActivity.class);
                    startActivity(intent);
                }
                else {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                }
            }
        });

        cart_open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the host ecommerce activity with a "from" extra and finishes the current
                // activity, so the current screen is not left underneath it.
                Intent intent = new Intent(getActivity(), BaseFreeEcommerceActivity.class);
                intent.putExtra("from", "ProductDetailsActivity");
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                getActivity().finish();
            }
        });

        lnrUserProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), UserProfileActivity.class);
                startActivity(intent);
            }
        });

        // The category cards and the "see all" labels below each open a full listing screen. The
        // new arrival, featured, trending and best sell targets are reached from both a card and a
        // label.
        new_arrive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), NewArivalEcommerceActivity.class);
                startActivity(intent);
            }
        });

        featured.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), FeaturedEcommerceActivity.class);
                startActivity(intent);
            }
        });

        trending.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), TrendingEcommerceActivity.class);
                startActivity(intent);
            }
        });

        bestsale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), BestSellEcommerceActivity.class);
                startActivity(intent);
            }
        });

        wholesale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), WholSaleEcommerceActivity.class);
                startActivity(intent);
            }
        });

        featured_seeall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), FeaturedEcommerceActivity.class);
                startActivity(intent);
            }
        });

        trending_seeall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), TrendingEcommerceActivity.class);
                startActivity(intent);
            }
        });

        flash_sell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), Flash_SellActivity.class);
                startActivity(intent);
            }
        });

        best_sell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), BestSellEcommerceActivity.class);
                startActivity(intent);
            }
        });

        new_arrival.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), NewArivalEcommerceActivity.class);
                startActivity(intent);
            }
        });

        // This progress dialog covers only the slider request. Both onResponse and onFailure
        // dismiss it. The brand request shows its own separate dialog.
        final MaterialDialog dialog = new MaterialDialog.Builder(getContext()).title("Sending ....").content("Please Wait").progress(true, 0).show();
        Call<SliderModelClass> sliderCall = ApiUtils.getApiService("https://shop-backend.example/").getfreeSlider();
        sliderCall.enqueue(new Callback<SliderModelClass>() {
            @Override
            public void onResponse(Call<SliderModelClass> call, Response<SliderModelClass> response) {
                // Retrofit delivers this callback on the main thread, possibly after the fragment
                // has left its activity. Returning here avoids touching views or a null context.
                if (!isAdded()) return;
                if (response.code() == 200) {

                    // The slider is built only when at least one slider arrives. With zero, the
                    // pager stays without an adapter and no dots are drawn.
                    if (response.body().getSliders().size() > 0) {
                        for (int i = 0; response.body().getSliders().size() > i; i++) {
                            // Each URL is the fixed slider image path plus the image file name
                            // from the response. For example, a name "a.jpg" becomes that path
                            // followed by "a.jpg".
                            ecoImageLink.add("https://shop-backend.example/assets/backend/image/slider/small/" + response.body().getSliders().get(i).getImage());

                        }

                        sliderViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                            @Override
                            public void onPageScrolled(int i, float v, int i1) {

                            }

                            @Override
                            public void onPageSelected(int i) {

                                // With 3 images the highlighted dots go 0 at setup, then 1, 2, 0,
                                // 1 on successive page changes. The counter resets to 0 whenever
                                // it reaches 3.
                                if (customPosition == ecoImageLink.size()) {
                                    customPosition = 0;
                                }
                                prepareDots(customPosition++);
                            }

                            @Override
                            public void onPageScrollStateChanged(int i) {

                            }
                        });
                        // The adapter is created only after ecoImageLink is fully filled, so its
                        // pages match the dots drawn below.
                        customPagerAdapter = new CustomPagerAdapter(getActivity(), ecoImageLink);
                        ZoomOutTransformation zoomOutTransformation = new ZoomOutTransformation();
                        sliderViewPager.setPageTransformer(true, zoomOutTransformation);
                        sliderViewPager.setAdapter(customPagerAdapter);

                        // Highlights dot 0 for the first page and leaves customPosition at 1 for
                        // the first page change.
                        prepareDots(customPosition++);
                        // Auto-advance starts only after the adapter is set, so the first timer
                        // tick has pages to move to.
                        createSlideShow();


                    }

                } else {
                    Toast.makeText(getContext(), "No Slider Data", Toast.LENGTH_SHORT).show();
                }
                dialog.dismiss();
            }

            @Override
            public void onFailure(Call<SliderModelClass> call, Throwable t) {
                if (!isAdded()) return;
                dialog.dismiss();
                Toast.makeText(getContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });

        // Every adapter is created and attached before its request starts, so the callback's
        // notifyDataSetChanged always has an adapter over the same list to refresh.
        brandAdapter = new BrandAdapter(getActivity(), brandDetailsModels, this);
        brand_recycler.setAdapter(brandAdapter);
        CallBrandList();

        featuredAdapter = new FeaturedAdapter(getActivity(), featuredDetailsModelClasses, this);
        home_Product.setAdapter(featuredAdapter);
        CallHomeProduct();


        trendingAdapter = new TrendingAdapter(getContext(), trendingDetailsModelClasses,this);
        // Trending is the only section given its layout manager here, a two-column grid. The other
        // recyclers are used without one set in this code.
        home_trending.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        home_trending.setAdapter(trendingAdapter);
        CallTrending();

        flashDealAdapter = new FlashDealAdapter(getActivity(), flashDealDetailsModelClasses, "1",this);
        home_flash.setAdapter(flashDealAdapter);
        // Schedules the first flash deal scroll 3000 ms from now, independent of when the flash
        // deal response arrives.
        handler.postDelayed(FreeShopFragment.this, sppedcount);
        CallFlashDeal();

        bestSellAdapter = new BestSellAdapter(getActivity(), bestSellDetailsModelClasses,this);
        bestSell_recycler.setAdapter(bestSellAdapter);
        CallbestSell();

        newArrivalAdapter = new NewArrivalAdapter(getActivity(), newArrivalDetailsModelClasses,this);
        newarrival_recycler.setAdapter(newArrivalAdapter);
        CallnewArrival();

    }

    /**
     * Reloads every cart row from the Room DAO and shows the row count. For example, 3 stored
     * products shows "3". Repeated products do not add to the count because FreeCartAdd never
     * inserts the same id twice.
     */
    private void CallCount() {

        freeRoomTableModels.clear();
        freeRoomTableModels.addAll(dataBase.freeDao().getall());
        cart_count.setText(String.valueOf(freeRoomTableModels.size()));

    }

    /**
     * Same pattern as the other section loaders: clear the list, request, and on 200 either append
     * the products and show the header or hide the header when the list is empty. A non-200 shows
     * a toast and leaves the header as it was.
     */
    private void CallnewArrival() {
        newArrivalDetailsModelClasses.clear();
        Call<BestSellModelClass> listCall = ApiUtils.getApiService("https://shop-backend.example/").getNewarraival();
        listCall.enqueue(new Callback<BestSellModelClass>() {
            @Override
            public void onResponse(Call<BestSellModelClass> call, Response<BestSellModelClass> response) {
                // Stops once the fragment is detached, before any view or context is used.
                if (!isAdded()) return;

                if (response.code() == 200) {
                    // An empty product list hides the whole new arrival header row, not just the
                    // recycler.
                    if (response.body().getProducts().size() > 0){
                        lnr_newArraival.setVisibility(View.VISIBLE);
                        newArrivalDetailsModelClasses.addAll(response.body().getProducts());
                        newArrivalAdapter.notifyDataSetChanged();
                    }
                    else {
                        lnr_newArraival.setVisibility(View.GONE);
                    }
                }

            else {
                    Toast.makeText(getActivity(), "No Data Found", Toast.LENGTH_SHORT).show();

                }
            }

            @Override
            public void onFailure(Call<BestSellModelClass> call, Throwable t) {
                if (!isAdded()) return;

                Toast.makeText(getContext(), t.getMessage(), Toast.LENGTH_SHORT).show();

            }
        });
    }

    /**
     * Fills the best sell list, showing its header when products arrive and hiding it when the
     * list is empty.
     */
    private void CallbestSell() {
        bestSellDetailsModelClasses.clear();
        Call<BestSellModelClass> listCall = ApiUtils.getApiService("https://shop-backend.example/").getBestSell();
        listCall.enqueue(new Callback<BestSellModelClass>() {
            @Override
            public void onResponse(Call<BestSellModelClass> call, Response<BestSellModelClass> response) {
                if (!isAdded()) return;

                if (response.code() == 200) {
                    // An empty product list hides the best sell header row.
                    if (response.body().getProducts().size() > 0){
                        lnr_bestsell.setVisibility(View.VISIBLE);
                        bestSellDetailsModelClasses.addAll(response.body().getProducts());
                        bestSellAdapter.notifyDataSetChanged();
                    }
                        else {
                            lnr_bestsell.setVisibility(View.GONE);
                        }
                }

            else {
                    Toast.makeText(getActivity(), "No Data Found", Toast.LENGTH_SHORT).show();

                }
            }

            @Override
            public void onFailure(Call<BestSellModelClass> call, Throwable t) {
                if (!isAdded()) return;

                Toast.makeText(getActivity(), t.getMessage(), Toast.LENGTH_SHORT).show();

            }
        });
    }

    /**
     * Fills the flash deal list. That list's size is also the wrap point for the auto-scroll in
     * run(), so the scroll range grows once this response lands.
     */
    private void CallFlashDeal() {
        flashDealDetailsModelClasses.clear();
        Call<FlashDealModelClass> listCall = ApiUtils.getApiService("https://shop-backend.example/").getFlashDeal();
        listCall.enqueue(new Callback<FlashDealModelClass>() {
            @Override
            public void onResponse(Call<FlashDealModelClass> call, Response<FlashDealModelClass> response) {
                if (!isAdded()) return;

                if (response.code() == 200) {
                    // An empty product list hides the flash deal header row.
                    if (response.body().getProducts().size() > 0){
                        lnr_flashsel.setVisibility(View.VISIBLE);
                        flashDealDetailsModelClasses.addAll(response.body().getProducts());
                        flashDealAdapter.notifyDataSetChanged();
                    }
                    else {
                        lnr_flashsel.setVisibility(View.GONE);
                    }
                }
                else {
                    Toast.makeText(getActivity(), "No Data Found", Toast.LENGTH_SHORT).show();

                }



            }

            @Override
            public void onFailure(Call<FlashDealModelClass> call, Throwable t) {
                if (!isAdded()) return;

                Toast.makeText(getActivity(), t.getMessage(), Toast.LENGTH_SHORT).show();

            }
        });
    }

    /**
     * Fills the two-column trending grid and toggles its header by whether any products came back.
     */
    private void CallTrending() {
        trendingDetailsModelClasses.clear();
        Call<TrendingModelClass> listCall = ApiUtils.getApiService("https://shop-backend.example/").getTrending();
        listCall.enqueue(new Callback<TrendingModelClass>() {
            @Override
            public void onResponse(Call<TrendingModelClass> call, Response<TrendingModelClass> response) {
                if (!isAdded()) return;

                if (response.code() == 200) {

                    if (response.body().getProducts().size() > 0){
                        lnr_trending.setVisibility(View.VISIBLE);
                        trendingDetailsModelClasses.addAll(response.body().getProducts());
                        trendingAdapter.notifyDataSetChanged();
                    }
                    else {
                        lnr_trending.setVisibility(View.GONE);
                    }
                } else {
                    Toast.makeText(getActivity(), "No Data Found", Toast.LENGTH_SHORT).show();

                }

            }

            @Override
            public void onFailure(Call<TrendingModelClass> call, Throwable t) {
                if (!isAdded()) return;

                Toast.makeText(getActivity(), t.getMessage(), Toast.LENGTH_SHORT).show();

            }
        });

    }

    /**
     * Loads the featured products into the home product recycler. Unlike the other sections, a
     * non-200 response shows "Something Went Wrong".
     */
    private void CallHomeProduct() {
        featuredDetailsModelClasses.clear();
        Call<FeaturedModelClass> listCall = ApiUtils.getApiService("https://shop-backend.example/").getFeatured();
        listCall.enqueue(new Callback<FeaturedModelClass>() {
            @Override
            public void onResponse(Call<FeaturedModelClass> call, Response<FeaturedModelClass> response) {
                if (!isAdded()) return;
                if (response.code() == 200) {

                    if (response.body().getProducts().size() > 0){
                        lnr_featired.setVisibility(View.VISIBLE);
                        featuredDetailsModelClasses.addAll(response.body().getProducts());
                        featuredAdapter.notifyDataSetChanged();
                    }
                    else {
                        lnr_featired.setVisibility(View.GONE);
                    }
                } else {
                    Toast.makeText(getContext(), "Something Went Wrong", Toast.LENGTH_SHORT).show();
                }


            }

            @Override
            public void onFailure(Call<FeaturedModelClass> call, Throwable t) {
                if (!isAdded()) return;

                Toast.makeText(getContext(), t.getMessage(), Toast.LENGTH_SHORT).show();

            }
        });
    }

    /**
     * Unlike the product sections, the brand row has no header to hide, so an empty brand list
     * just leaves the recycler empty. It shows its own progress dialog, which is dismissed on
     * every path after the isAdded check.
     */
    private void CallBrandList() {
        final MaterialDialog dialog = new MaterialDialog.Builder(getContext()).title("Sending ....").content("Please Wait").progress(true, 0).show();
        brandDetailsModels.clear();
        Call<BrandModelClass> listCall = ApiUtils.getApiService("https://shop-backend.example/").getBrandList();
        listCall.enqueue(new Callback<BrandModelClass>() {
            @Override
            public void onResponse(Call<BrandModelClass> call, Response<BrandModelClass> response) {
                if (!isAdded()) return;

                if (response.code() == 200) {

                    if (response.body().getBrands().size() > 0) {
                        brandDetailsModels.addAll(response.body().getBrands());
                        brandAdapter.notifyDataSetChanged();
                    }
                } else {
                    Toast.makeText(getContext(), "Something Went Wrong", Toast.LENGTH_SHORT).show();
                }
                dialog.dismiss();


            }

            @Override
            public void onFailure(Call<BrandModelClass> call, Throwable t) {
                if (!isAdded()) return;
                dialog.dismiss();
                Toast.makeText(getContext(), t.getMessage(), Toast.LENGTH_SHORT).show();

            }
        });
    }

    /**
     * Removes any existing dots and redraws one per slider image, with only the given index
     * active. With 3 images and index 1, the dots are inactive, active, inactive. An index outside
     * 0 to size-1 leaves every dot inactive.
     */
    public void prepareDots(int currentSlideDots) {

        // requireContext below throws when the fragment has no host, so a detached fragment
        // returns here without drawing.
        if (getActivity() == null) return;
        if (this.dotLayout.getChildCount() > 0) {
            this.dotLayout.removeAllViews();
        }

        ImageView[] dots = new ImageView[ecoImageLink.size()];

        for (int i = 0; i < ecoImageLink.size(); i++) {

            dots[i] = new ImageView(this.requireContext());
            if (i == currentSlideDots) {
                dots[i].setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.slider_active_dot));
            } else
                dots[i].setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.slider_inactive_dot));
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Margins are in pixels, 4 on each side, so spacing varies with screen density.
            layoutParams.setMargins(4, 0, 4, 0);
            this.dotLayout.addView(dots[i], layoutParams);

        }

    }

    /**
     * Moves the slider forward one page every 3.5 s. Timer runs on its own thread, which must not
     * touch the ViewPager, so each tick only posts the page change to a Handler.
     */
    public void createSlideShow() {
        // Created on the calling thread, which is the main thread because this runs from a
        // Retrofit callback. That is why the posted runnable may change the pager.
        final Handler handler = new Handler();
        final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // Keeps currentPosition++ from overflowing into negative page indexes.
                if (currentPosition == Integer.MAX_VALUE) {
                    currentPosition = 0;
                }
                sliderViewPager.setCurrentItem(currentPosition++, true);
            }
        };
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(runnable);
            }
        }, 250, 3500);

    }

    /**
     * Next flash deal position to scroll to. It wraps in run() when it equals the list size.
     */
    int count = 0;
    /**
     * Delay in milliseconds between flash deal scroll steps.
     */
    int sppedcount = 3000;
    /**
     * Handler bound to the thread that constructed the fragment. It drives run() and is cleared in
     * onDestroyView.
     */
    Handler handler = new Handler();

    // Auto-scrolls the flash deal list one item at a time
    @Override
    public void run() {
        if (count == flashDealDetailsModelClasses.size()) {
            count = 0;
        }
        home_flash.smoothScrollToPosition(count++);
        handler.postDelayed(this, sppedcount);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the slider timer and the flash deal auto-scroll, which would otherwise keep
        // driving the destroyed views.
        if (timer != null) timer.cancel();
        // Drops any pending pass of run(). Because run() reposts itself each time, the flash
        // scroll would otherwise never stop.
        handler.removeCallbacks(this);
    }

    /**
     * Featured item tap: opens the details screen for that product id.
     */
    @Override
    public void FeaturedCall(String productId) {
        ProductDetailsPage(productId);

    }

    /**
     * Every section's cart callback forwards to FreeCartAdd, so the duplicate check and the badge
     * refresh behave the same in all sections.
     */
    @Override
    public void featuredcart_added(int id, int quantity, String productName, int productPrice, String image) {
        FreeCartAdd(id,quantity,productName,productPrice,image);

    }

    @Override
    public void NewArrivalCall(String productId) {
        ProductDetailsPage(productId);

    }

    @Override
    public void cart_added(int id, int quantity, String productName, int productPrice, String image) {
        FreeCartAdd(id,quantity,productName,productPrice,image);

    }

    /**
     * Passes the id to the details screen as a String under "product_id". Callers with an int id
     * convert it first.
     */
    private void ProductDetailsPage(String productId) {
        Intent intent = new Intent(getActivity(), ProductDetailsPageActivity.class);
        intent.putExtra("product_id", productId);
        startActivity(intent);
    }

    /**
     * Flash deals report an int id. For example, 42 is sent as "42", the same form the other
     * sections pass.
     */
    @Override
    public void flashCall(int flash_id) {
        ProductDetailsPage(String.valueOf(flash_id));

    }

    @Override
    public void flashcart_added(int id, int quantity, String productName, int productPrice, String image) {
        FreeCartAdd(id,quantity,productName,productPrice,image);

    }

    @Override
    public void bestSellCall(String productId) {
        ProductDetailsPage(productId);

    }

    @Override
    public void bestSellcart_added(int id, int quantity, String productName, int productPrice, String image) {
        FreeCartAdd(id,quantity,productName,productPrice,image);

    }

    @Override
    public void trendingCall(String productId) {
        ProductDetailsPage(productId);

    }

    @Override
    public void trendingcart_added(int id, int quantity, String productName, int productPrice, String image) {
        FreeCartAdd(id,quantity,productName,productPrice,image);

    }



    /**
     * The two parameters carry the brand's id and name. They go to the brand listing under
     * "brand_id" and "brand_name", with "types" set to "brand".
     */
    @Override
    public void brandWIseproduct(String productId, String productName) {
        Intent intent = new Intent(getActivity(), BrandWiseProductActivity.class);
        intent.putExtra("brand_id",productId);
        intent.putExtra("brand_name",productName);
        intent.putExtra("types","brand");
        startActivity(intent);

    }

    /**
     * Builds a cart row from the adapter's values and inserts it only if no row with this product
     * id exists. A repeat tap only shows a toast; the stored quantity is not changed. The Room DAO
     * is called directly on the calling thread.
     */
    private void FreeCartAdd(int id,int quantity,String productName, int productPrice, String image) {


        FreeRoomTableModel freeRoomTableModel = new FreeRoomTableModel();
        freeRoomTableModel.setProductId(id);
        freeRoomTableModel.setProductname(productName);
        freeRoomTableModel.setProductprice(productPrice);
        freeRoomTableModel.setProductquantity(quantity);
        freeRoomTableModel.setImage(image);


        dataBase.freeDao().getItemById(freeRoomTableModel.getProductId());
        // An empty result means the product is not yet in the cart.
        if (dataBase.freeDao().getItemById(freeRoomTableModel.getProductId()).isEmpty()) {
            dataBase.freeDao().insert(freeRoomTableModel);
            Toast.makeText(getContext(), "Your Product Successfully Added!", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(getContext(), "You Already added this Product!", Toast.LENGTH_SHORT).show();
        }
        // Refreshes the badge after either outcome, so it matches the stored rows.
        CallCount();

    }

}
