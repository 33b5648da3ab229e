/*
 * Builds the shop home tab. It shows either the profile row or a title depending on login state,
 * wires tiles and "see all" labels to listing screens, and loads a slider plus six product and
 * brand sections through asynchronous Retrofit calls. Each section uses the same steps: its list
 * field is cleared, the adapter holding that list is attached, and the response callback appends
 * results and notifies the adapter. Two timed loops share one Handler: a Timer posts slider page
 * turns, and the fragment itself, as a Runnable, scrolls the flash deal list every 3000 ms.
 * Adapters call back to open product details or add a cart row to the local database, after which
 * the cart badge is recounted.
 */
package com.ixdelin.unionint.bottomNav;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.ixdelin.unionint.activity.baseNavigationActivities.BottomNavFragmentSelectEventListener;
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
 * Runnable drives the flash deal auto-scroll loop. The callback interfaces are how the section
 * adapters report item clicks and cart additions back to this fragment.
 */
public class ShopNavBottom extends Fragment implements Runnable, ProductIdCall, NewArraivalCall,
        FlashDealCallBack, BestSellCallBack, TrendingCallBack, BrandProductCallBack {

    /**
     * Next page index for the slideshow. Each tick post-increments it, and it is reset to 0 only
     * when it reaches Integer.MAX_VALUE, so it never overflows.
     */
    private int currentPosition = 0;
    /**
     * Index of the highlighted slider dot. It advances by one on each page selection, not from the
     * selected position, and returns to 0 once it equals the number of slider images.
     */
    private int customPosition;
    /**
     * Full slider image URLs built from the slider response. The pager adapter displays them, and
     * prepareDots uses their count to decide how many dots to draw.
     */
    private List<String> ecoImageLink = new ArrayList<>();
    private ViewPager sliderViewPager;
    private LinearLayout dotLayout;
    private Timer timer;
    CardView new_arrive,wholesale;
    CardView trending,featured,bestsale;
    RecyclerView brand_recycler,home_flash,home_trending;
    RecyclerView home_Product,bestSell_recycler,newarrival_recycler;
    LinearLayout lnr_flashsel,lnr_featired,lnr_bestsell,lnr_trending,lnr_newArraival;
    ImageView notification;
    ImageView cart_open;
    TextView featured_seeall,trending_seeall,flash_sell,best_sell,new_arrival;
    TextView companyTitel;
    LinearLayout lnrUserProfile;
    TextView cart_count;
    BrandAdapter brandAdapter;
    FeaturedAdapter featuredAdapter;
    TrendingAdapter trendingAdapter;
    FlashDealAdapter flashDealAdapter;
    BestSellAdapter bestSellAdapter;
    NewArrivalAdapter newArrivalAdapter;
    /**
     * Assigned only after the slider request returns at least one image, so it stays null when
     * there are no sliders.
     */
    private CustomPagerAdapter customPagerAdapter;

    /**
     * Each list is handed to one adapter in onViewCreated. The request callbacks fill the list in
     * place and then notify that adapter.
     */
    List<BrandDetailsModel> brandDetailsModels = new ArrayList<>();
    List<FeaturedDetailsModelClass> featuredDetailsModelClasses = new ArrayList<>();
    List<TrendingDetailsModelClass> trendingDetailsModelClasses = new ArrayList<>();
    List<FlashDealDetailsModelClass> flashDealDetailsModelClasses = new ArrayList<>();
    List<BestSellDetailsModelClass> bestSellDetailsModelClasses = new ArrayList<>();
    /**
     * Uses the best-sell item type because the new-arrival endpoint returns a BestSellModelClass.
     */
    List<BestSellDetailsModelClass> newArrivalDetailsModelClasses = new ArrayList<>();

    AppSessionManager appSessionManager;

    FreeDataBase dataBase;
    /**
     * Snapshot of all local cart rows. It is used only to compute the badge count.
     */
    List<FreeRoomTableModel> freeRoomTableModels = new ArrayList<>();

    /**
     * attachToRoot is false because the fragment manager adds the returned view to the container
     * itself.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_shop_nav_bottom,container,false);
    }

    /**
     * Builds the whole screen and starts every request and the flash deal loop. The host activity
     * must implement BottomNavFragmentSelectEventListener, or the cast below throws
     * ClassCastException.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        appSessionManager = new AppSessionManager(getActivity());
        // Tells the host that the "shop" tab is showing, as the other tabs do.
        ((BottomNavFragmentSelectEventListener) getActivity()).onFragmentSelected("shop");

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

        cart_count = view.findViewById(R.id.free_shop_cart_count);
        notification = view.findViewById(R.id.img_freenotification);
        cart_open = view.findViewById(R.id.eco_product_cart);

        // The database must be set before CallCount, which reads the cart table and writes the
        // count into cart_count, found just above.
        dataBase = FreeDataBase.getInstance(getActivity());
        CallCount();

        // Defaults to the logged-out layout. The login check below then sets both views explicitly
        // either way.
        lnrUserProfile.setVisibility(View.GONE);
        companyTitel.setVisibility(View.VISIBLE);

        if (appSessionManager.isFreeLoggedIn()){
            lnrUserProfile.setVisibility(View.VISIBLE);
            companyTitel.setVisibility(View.GONE);
        }else {
            lnrUserProfile.setVisibility(View.GONE);
            companyTitel.setVisibility(View.VISIBLE);
        }

        // Logged-in users go to the coupon notification screen. Everyone else is sent to the login
        // screen.
        notification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (appSessionManager.isFreeLoggedIn()){
                    Intent intent = new Intent(getActivity(), CouponNotificationActivity.class);
                    startActivity(intent);
                }else {
                    Intent intent = new Intent(getActivity(),LoginActivity.class);
                    startActivity(intent);
                }
            }
        });

        // Opens the base shop activity with a "from" extra and the clear-task flag, then finishes
        // the current host activity.
        cart_open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getActivity(), BaseFreeEcommerceActivity.class);
                intent.putExtra("from","ProductDetailsActivity");
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                getActivity().finish();

            }
        });

        // Only reachable when logged in, since the row is visible only in that case.
        lnrUserProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(),UserProfileActivity.class);
                startActivity(intent);
            }
        });

        // The five category cards and the "see all" labels below open listing screens. Featured,
        // trending, best sell and new arrival each have both a card and a label leading to the
        // same activity.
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

        // Indeterminate progress dialog for the slider request. It is dismissed in both onResponse
        // and onFailure, so it closes on every outcome.
        MaterialDialog materialDialog = new MaterialDialog.Builder(getContext())
                .title("Sending ....")
                .content("Please Wait")
                .progress(true, 0)
                .show();

        // The field outlives the view, so the list is cleared before refilling. Without this, a
        // recreated view would show each slider image twice.
        ecoImageLink.clear();
        // Retrofit delivers these callbacks on the Android main thread, so views are updated
        // directly inside them.
        ApiUtils.getApiService("https://shop.example/").getfreeSlider().enqueue(new Callback<SliderModelClass>() {
            @Override
            public void onResponse(Call<SliderModelClass> call, Response<SliderModelClass> response) {
                // Only HTTP 200 counts as success. Any other code shows "No Slider Data" and
                // starts no slideshow.
                if (response.code() == 200) {
                    if (response.body().getSliders().size() > 0) {
                        // Each slider's image file name is appended to the small-image path. Three
                        // sliders give three links, so the adapter shows three pages and three
                        // dots.
                        for (int i = 0; response.body().getSliders().size() > i; i++) {
                            ecoImageLink.add("https://shop.example/assets/backend/image/slider/small/" + response.body().getSliders().get(i).getImage());
                        }

                        // Registered before the adapter is set so that every later page selection
                        // moves the dot highlight.
                        sliderViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                            @Override
                            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                            }

                            @Override
                            public void onPageSelected(int position) {
                                // Trace with 3 images: the first prepareDots leaves customPosition
                                // at 1. Selections then draw dots 1 and 2; the next selection sees
                                // 3, resets to 0 and draws dot 0, so the highlight cycles 0, 1, 2,
                                // 0.
                                if (customPosition == ecoImageLink.size()) {
                                    customPosition = 0;
                                }
                                prepareDots(customPosition++);
                            }

                            @Override
                            public void onPageScrollStateChanged(int state) {

                            }
                        });
                        customPagerAdapter = new CustomPagerAdapter(getActivity(), ecoImageLink);

                        ZoomOutTransformation zoomOutTransformation = new ZoomOutTransformation();
                        // true draws pages in reverse order so the zoom-out transformation layers
                        // them correctly.
                        sliderViewPager.setPageTransformer(true, zoomOutTransformation);

                        sliderViewPager.setAdapter(customPagerAdapter);

                        // Highlights dot 0 before any page selection. The post-increment leaves
                        // customPosition at 1 for the first selection.
                        prepareDots(customPosition++);
                        // Started only when at least one slider arrived. In every other case timer
                        // stays null, which onDestroyView checks for.
                        createSlideShow();

                    }
                } else {
                    Toast.makeText(getContext(), "No Slider Data", Toast.LENGTH_SHORT).show();
                }

                // Reached for both 200 and non-200 responses, including a 200 with no sliders.
                materialDialog.dismiss();
            }

            @Override
            public void onFailure(Call<SliderModelClass> call, Throwable t) {
                materialDialog.dismiss();
                Toast.makeText(getContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });

        // Each section below attaches its adapter first and then starts its request. The callback
        // then only has to append items and notify.
        brandAdapter = new BrandAdapter(getActivity(),brandDetailsModels,this);
        brand_recycler.setAdapter(brandAdapter);
        CallBrandList();


        featuredAdapter = new FeaturedAdapter(getActivity(), featuredDetailsModelClasses,this);
        home_Product.setAdapter(featuredAdapter);
        CallHomeProduct();


        trendingAdapter = new TrendingAdapter(getContext(), trendingDetailsModelClasses,this);
        // The trending section is laid out as a two-column grid. No layout manager is set here for
        // the other recyclers.
        home_trending.setLayoutManager(new GridLayoutManager(getActivity(),2));
        home_trending.setAdapter(trendingAdapter);
        CallTrending();

        flashDealAdapter = new FlashDealAdapter(getActivity(),flashDealDetailsModelClasses,"1",this);
        home_flash.setAdapter(flashDealAdapter);
        // The flash deal loop starts before any deals arrive. run() keeps the index at 0 while the
        // list is empty, and the first step comes after sppedcount (3000 ms).
        handler.postDelayed(this,sppedcount);
        CallFlashDeal();

        bestSellAdapter = new BestSellAdapter(getActivity(),bestSellDetailsModelClasses,this);
        bestSell_recycler.setAdapter(bestSellAdapter);
        CallbestSell();

        newArrivalAdapter = new NewArrivalAdapter(getActivity(),newArrivalDetailsModelClasses,this);
        newarrival_recycler.setAdapter(newArrivalAdapter);
        CallnewArrival();

    }

    /**
     * Reads every cart row synchronously and shows how many there are. It runs on view creation
     * and again after each add attempt, so the badge tracks the table's row count.
     */
    private void CallCount() {
        freeRoomTableModels.clear();
        freeRoomTableModels.addAll(dataBase.freeDao().getall());
        cart_count.setText(String.valueOf(freeRoomTableModels.size()));
    }

    /**
     * For each section: HTTP 200 with items shows the header row and appends items, 200 with no
     * items hides the header, other codes show a toast, and a network failure shows the exception
     * message.
     */
    private void CallnewArrival() {
        newArrivalDetailsModelClasses.clear();
        ApiUtils.getApiService("https://shop.example/").getNewarraival().enqueue(new Callback<BestSellModelClass>() {
            @Override
            public void onResponse(Call<BestSellModelClass> call, Response<BestSellModelClass> response) {
                if (response.code() == 200){

                    if (response.body().getProducts().size()>0){

                        lnr_newArraival.setVisibility(View.VISIBLE);
                        newArrivalDetailsModelClasses.addAll(response.body().getProducts());
                        newArrivalAdapter.notifyDataSetChanged();

                    }else {
                        lnr_newArraival.setVisibility(View.GONE);
                    }
                }else {
                    Toast.makeText(getActivity(), "No Data Found", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<BestSellModelClass> call, Throwable t) {
                Toast.makeText(getContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Fills the best-sell section with the same steps as the new-arrival request.
     */
    private void CallbestSell() {
        bestSellDetailsModelClasses.clear();
        ApiUtils.getApiService("https://shop.example/").getBestSell().enqueue(new Callback<BestSellModelClass>() {
            @Override
            public void onResponse(Call<BestSellModelClass> call, Response<BestSellModelClass> response) {
                if (response.code() == 200){

                    if (response.body().getProducts().size()>0){

                        lnr_bestsell.setVisibility(View.VISIBLE);
                        bestSellDetailsModelClasses.addAll(response.body().getProducts());
                        bestSellAdapter.notifyDataSetChanged();

                    }else {
                        lnr_bestsell.setVisibility(View.GONE);
                    }
                }else {
                    Toast.makeText(getActivity(), "No Data Found", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<BestSellModelClass> call, Throwable t) {
                Toast.makeText(getActivity(), t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Fills the flash deal list that run() scrolls through. The list grows here after the loop has
     * already started.
     */
    private void CallFlashDeal() {
        flashDealDetailsModelClasses.clear();
        ApiUtils.getApiService("https://shop.example/").getFlashDeal().enqueue(new Callback<FlashDealModelClass>() {
            @Override
            public void onResponse(Call<FlashDealModelClass> call, Response<FlashDealModelClass> response) {
                if (response.code() == 200){

                    if (response.body().getProducts().size()>0){

                        lnr_flashsel.setVisibility(View.VISIBLE);
                        flashDealDetailsModelClasses.addAll(response.body().getProducts());
                        flashDealAdapter.notifyDataSetChanged();

                    }else {
                        lnr_flashsel.setVisibility(View.GONE);
                    }
                }else {
                    Toast.makeText(getActivity(), "No Data Found", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<FlashDealModelClass> call, Throwable t) {
                Toast.makeText(getActivity(), t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Fills the two-column trending grid, with the same empty and error handling as the other
     * sections.
     */
    private void CallTrending() {
        trendingDetailsModelClasses.clear();
        ApiUtils.getApiService("https://shop.example/").getTrending().enqueue(new Callback<TrendingModelClass>() {
            @Override
            public void onResponse(Call<TrendingModelClass> call, Response<TrendingModelClass> response) {
                if (response.code() == 200){

                    if (response.body().getProducts().size()>0){

                        lnr_trending.setVisibility(View.VISIBLE);
                        trendingDetailsModelClasses.addAll(response.body().getProducts());
                        trendingAdapter.notifyDataSetChanged();

                    }else {
                        lnr_trending.setVisibility(View.GONE);
                    }
                }else {
                    Toast.makeText(getActivity(), "No Data Found", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<TrendingModelClass> call, Throwable t) {
                Toast.makeText(getActivity(), t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Loads the featured section. A non-200 response shows "Something Went Wrong" rather than "No
     * Data Found".
     */
    private void CallHomeProduct() {
        featuredDetailsModelClasses.clear();
        ApiUtils.getApiService("https://shop.example/").getFeatured().enqueue(new Callback<FeaturedModelClass>() {
            @Override
            public void onResponse(Call<FeaturedModelClass> call, Response<FeaturedModelClass> response) {
                if (response.code() == 200){

                    if (response.body().getProducts().size()>0){

                        lnr_featired.setVisibility(View.VISIBLE);
                        featuredDetailsModelClasses.addAll(response.body().getProducts());
                        featuredAdapter.notifyDataSetChanged();

                    }else {
                        lnr_featired.setVisibility(View.GONE);
                    }
                }else {
                    Toast.makeText(getContext(), "Something Went Wrong", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<FeaturedModelClass> call, Throwable t) {
                Toast.makeText(getContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Loads the brand strip with its own progress dialog, separate from the slider's. Unlike the
     * product sections, an empty brand list leaves the section visible.
     */
    private void CallBrandList() {

        MaterialDialog materialDialog = new MaterialDialog.Builder(getContext())
                .title("Sending ....")
                .content("Please Wait")
                .progress(true, 0)
                .show();

        brandDetailsModels.clear();
        ApiUtils.getApiService("https://shop.example/").getBrandList().enqueue(new Callback<BrandModelClass>() {
            @Override
            public void onResponse(Call<BrandModelClass> call, Response<BrandModelClass> response) {
                if (response.code() == 200){

                    if (response.body().getBrands().size()>0){
                        brandDetailsModels.addAll(response.body().getBrands());
                        brandAdapter.notifyDataSetChanged();
                    }
                }else {
                    Toast.makeText(getContext(), "Something Went Wrong", Toast.LENGTH_SHORT).show();
                }
                // Dismissed after both success and non-200 responses. onFailure dismisses it as
                // well.
                materialDialog.dismiss();
            }

            @Override
            public void onFailure(Call<BrandModelClass> call, Throwable t) {
                materialDialog.dismiss();
                Toast.makeText(getContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Rebuilds the whole dot row on each call: one dot per slider image, with only the given index
     * drawn active. With 4 images and index 2, dots 0, 1 and 3 are inactive. An index outside 0 to
     * size-1 leaves every dot inactive. It returns early when detached, since requireContext would
     * throw.
     */
    public void prepareDots(int currentSlidePosition) {
        if (getActivity() == null)
            return;
        if (dotLayout.getChildCount() > 0) {
            dotLayout.removeAllViews();
        }
        ImageView[] dots = new ImageView[ecoImageLink.size()];
        for (int i = 0; i < ecoImageLink.size(); i++) {

            dots[i] = new ImageView(requireContext());
            if (i == currentSlidePosition) {
                dots[i].setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.slider_active_dot));
            } else {
                dots[i].setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.slider_inactive_dot));
            }
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // setMargins takes pixels, so the gap between adjacent dots is 8 px.
            params.setMargins(4, 0, 4, 0);
            dotLayout.addView(dots[i], params);
        }
    }

    /**
     * Builds the slider runnable and schedules it. The timer only hands each page turn to the
     * fragment's handler, and onDestroyView cancels both.
     */
    public void createSlideShow() {
        final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                if (currentPosition == Integer.MAX_VALUE) {
                    currentPosition = 0;
                }
                // Smoothly animates to the next page index. The index grows without bound until
                // the MAX_VALUE reset.
                sliderViewPager.setCurrentItem(currentPosition++, true);
            }
        };

        // The Timer fires on its own background thread, but pager calls must run on the main
        // thread. Each tick therefore only posts the runnable to the fragment's handler, which
        // onDestroyView() empties. The first tick comes after 250 ms, then one every 3500 ms.
        timer = new Timer(); // This will create a new Thread
        timer.schedule(new TimerTask() { // task to be scheduled

            @Override
            public void run() {
                handler.post(runnable);
            }
        }, 250, 3500);

    }
    /**
     * Next flash deal position to scroll to.
     */
    int count = 0;
    /**
     * Delay in milliseconds between flash deal scroll steps.
     */
    int sppedcount = 3000;
    /**
     * This handler is created with the fragment instance, on the thread that constructs the
     * fragment. It drives the flash deal loop in run() and runs the slider's page turns.
     */
    Handler handler = new Handler();

    // Auto-scrolls the flash deal list and reschedules itself
    @Override
    public void run() {
        // The scroll index wraps to 0 once it reaches or passes the list size, so deals that come
        // in late start from the top too. With 4 deals it visits 0, 1, 2, 3, 0 and so on. While
        // the list is still empty, the index stays at 0.
        if (count >= flashDealDetailsModelClasses.size()){
            count = 0;
        }
        // Scrolls to the current index, then advances it for the next step.
        home_flash.smoothScrollToPosition(count++);
        // Reposts itself every time, so the loop only stops when onDestroyView removes the
        // handler's callbacks.
        handler.postDelayed(this,sppedcount);
    }

    /**
     * Stops the slider timer and drops the flash deal step and any page turn already posted,
     * which would otherwise keep driving the views of this destroyed layout.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // timer is null when the slider had no data, because createSlideShow never ran.
        if (timer != null) timer.cancel();
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * The featured, new-arrival, best-sell and trending click callbacks all open the product
     * details screen with the id they receive.
     */
    @Override
    public void FeaturedCall(String string) {
        ProductDetailsPage(string);
    }

    /**
     * Every section's add-to-cart callback delegates to FreeCartAdd with the same five values.
     */
    @Override
    public void featuredcart_added(int id, int quantity, String product_name, int price_propose, String image) {
        FreeCartAdd(id, quantity, product_name, price_propose,image);
    }

    @Override
    public void NewArrivalCall(String string) {
        ProductDetailsPage(string);
    }

    @Override
    public void cart_added(int id, int quantity, String product_name, int price_propose, String image) {
        FreeCartAdd(id, quantity, product_name, price_propose,image);
    }

    /**
     * Every section opens details through this one method, so the screen always receives
     * "product_id" as a String.
     */
    private void ProductDetailsPage(String productId) {
        Intent intent = new Intent(getActivity(), ProductDetailsPageActivity.class);
        intent.putExtra("product_id",productId);
        startActivity(intent);
    }

    /**
     * Flash deals report an int id, which is converted to a String to match the other sections.
     */
    @Override
    public void flashCall(int id) {
        ProductDetailsPage(String.valueOf(id));
    }

    @Override
    public void flashcart_added(int id, int quantity, String product_name, int price_propose, String image) {
        FreeCartAdd(id, quantity, product_name, price_propose,image);
    }

    @Override
    public void bestSellCall(String id) {
        ProductDetailsPage(id);
    }

    @Override
    public void bestSellcart_added(int id, int quantity, String product_name, int price_propose, String image) {
        FreeCartAdd(id, quantity, product_name, price_propose,image);
    }

    @Override
    public void trendingCall(String id) {
        ProductDetailsPage(id);
    }

    @Override
    public void trendingcart_added(int id, int quantity, String product_name, int price_propose, String image) {
        FreeCartAdd(id, quantity, product_name, price_propose,image);
    }

    /**
     * Opens the brand product list with the brand id, its display name and a "types" extra set to
     * "brand".
     */
    @Override
    public void brandWIseproduct(String id, String brandname) {
        Intent intent = new Intent(getActivity(), BrandWiseProductActivity.class);
        intent.putExtra("brand_id",id);
        intent.putExtra("brand_name",brandname);
        intent.putExtra("types","brand");
        startActivity(intent);
    }

    /**
     * Adds a cart row only when no row with the same product id exists. A repeat add leaves the
     * stored quantity unchanged. For example, adding product 7 twice inserts once and raises the
     * badge by one; the second attempt only shows "already added".
     */
    private void FreeCartAdd(int productId, int quantity, String name, int price,String image) {

        FreeRoomTableModel freeRoomTableModel = new FreeRoomTableModel();

        freeRoomTableModel.setProductId(productId);
        freeRoomTableModel.setProductname(name);
        freeRoomTableModel.setProductprice(price);
        freeRoomTableModel.setProductquantity(quantity);
        freeRoomTableModel.setImage(image);

        dataBase.freeDao().getItemById(freeRoomTableModel.getProductId());

        // Duplicates are detected by product id alone. Name, price and quantity play no part in
        // the check.
        if (dataBase.freeDao().getItemById(freeRoomTableModel.getProductId()).isEmpty()){
            dataBase.freeDao().insert(freeRoomTableModel);
            Toast.makeText(getContext(), "Your Product Successfully Added!", Toast.LENGTH_SHORT).show();
        }else {
            Toast.makeText(getContext(), "You Already added this Product!", Toast.LENGTH_SHORT).show();
        }
        // Recounts after both branches, so the badge matches the table even when nothing was
        // inserted.
        CallCount();
    }

}
