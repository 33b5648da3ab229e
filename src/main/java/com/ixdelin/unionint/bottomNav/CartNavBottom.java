/*
 * Shows the locally stored shopping cart as a fragment inside the bottom-navigation container and
 * turns it into an order. onViewCreated loads cart rows from BridgeDatabaseAdapter, binds them to
 * EcoCartProductAdapter, and wires the toolbar, back handling, agent picker, clear-cart and
 * confirm buttons. On confirm, a guest's details go to EcoCustomerInfoPresenter, and
 * onEcoCustomerInfoReqData then submits each cart row; a logged-in user with an agent chosen
 * submits each row directly through EcoOrderPresenter. onEcoOrderData counts per-row responses
 * against the cart size and empties the cart only when all succeeded. Fields such as ecoCartList,
 * unique_id, agentId, paymentMethod and transId carry state between these steps, so onAttach must
 * run before onViewCreated, and onViewCreated before any handler.
 */
package com.ixdelin.unionint.bottomNav;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.Toolbar;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.google.android.material.snackbar.Snackbar;
import com.ixdelin.unionint.Networks.Model.ECOShoppingCustomerInfoModel;
import com.ixdelin.unionint.Networks.Model.EcoCartListModel;
import com.ixdelin.unionint.Networks.Model.PaymentMethodModelListModel;
import com.ixdelin.unionint.R;
import com.ixdelin.unionint.activity.EcoProductsDetailsActivity;
import com.ixdelin.unionint.activity.EcoSearchProductActivity;
import com.ixdelin.unionint.activity.EcommerceShoppingByCategoryActivity;
import com.ixdelin.unionint.activity.LoginActivity;
import com.ixdelin.unionint.activity.New.Ecommerce.AgentSearchActivity;
import com.ixdelin.unionint.activity.baseNavigationActivities.BaseNavigationContainerActivity;
import com.ixdelin.unionint.activity.baseNavigationActivities.BottomNavFragmentSelectEventListener;
import com.ixdelin.unionint.adapter.BridgeDatabaseAdapter;
import com.ixdelin.unionint.adapter.EcoCartProductAdapter;
import com.ixdelin.unionint.interfaces.OnEcoCartItemClickListener;
import com.ixdelin.unionint.interfaces.OnEcoCustomerInfoView;
import com.ixdelin.unionint.interfaces.OnEcoOrderView;
import com.ixdelin.unionint.interfaces.OnPaymentMethodModelListView;
import com.ixdelin.unionint.presenters.EcoCustomerInfoPresenter;
import com.ixdelin.unionint.presenters.EcoOrderPresenter;
import com.ixdelin.unionint.presenters.PaymentMethodPresenter;
import com.ixdelin.unionint.store.AppSessionManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements five callback interfaces so one instance can be handed to each presenter as its view
 * and to the cart adapter as both item listener and cart updater.
 */
public class CartNavBottom extends Fragment implements OnEcoCartItemClickListener, OnEcoCustomerInfoView, OnEcoOrderView, OnPaymentMethodModelListView, EcoCartProductAdapter.UpdateBaseCart {

    /**
     * These key values are repeated as literals in onCreate, so a changed key must be changed
     * there too.
     */
    private static final String ARG_PARAM1 = "tag";
    private static final String ARG_PARAM2 = "tag2";
    private static final String ARG_PARAM3 = "tag3";
    private ConstraintLayout ecoClearCart;
    private TextView ecoCartTotalPrice, ecoCustomerPaymentNumber;
    /**
     * The adapter receives this same list instance, so refreshes that clear and refill it in place
     * reach the adapter; assigning a new list changes only this field.
     */
    private ArrayList<EcoCartListModel> ecoCartList;
    private RecyclerView ecoCartRecyclerview;
    private EcoCartProductAdapter ecoCartProductAdapter;
    private BridgeDatabaseAdapter dbAdapter;
    private Button ecoOrderConfirm;
    private EcoOrderPresenter ecoOrderPresenter;
    private EditText ecoCustomerName, ecoCustomerMobile, ecoCustomerAddress, ecoCustomerTransactionId, ecoCustomerRefer;
    private LinearLayout ecoPaymentMathodLayout, ecoTransactionIdLayout;
    private ImageView ecoPamentMethodLogo;
    /**
     * Stays "" unless the API level is at least M, where it becomes either the device id or the
     * session user id.
     */
    private String deviceId = "";
    /**
     * Built once per view creation, so every row sent in one submission carries the same value.
     */
    private String unique_id;
    /**
     * Reset by ecoOrderConfirm and advanced by onEcoOrderData until it equals the cart size.
     */
    private int orderResponseCount = 0;
    /**
     * Set when any row's response reports a non-"0" error, so a later successful row cannot hide
     * an earlier failure.
     */
    private boolean orderFailed = false;
    private String mParam1;
    private String mParam2;
    private String mParam3;
    private MaterialDialog dialog;
    private Spinner ecoPaymentSpinner;
    /**
     * Holds the spinner's selected text, or "" when the placeholder at position 0 is selected.
     */
    private String paymentMethod;
    private EcoCustomerInfoPresenter ecoCustomerInfoPresenter;
    private FrameLayout contextView;
    private ScrollView scrollView;
    private EditText ecoCustomerPassword;
    private ConstraintLayout userInfoForm;
    private PaymentMethodPresenter paymentMethodPresenter;
    private ArrayList<String> paymentMethodList;
    /**
     * Used to pass the current cart size to the host as a string through afterCartNav.
     */
    BaseNavigationContainerActivity activity;
    AppSessionManager appSessionManager;
    /**
     * Assigned in onAttach; onViewCreated calls it with "cart", so it must already be set by then.
     */
    BottomNavFragmentSelectEventListener fragmentSelectListener;
    private EditText ecoTransactionId;
    /**
     * Read from the transaction-id field when the order is confirmed and sent with every row.
     */
    private String transId = "";
    private TextView textViewAgentSearch,textViewAgentName,textViewAgentPlace;
    private ConstraintLayout constraintLayoutAgentSearch;
    /**
     * Empty until AgentSearchActivity returns RESULT_OK; the logged-in confirm path refuses to
     * submit while it is empty.
     */
    private String agentId="";

    private ImageView imageViewAgentPic;

    public CartNavBottom() {
        // Required empty public constructor
    }

    /**
     * Any argument may be null; backNavigateUp chooses its destination by which of them are null.
     */
    public static CartNavBottom newInstance(String param1, String param2, String param3) {
        CartNavBottom fragment = new CartNavBottom();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        args.putString(ARG_PARAM3, param3);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, as with the bare constructor, all three params stay null and back
        // navigation falls through to ShopNavBottom.
        if (getArguments() != null) {
            mParam1 = getArguments().getString("tag");
            mParam2 = getArguments().getString("tag2");
            mParam3 = getArguments().getString("tag3");
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_cart_nav_bottom, container, false);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ecoClearCart = (ConstraintLayout) view.findViewById(R.id.clearCarts);
        appSessionManager = new AppSessionManager(getContext());
        ecoOrderConfirm = (Button) view.findViewById(R.id.ecoOrderConfirm);
        ecoCartRecyclerview = (RecyclerView) view.findViewById(R.id.eco_cart_recycler);
        ecoCartTotalPrice = (TextView) view.findViewById(R.id.eco_cart_total_price);
        ecoPaymentSpinner = (Spinner) view.findViewById(R.id.payment_spinner);
        ecoCustomerName = (EditText) view.findViewById(R.id.eco_customer_name);
        ecoCustomerMobile = (EditText) view.findViewById(R.id.eco_customer_mobile);
        ecoCustomerAddress = (EditText) view.findViewById(R.id.eco_customer_address);
        ecoCustomerTransactionId = (EditText) view.findViewById(R.id.eco_transaction_id);
        ecoPaymentMathodLayout = (LinearLayout) view.findViewById(R.id.payment_number_layout);
        ecoTransactionIdLayout = (LinearLayout) view.findViewById(R.id.transaction_id_layout);
        ecoPamentMethodLogo = (ImageView) view.findViewById(R.id.eco_payment_logo);
        ecoCustomerPaymentNumber = (TextView) view.findViewById(R.id.eco_payment_number);
        contextView = (FrameLayout) view.findViewById(R.id.eco_check_out_contextView);
        scrollView = (ScrollView) view.findViewById(R.id.eco_cart_scrollview);
        ecoCustomerPassword = (EditText) view.findViewById(R.id.eco_customer_password);
        ecoCustomerRefer = (EditText) view.findViewById(R.id.eco_customer_refer);
        userInfoForm = (ConstraintLayout) view.findViewById(R.id.userInfoForm);
        textViewAgentSearch=view.findViewById(R.id.tv_agentSearch);
        constraintLayoutAgentSearch=view.findViewById(R.id.cl_agentSearch);
        imageViewAgentPic=view.findViewById(R.id.payment_method_icon);
        textViewAgentName=view.findViewById(R.id.payment_method_name);
        textViewAgentPlace=view.findViewById(R.id.spinrProductPrice);
        // Throws a NullPointerException if the fragment reaches this point without onAttach having
        // assigned the listener.
        fragmentSelectListener.onFragmentSelected("cart");
        dbAdapter = new BridgeDatabaseAdapter(getContext());
        // The row count is reported to the host right away; for example, 3 stored rows are passed
        // as "3".
        ecoCartList = dbAdapter.getAllEcoCartProduct();

        // Throws ClassCastException if the host is not a BaseNavigationContainerActivity.
        activity = (BaseNavigationContainerActivity) getActivity();
        activity.afterCartNav(String.valueOf(ecoCartList.size()));

        ecoCustomerInfoPresenter = new EcoCustomerInfoPresenter(this);
        ecoOrderPresenter = new EcoOrderPresenter(this);

        Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar_ecoCart);

        // The toolbar is the framework android.widget.Toolbar, so it is installed with the
        // framework setActionBar; below Lollipop no toolbar or up button is set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getActivity().setActionBar(toolbar);
            getActivity().getActionBar().setDisplayHomeAsUpEnabled(true);
            getActivity().getActionBar().setTitle("Checkout Cart");
            getActivity().getActionBar().setDisplayShowHomeEnabled(true);

            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getActivity().onBackPressed();
                }
            });
        }

        // The callback is tied to the view lifecycle and removed with the view. Because it is
        // enabled, every back press, including the toolbar's up button that calls onBackPressed,
        // goes through backNavigateUp instead of the default behaviour.
        getActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                backNavigateUp();
            }
        });


        // The list sits inside a ScrollView, so the outer scroll view handles scrolling rather
        // than the recycler.
        ecoCartRecyclerview.setNestedScrollingEnabled(false);
        scrollView.setFocusableInTouchMode(true);
        // The scroll view takes focus before its children, so an input field does not take focus
        // first when the view appears.
        scrollView.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);

        // A single non-cancelable indeterminate dialog is shared by the customer-info and order
        // loading callbacks, so each stop callback dismisses whatever the other showed.
        dialog = new MaterialDialog.Builder(getContext())
                .title(getResources().getString(R.string.loading))
                .content(getResources().getString(R.string.pleaseWait))
                .progress(true, 0)
                .cancelable(false)
                .build();

        TelephonyManager telephonyManager = (TelephonyManager) getActivity().getSystemService(getActivity().TELEPHONY_SERVICE);
        // Below API M, neither branch runs, so deviceId stays "".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (getActivity().checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                // Without the phone state permission the user id stands in for the device id
                deviceId = appSessionManager.getUserDetails().get("userid");

            } else {
                // Reached only when READ_PHONE_STATE is granted, which this call requires.
                deviceId = telephonyManager.getDeviceId();

            }
        }


        // For example, a deviceId of "57" and a clock reading of 1000 ms give "571000"; with an
        // empty deviceId only the millisecond count remains.
        unique_id = deviceId + System.currentTimeMillis();

        // A logged-in session hides the guest form; ecoOrderConfirm then follows the agent path
        // instead of the guest path.
        if (appSessionManager.isLoggedIn()) {
            userInfoForm.setVisibility(View.GONE);
        }

        // The presenter reports back through onPaymentMethodResponseData, which builds and binds
        // the payment spinner.
        paymentMethodPresenter = new PaymentMethodPresenter(this);


        // The fragment is passed twice: once as the item click listener and once as the
        // UpdateBaseCart callback.
        ecoCartProductAdapter = new EcoCartProductAdapter(getContext(), ecoCartList, this, this);
        ecoCartRecyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        ecoCartRecyclerview.setAdapter(ecoCartProductAdapter);

        // A non-null baseURL in the session counts as being logged in; request code 2021 is the
        // one onActivityResult checks.
        textViewAgentSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String baseUrl=appSessionManager.getUserDetails().get("baseURL");
                if (baseUrl!=null){
                    Intent intent=new Intent(getActivity(), AgentSearchActivity.class);
                    startActivityForResult(intent,2021);
                }else {
                    showSnackBar("Please Login For Select your Agent!");
                }
            }
        });

        // Tapping the agent card after a choice reopens the same picker, so the agent can be
        // changed.
        constraintLayoutAgentSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String baseUrl=appSessionManager.getUserDetails().get("baseURL");
                if (baseUrl!=null){
                    Intent intent=new Intent(getActivity(), AgentSearchActivity.class);
                    startActivityForResult(intent,2021);
                }else {
                    showSnackBar("Please Login For Select your Agent!");
                }
            }
        });

        // agentId survives view recreation on the same fragment instance, so a chosen agent keeps
        // the card visible when the view is rebuilt.
        if (TextUtils.isEmpty(agentId)){
            textViewAgentSearch.setVisibility(View.VISIBLE);
            constraintLayoutAgentSearch.setVisibility(View.GONE);
        }else {
            textViewAgentSearch.setVisibility(View.GONE);
            constraintLayoutAgentSearch.setVisibility(View.VISIBLE);
        }
        ecoClearCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearEcoCart(v);
            }
        });

        ecoOrderConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ecoOrderConfirm(v);
            }
        });
    }

    /**
     * Destination depends on the params. mParam1 null gives ShopNavBottom. With mParam2 set, "Load
     * shop" opens search and "Load Shop" opens product details; comparison is case-sensitive, and
     * any other mParam2 does nothing. With mParam2 null, "category" gives CategoryNavBottom, "Load
     * Cart" opens the category activity, and anything else gives ShopNavBottom.
     */
    private void backNavigateUp() {
        if (mParam1 != null) {
            if (mParam2 != null) {
                if (mParam2.equals("Load shop")) {
                    Intent intent = new Intent(getActivity(), EcoSearchProductActivity.class);
                    intent.putExtra("tag", mParam2);
                    startActivity(intent);
                    // Finishing the host removes the bottom-navigation activity, so back from the
                    // opened screen does not return here.
                    getActivity().finish();

                } else {
                    if (mParam2.equals("Load Shop")) {
                        Intent intent = new Intent(getActivity(), EcoProductsDetailsActivity.class);
                        intent.putExtra("tag", mParam2);
                        if (mParam3 != null) {
                            // The product id travels only when mParam3 was supplied to
                            // newInstance.
                            intent.putExtra("ShoppingProduct_id", mParam3);
                        }

                        startActivity(intent);
                        getActivity().finish();
                    }
                }
            } else {

                if (mParam1.equals("category")) {

                    FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                    ft.setCustomAnimations(R.anim.nav_default_pop_enter_anim, R.anim.nav_default_exit_anim);
                    // No addToBackStack is called, so the cart fragment is replaced outright
                    // rather than stacked.
                    ft.replace(R.id.base_nav, new CategoryNavBottom());
                    ft.commit();
                } else if (mParam1.equals("Load Cart")) {
                    startActivity(new Intent(getActivity(), EcommerceShoppingByCategoryActivity.class));
                    getActivity().finish();

                } else {

                    FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                    ft.setCustomAnimations(R.anim.nav_default_pop_enter_anim, R.anim.nav_default_exit_anim);
                    ft.replace(R.id.base_nav, new ShopNavBottom());
                    ft.commit();


                }
            }
        } else {
            FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
            ft.setCustomAnimations(R.anim.nav_default_pop_enter_anim, R.anim.nav_default_exit_anim);
            ft.replace(R.id.base_nav, new ShopNavBottom());
            ft.commit();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        // The framework calls this before onViewCreated, which depends on the listener assigned
        // here.
        super.onAttach(activity);
        // This makes sure that the container activity has implemented
        // the callback interface. If not, it throws an exception.
        try {
            fragmentSelectListener = (BottomNavFragmentSelectEventListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement onSomeEventListener");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the agent picker's result is handled; any other request code and any non-OK result
        // leave the agent unchanged.
        if (requestCode==2021){
            if (resultCode==Activity.RESULT_OK){
                constraintLayoutAgentSearch.setVisibility(View.VISIBLE);
                textViewAgentSearch.setVisibility(View.GONE);

                // Assumes the picker returns data with agentID, imageUrl, agentName and agentPlace
                // extras whenever it reports RESULT_OK.
                agentId = data.getStringExtra("agentID");
                String imageUrl=data.getStringExtra("imageUrl");
                // The image URL is the session baseURL joined directly to the returned path, so
                // "host/" plus "a.png" gives "host/a.png"; the user icon shows until it loads.
                Glide.with(this).load(appSessionManager.getUserDetails().get("baseURL")+imageUrl)
                        .placeholder(R.drawable.ic_user_male)
                        .into(imageViewAgentPic);

                textViewAgentName.setText(data.getStringExtra("agentName"));
                textViewAgentPlace.setText(data.getStringExtra("agentPlace"));
            }
        }
    }

    @Override
    public void setTotalPrice(String totalAmount) {
        // The received amount is shown with the ৳ sign appended, so "250" displays as "250৳".
        ecoCartTotalPrice.setText(totalAmount + "৳");
    }

    @Override
    public void removeSingleEcoCart(int id) {
        // Deletes only the stored row; the shown list and count change only when updateCart or a
        // reload runs.
        dbAdapter.removeSingleEcoCart(id);
    }

    /**
     * Only fills paymentMethodList with four fixed labels and binds nothing;
     * onPaymentMethodResponseData rebuilds the list from the server and binds the spinner.
     */
    public void getPaymentMethodList() {
        paymentMethodList = new ArrayList<>();
        paymentMethodList.add("Select Payment Method");
        paymentMethodList.add("bKash");
        paymentMethodList.add("Rocket");
        paymentMethodList.add("Cash On Delivery");

    }


    @Override
    public void onEcoCustomerInfoReqData(ECOShoppingCustomerInfoModel ecoShoppingCustomerInfoModel) {
        // Reloads rows from the database so quantities changed since the view opened are sent, and
        // uses the user id returned for the newly created guest customer.
        ecoCartList = dbAdapter.getAllEcoCartProduct();
        for (int i = 0; i < ecoCartList.size(); i++) {
            // Unlike the logged-in path, the point value is sent as "" here; the "30" argument is
            // fixed on both paths.
            ecoOrderPresenter.ecoOrderDataResponse(unique_id, ecoCartList.get(i).getEcoCartProductId(), ecoCartList.get(i).getQuantity(), "", "", "", "", ecoCartList.get(i).getEcoCartProductPrice(), deviceId, ecoShoppingCustomerInfoModel.getUserid(), "30", paymentMethod, transId,agentId);
            Log.d("infocheck", unique_id + "  "+ ecoCartList.get(i).getEcoCartProductId() + "  "
                    + ecoCartList.get(i).getQuantity() + "  "+ ecoCartList.get(i).getPoint() + "  "
                    + ecoCartList.get(i).getSize() + "  "+ ecoCartList.get(i).getColor() + "  "
                    + ecoCartList.get(i).getSpecialPrice() + "  "+ ecoCartList.get(i).getEcoCartProductPrice() + "  "
                    + ecoShoppingCustomerInfoModel.getUserid() + "  "+ deviceId
            );
        }
    }

    @Override
    public void onEcoCustomerInfoStartLoading() {
        // Shares the single progress dialog with the order callbacks.
        dialog.show();
    }

    @Override
    public void onEcoCustomerInfoStopLoading() {
        dialog.dismiss();
    }

    @Override
    public void onEcoCustomerInfoShowMessage(String msg) {
        showSnackBar(msg);
    }

    public void ecoOrderConfirm(View view) {
        orderResponseCount = 0;
        orderFailed = false;
        transId = ecoCustomerTransactionId.getText().toString();
        // Position 0 is the placeholder entry, so choosing nothing sends an empty payment method.
        paymentMethod = ecoPaymentSpinner.getSelectedItemPosition() > 0 ? ecoPaymentSpinner.getSelectedItem().toString() : "";
        if (!appSessionManager.isLoggedIn()) {
            String userName = ecoCustomerName.getText().toString();
            String userMobile = ecoCustomerMobile.getText().toString();
            String userAddress = ecoCustomerAddress.getText().toString();
            String userPassword = ecoCustomerPassword.getText().toString();
            String refer = ecoCustomerRefer.getText().toString();
            // Name, mobile, address and password are all required for a guest; the refer code may
            // be empty.
            if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(userMobile) || TextUtils.isEmpty(userAddress) || TextUtils.isEmpty(userPassword)) {
                showSnackBar("Please Login For Confirm Your Order!");
            } else {
                // Only customer info is sent here; the cart rows follow in
                // onEcoCustomerInfoReqData once the presenter reports the customer.
                ecoCustomerInfoPresenter.ecoCustomerInfoDataResponse(unique_id, paymentMethod, transId, deviceId, refer, userName, userMobile, userAddress);
            }
        } else {
            // An agent is required only for logged-in users; the guest path never checks agentId.
            if (agentId.isEmpty()){
                showSnackBar("Please select an agent");
            }else {
                // Sends one request per row; with an empty cart nothing is sent and no message
                // appears, since no response arrives to count.
                ecoCartList = dbAdapter.getAllEcoCartProduct();
                for (int i = 0; i < ecoCartList.size(); i++) {
                    ecoOrderPresenter.ecoOrderDataResponse(unique_id, ecoCartList.get(i).getEcoCartProductId(), ecoCartList.get(i).getQuantity(), ecoCartList.get(i).getPoint(), "", "", "", ecoCartList.get(i).getEcoCartProductPrice(), deviceId, appSessionManager.getUserDetails().get("userid"), "30", paymentMethod, transId,agentId);
                }
            }
        }
    }


    @Override
    public void onEcoOrderData(HashMap response) {
        // A response can arrive after the fragment is detached; returning here avoids using a
        // missing activity and context.
        if (!isAdded()) return;
        // Every response is counted, failures included, and a failed row is remembered. With 3
        // cart rows, the third response shows success, or failure if any row failed.
        orderResponseCount++;
        if (!response.get("error").toString().equals("0")) orderFailed = true;
        // The target is the size of the latest ecoCartList, so a list reassigned between requests
        // and responses changes when completion is detected.
        if (orderResponseCount == ecoCartList.size()) {
            orderResponseCount = 0;
            // The code and message read here come from the final response only; earlier failures
            // are carried by orderFailed.
            String errCode = response.get("error").toString();
            String errMsg = response.get("error_report").toString();
            if (errCode.equals("0") && !orderFailed) {
                showSnackBar("Order Confirmed!");
                // The local cart is emptied only when no row's response reported an error.
                dbAdapter.removeEcoCart();
                // After success the screen returns to the shop fragment without keeping the cart
                // on the back stack.
                FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                ft.setCustomAnimations(R.anim.nav_default_pop_enter_anim, R.anim.nav_default_exit_anim);
                ft.replace(R.id.base_nav, new ShopNavBottom());
                ft.commit();
                Toast.makeText(getContext(), errMsg, Toast.LENGTH_SHORT).show();
            } else {
                // The cart is kept so the order can be retried; orderFailed stays true until the
                // next confirm resets it.
                showSnackBar("Something went wrong");
            }
        }
    }


    @Override
    public void onEcoOrderStartLoading() {
        dialog.show();
    }

    @Override
    public void onEcoOrderStopLoading() {
        dialog.dismiss();
    }

    @Override
    public void onEcoOrderShowMessage(String msg) {
        // Concatenating with "" makes a null message display as "null" instead of failing.
        Toast.makeText(getContext(), "" + msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void updateEcoCartQty(EcoCartListModel ecoCartListModel) {
        // A positive result means at least one stored row changed; otherwise the shown list is
        // left as it was.
        long isUpdate = dbAdapter.updateEcoCartQty(ecoCartListModel);

        if (isUpdate > 0) {
            // The list is refilled in place so the adapter, which holds this same instance, sees
            // the new quantities.
            ecoCartList.clear();
            ecoCartList.addAll(dbAdapter.getAllEcoCartProduct());
            ecoCartProductAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Nothing is removed until the user picks "Yes"; "No" only closes the dialog.
     */
    public void clearEcoCart(View view) {
        new AlertDialog.Builder(getContext())
                .setTitle("Remove Cart !")
                .setMessage("Do you really want to Clear Cart?")
                .setIcon(android.R.drawable.ic_delete)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int whichButton) {
                        // The stored cart is emptied before the shop fragment replaces this one,
                        // and the reread size, "0" after a full removal, is then reported to the
                        // host.
                        dbAdapter.removeEcoCart();
                        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                        ft.setCustomAnimations(R.anim.nav_default_pop_enter_anim, R.anim.nav_default_exit_anim);
                        ft.replace(R.id.base_nav, new ShopNavBottom());
                        ft.commit();

                        ecoCartList = dbAdapter.getAllEcoCartProduct();
                        activity = (BaseNavigationContainerActivity) getActivity();
                        activity.afterCartNav(String.valueOf(ecoCartList.size()));
                    }
                })
                .setNegativeButton("No", null).show();

    }

    private void showSnackBar(String msg) {
        // The snackbar is anchored to contextView, and its text view, found by the material
        // library's snackbar_text id, is recoloured yellow.
        Snackbar snackbar = Snackbar.make(contextView, msg, Snackbar.LENGTH_LONG);
        View snackbarView = snackbar.getView();
        TextView snackbarTextView = snackbarView.findViewById(R.id.snackbar_text);
        snackbarTextView.setTextColor(Color.YELLOW);
        snackbar.show();
    }

    public void logIn(View view) {
        // Opens LoginActivity only without a logged-in session; otherwise does nothing.
        if (!appSessionManager.isLoggedIn()) {
            startActivity(new Intent(getContext(), LoginActivity.class));
        }
    }

    @Override
    public void onPaymentMethodResponseData(List<PaymentMethodModelListModel> paymentMethodModelListModelList) {
        // Position 0 is the "Select Option" placeholder and server methods follow in server order,
        // so spinner position i shows server entry i-1.
        paymentMethodList = new ArrayList<>();
        paymentMethodList.add("Select Option");
        for (int i = 0; i < paymentMethodModelListModelList.size(); i++) {
            paymentMethodList.add(paymentMethodModelListModelList.get(i).getMethod());
        }

        ArrayAdapter spinnerAdapter = new ArrayAdapter(getContext(), android.R.layout.simple_spinner_dropdown_item, paymentMethodList);
        ecoPaymentSpinner.setAdapter(spinnerAdapter);
        ecoPaymentSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                int storedPosition = ecoPaymentSpinner.getSelectedItemPosition();
                // Positions 1 to 3 show the account of server entries 0 to 2 plus the
                // transaction-id field; for example, position 2 shows entry 1's account. Positions
                // 4 and 5 use fixed labels and hide the transaction field, and any higher position
                // leaves the views as they were.
                switch (storedPosition) {
                    case 0:
                        // The placeholder hides both the payment-number row and the transaction-id
                        // field.
                        ecoPaymentMathodLayout.setVisibility(View.GONE);
                        ecoTransactionIdLayout.setVisibility(View.GONE);
                        break;
                    case 1:
                        ecoPaymentMathodLayout.setVisibility(View.VISIBLE);
                        ecoTransactionIdLayout.setVisibility(View.VISIBLE);
                        ecoPamentMethodLogo.setImageResource(R.drawable.ic_bkash);
                        ecoCustomerPaymentNumber.setText(paymentMethodModelListModelList.get(0).getAcc());
                        break;
                    case 2:
                        ecoPaymentMathodLayout.setVisibility(View.VISIBLE);
                        ecoTransactionIdLayout.setVisibility(View.VISIBLE);
                        ecoPamentMethodLogo.setImageResource(R.drawable.ic_ucash);
                        ecoCustomerPaymentNumber.setText(paymentMethodModelListModelList.get(1).getAcc());
                        break;
                    case 3:
                        ecoPaymentMathodLayout.setVisibility(View.VISIBLE);
                        ecoTransactionIdLayout.setVisibility(View.VISIBLE);
                        ecoPamentMethodLogo.setImageResource(R.drawable.ic_rocket);
                        ecoCustomerPaymentNumber.setText(paymentMethodModelListModelList.get(2).getAcc());
                        break;
                    case 4:
                        ecoPaymentMathodLayout.setVisibility(View.VISIBLE);
                        ecoPamentMethodLogo.setImageResource(R.drawable.ic_bank);
                        ecoCustomerPaymentNumber.setText("Bank");
                        ecoTransactionIdLayout.setVisibility(View.GONE);
                        break;
                    case 5:
                        ecoPaymentMathodLayout.setVisibility(View.VISIBLE);
                        ecoPamentMethodLogo.setImageResource(R.drawable.ic_cash_on_delivery);
                        ecoCustomerPaymentNumber.setText("Cash On Delivery");
                        ecoTransactionIdLayout.setVisibility(View.GONE);
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Server payment messages are ignored here.
     */
    @Override
    public void onPaymentMethodShowMessage(String msg) {

    }

    /**
     * No loading indicator is shown for the payment method request.
     */
    @Override
    public void onPaymentMethodStartLoading() {

    }

    @Override
    public void onPaymentMethodStopLoading() {

    }

    @Override
    public void updateCart() {
        ecoCartList.clear();
        ecoCartList.addAll(dbAdapter.getAllEcoCartProduct());
        ecoCartProductAdapter.notifyDataSetChanged();

        activity = (BaseNavigationContainerActivity) getActivity();
        activity.afterCartNav(String.valueOf(ecoCartList.size()));
    }


}
