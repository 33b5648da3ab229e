/*
 * Fragment that lists shop categories, shows a cart badge with the count of cart items stored in
 * the local database, and routes navigation inside the host's base_nav container. On attach it
 * requires the host activity to implement BottomNavFragmentSelectEventListener and tells it
 * "category" is selected when the view is built. After the view exists it builds a loading dialog
 * and asks EcoHomeCategoryPresenter for categories, which answers through the
 * OnEcoHomeCategoryListView callbacks (start loading, stop loading, data, message). Tapping a
 * category opens EcommerceShoppingByCategoryActivity, while back, the toolbar's up arrow and the
 * cart icons swap in other fragments.
 */
package com.ixdelin.unionint.bottomNav;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.snackbar.Snackbar;
import com.ixdelin.unionint.Networks.Model.ECOShoppingHomeCategoryListModel;
import com.ixdelin.unionint.Networks.Model.EcoCartListModel;
import com.ixdelin.unionint.R;
import com.ixdelin.unionint.activity.EcommerceShoppingByCategoryActivity;
import com.ixdelin.unionint.activity.baseNavigationActivities.BottomNavFragmentSelectEventListener;
import com.ixdelin.unionint.adapter.BridgeDatabaseAdapter;
import com.ixdelin.unionint.adapter.EcommerceCategoryAdapter;
import com.ixdelin.unionint.interfaces.OnEcoHomeCategoryListView;
import com.ixdelin.unionint.interfaces.OnHomeCategoryListener;
import com.ixdelin.unionint.presenters.EcoHomeCategoryPresenter;
import com.ixdelin.unionint.presenters.EcoHomeCategoryProductPresenter;

import java.util.ArrayList;
import java.util.List;

public class CategoryNavBottom extends Fragment implements OnEcoHomeCategoryListView, OnHomeCategoryListener  {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    /**
     * Loading dialog shown and dismissed by the presenter's start and stop loading callbacks.
     */
    private MaterialDialog dialog;
    /**
     * Cart badge. Its text is the cart count written in onViewCreated, and moveCartPage reads it
     * back as a number.
     */
    private TextView ecoProductCartCount;
    private EcoHomeCategoryPresenter ecoHomeCategoryPresenter;
    private BridgeDatabaseAdapter dbAdapter;
    private ArrayList<EcoCartListModel> ecoCartList;
    private EcoHomeCategoryProductPresenter ecoHomeCategoryProductPresenter;

    /**
     * Host activity, cast in onAttach. It is told which bottom-nav tab this fragment stands for.
     */
    BottomNavFragmentSelectEventListener fragmentSelectListener;

    public CategoryNavBottom() {
        // Required empty public constructor
    }

    /**
     * Layout the snackbars are attached to.
     */
    FrameLayout contextView;
    RecyclerView ecoCategoryRecyclerView;
    private ImageView ecoCart;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment CategoryNavBottom.
     */
    public static CategoryNavBottom newInstance(String param1, String param2) {
        CategoryNavBottom fragment = new CategoryNavBottom();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments set by newInstance are read back here, and they go with the fragment through
        // setArguments.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        //check implement fragmentSelectListener
        try {
            // A host that does not implement the listener fails right away with
            // ClassCastException, rather than later when onCreateView calls it.
            fragmentSelectListener = (BottomNavFragmentSelectEventListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement onSomeEventListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_category_nav_bottom, container, false);
        Toolbar ecoShoppingToolbar = view.findViewById(R.id.toolbar_ecoShoppingCategory);
        contextView = view.findViewById(R.id.contextView);
        ecoCategoryRecyclerView = view.findViewById(R.id.ecoCategoryRecyclerView);

        // Tells the host that the "category" tab is now active, so this runs each time the view is
        // created.
        fragmentSelectListener.onFragmentSelected("category");

        ecoCart = view.findViewById(R.id.eco_product_cart);
        // android.widget.Toolbar and Activity.setActionBar need API 21. Below that no action bar
        // is set and the up arrow gets no handler.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            getActivity().setActionBar(ecoShoppingToolbar);
            getActivity().getActionBar().setDisplayHomeAsUpEnabled(true);
            getActivity().getActionBar().setTitle("Product Category");
            getActivity().getActionBar().setDisplayShowHomeEnabled(true);

            ecoShoppingToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //Back
                    backNavigateUp();
                }
            });
        }

        // Registered with the view lifecycle owner, so the callback is removed when this view is
        // destroyed. While it is enabled, system back swaps in ShopNavBottom with the same
        // animations as the up arrow, and nothing is pushed on the back stack.
        getActivity().getOnBackPressedDispatcher()
                .addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
                    @Override
                    public void handleOnBackPressed() {
                        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                        fragmentTransaction.setCustomAnimations(R.anim.nav_default_pop_enter_anim, R.anim.nav_default_exit_anim);
                        fragmentTransaction.replace(R.id.base_nav, new ShopNavBottom());
                        fragmentTransaction.commit();
                    }
                });
        return view;
    }

    /**
     * Up-arrow handler. It replaces this fragment in base_nav with ShopNavBottom.
     */
    private void backNavigateUp() {
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.nav_default_pop_enter_anim, R.anim.nav_default_exit_anim);
        fragmentTransaction.replace(R.id.base_nav, new ShopNavBottom());
        fragmentTransaction.commit();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ecoProductCartCount = view.findViewById(R.id.eco_product_category_cart_count);
        dbAdapter = new BridgeDatabaseAdapter(getContext());
        // Cart contents are read once, when the view is created, so the badge shows the count at
        // that time.
        ecoCartList = dbAdapter.getAllEcoCartProduct();
        ecoProductCartCount.setText(String.valueOf(ecoCartList.size()));

        // The badge and the cart icon both lead to the cart page.
        ecoProductCartCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                moveCartPage();
            }
        });

        ecoCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                moveCartPage();
            }
        });

        //Initialization of loading dialog and presenter
        dialog = new MaterialDialog.Builder(getContext())
                .title(getResources().getString(R.string.loading))
                .content(getResources().getString(R.string.pleaseWait))
                .progress(true, 0)
                .cancelable(false)
                .build();

        // The dialog is built before the request, because the loading callbacks call dialog.show()
        // and dialog.dismiss().
        ecoHomeCategoryPresenter = new EcoHomeCategoryPresenter(this);
        ecoHomeCategoryPresenter.ecoHomeCategoryDataResponse();

    }

    private void moveCartPage(){
        // The count comes back from the badge text set as String.valueOf of the list size. For
        // example, three items give "3", which becomes 3 and opens the cart. "0" leaves the user
        // on this page.
        int cartSize = Integer.parseInt(ecoProductCartCount.getText().toString());
        if (cartSize > 0) {
            Bundle bundle = new Bundle();
            // The "category" tag is passed in the arguments for CartNavBottom.
            bundle.putString("tag", "category");

            Fragment cartNavBottom = new CartNavBottom();
            cartNavBottom.setArguments(bundle);
            FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
            fragmentTransaction.setCustomAnimations(R.anim.nav_default_pop_enter_anim, R.anim.nav_default_exit_anim);
            fragmentTransaction.replace(R.id.base_nav, cartNavBottom);
            fragmentTransaction.commit();
        }
    }

    @Override
    public void onEcoHomeCategoryReqData(List<ECOShoppingHomeCategoryListModel> ecoShoppingHomeCategoryListModel) {

        // A new adapter and layout manager are set each time data arrives. Passing this as the
        // listener sends taps back to onHomeCategoryListener.
        EcommerceCategoryAdapter ecommerceCategoryAdapter = new EcommerceCategoryAdapter(getActivity(),ecoShoppingHomeCategoryListModel,this);
        ecoCategoryRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        ecoCategoryRecyclerView.setAdapter(ecommerceCategoryAdapter);

    }

    @Override
    public void onEcoHomeCategoryStartLoading() {
        // The dialog is non-cancelable, so it stays up until the stop-loading callback dismisses
        // it.
        dialog.show();
    }

    @Override
    public void onEcoHomeCategoryStopLoading() {
        dialog.dismiss();
    }

    @Override
    public void onEcoHomeCategoryShowMessage(String response) {
        showSnackBar(response);
    }

    private void showSnackBar(String msg) {
        //Context, message, and duration  required
        Snackbar snackbar = Snackbar.make(contextView, msg, Snackbar.LENGTH_LONG);
        //Changing message text color
        View snackBarView = snackbar.getView();

        // The snackbar's own message TextView is looked up by the material id snackbar_text so its
        // text can be colored yellow.
        TextView textView = (TextView) snackBarView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.YELLOW);

        snackbar.show();
    }

    @Override
    public void onHomeCategoryListener(String category) {
        // The tapped category string goes to the next activity as the "category" extra.
        Intent intent = new Intent(getActivity(), EcommerceShoppingByCategoryActivity.class);
        intent.putExtra("category", category);
        startActivity(intent);
    }
}
