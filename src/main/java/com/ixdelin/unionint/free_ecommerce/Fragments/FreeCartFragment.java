/*
 * Shows the shopping cart for the free store and turns it into an order. Cart rows are read from
 * the local Room database into a RecyclerView, and the adapter calls back through
 * FreeroomDataCallBack with totals, quantity changes and removals. A coupon code is checked
 * against the server and, if the cart is large enough, lowers the shown grand total. Placing an
 * order opens a bottom sheet for cash on delivery or the Nagad gateway, then an address form whose
 * submit posts the cart, total, coupon and last known coordinates. One location fix is taken when
 * the view is created, and the shared loading dialog stays up until a fix arrives or the
 * permission or settings step is refused.
 */
package com.ixdelin.unionint.free_ecommerce.Fragments;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.JsonObject;
import com.ixdelin.unionint.Networks.ApiUtil.ApiUtils;
import com.ixdelin.unionint.Networks.Remote.APIService;
import com.ixdelin.unionint.R;
import com.ixdelin.unionint.activity.LoginActivity;
import com.ixdelin.unionint.free_ecommerce.Adapter.FreeRoomCartAdapter;
import com.ixdelin.unionint.free_ecommerce.BaseFreeEcommerceActivity;
import com.ixdelin.unionint.free_ecommerce.CallBackInterface.FreeroomDataCallBack;
import com.ixdelin.unionint.free_ecommerce.Model.COuponApply.CouponApplyModelClass;
import com.ixdelin.unionint.free_ecommerce.Model.CartListsubModel;
import com.ixdelin.unionint.free_ecommerce.Model.CartallSubmitModel;
import com.ixdelin.unionint.free_ecommerce.RoomDataBaseforFree.FreeDataBase;
import com.ixdelin.unionint.free_ecommerce.RoomDataBaseforFree.FreeRoomTableModel;
import com.ixdelin.unionint.free_ecommerce.nagad.NagadPaymentGatewayActivity;
import com.ixdelin.unionint.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link FreeCartFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class FreeCartFragment extends Fragment  implements  FreeroomDataCallBack {
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    TextView fullCart_clear,grandTotal,couponApply;
    RecyclerView get_cartrecycler;
    EditText coupons;
    TextView couponsApply,orderPlace;
    FreeDataBase dataBase;
    List<FreeRoomTableModel> freeRoomTableModels=new ArrayList<>();
    FreeRoomCartAdapter freeRoomCartAdapter;
    /**
     * Coupon code passed in the "coupon" argument. It is only copied into the coupon field, so the
     * user still has to tap apply.
     */
    private String offers;
    /**
     * Discounted total from the last accepted coupon. It is used only to fill the grand total
     * text.
     */
    int offerd_total=0;
    TextView coupon_cancel,couponDetails;
    /**
     * Starts true, so the Nagad path sends coupon_id even when no coupon was applied. That is
     * still "0", because coupon_id is 0 until a coupon is accepted.
     */
    boolean coupon_use=true;
    LinearLayout layout_apply_coupon;
    CardView layout_show_coupon;
    TextView  coupon_titel,coupon_discount;
    String Shopping_amount;
    /**
     * Server id of the accepted coupon, or 0 when none is in use. Cancelling a coupon puts it back
     * to 0 before it is sent with a cash on delivery order.
     */
    int coupon_id;
    AppSessionManager  appSessionManager;
    /**
     * Undiscounted total as text, written only by totalPrice. Coupon maths and coupon cancel both
     * start from this value.
     */
    String cartTotal;
    CardView cashon_card;
    EditText cashon_address,cashon_city,cashon_zip,cashon_notes,cashon_name,cashon_phone;
    Button cashon_cancel,cashon_submit;
    TextView cashon_card_name;
    /**
     * Value of the "payment" argument. "not" means the Nagad attempt was cancelled, and any other
     * text is sent as the order id of a Nagad order.
     */
    private String Nagadgateway;
    /**
     * Product id and quantity pairs for the submit payload. They are filled in onViewCreated and
     * rebuilt before a cash on delivery submit.
     */
    List<CartListsubModel> cartListsubModels=new ArrayList<>();
    List<CartallSubmitModel> cartallSubmitModels=new ArrayList<>();
    ConstraintLayout cart_touch;
    /**
     * One non-cancelable loading dialog, shared by the location lookup and both order submits.
     * Each path that shows it has to dismiss it itself.
     */
    private MaterialDialog dialog;
    String paymentUrl;
    /**
     * Coupon id and amount from the "coupons" and "amount" arguments. They are used only by the
     * Nagad submit, which parses both as integers.
     */
    private String couponfromnagad,amountfromnagad;


    public FreeCartFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment FreeCartFragment.
     */
    public static FreeCartFragment newInstance(String param1, String param2) {
        // onCreate reads the keys "coupon", "payment", "coupons" and "amount", none of which this
        // factory sets.
        FreeCartFragment fragment = new FreeCartFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any of the four keys may be missing, which leaves that field null. Each later use checks
        // for null or parses the value.
        if (getArguments() != null) {
            offers = getArguments().getString("coupon");
            Nagadgateway=getArguments().getString("payment");
            couponfromnagad=getArguments().getString("coupons");
            amountfromnagad=getArguments().getString("amount");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_free_cart, container, false);
    }

    /**
     * Order matters here. The dialog must exist before getCurrentLocation shows it, the adapter
     * before CallRoomDatabase notifies it, and locationRequest before getCurrentLocation or
     * turnOnGPS read it.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        get_cartrecycler=view.findViewById(R.id.cart_recycler);
        grandTotal=view.findViewById(R.id.tv_total);
        fullCart_clear=view.findViewById(R.id.tv_clear_fullcart);
        coupons=view.findViewById(R.id.tv_coupon_details);
        couponsApply=view.findViewById(R.id.tv_coupon_apply);
        dataBase= FreeDataBase.getInstance(getActivity());
        layout_apply_coupon=view.findViewById(R.id.lnr_apply_coupon_bg);
        layout_show_coupon=view.findViewById(R.id.lnr_coupon_bg);
        orderPlace=view.findViewById(R.id.tv_place_order);
        coupon_cancel=view.findViewById(R.id.tv_show_coupon_cancel);
        coupon_titel=view.findViewById(R.id.tv_show_coupon_titel);
        coupon_discount=view.findViewById(R.id.tv_show_coupon_discount);
        cashon_card=view.findViewById(R.id.card_cashon_delivery);
        cashon_card_name=view.findViewById(R.id.tv_cart_payment_name);
        cashon_name=view.findViewById(R.id.et_cart_cashon_name);
        cashon_address=view.findViewById(R.id.et_cart_cashon_address);
        cashon_phone=view.findViewById(R.id.et_cart_cashon_phone);
        cashon_notes=view.findViewById(R.id.et_cart_cashon_notes);
        cashon_city=view.findViewById(R.id.et_cart_cashon_city);
        cashon_zip=view.findViewById(R.id.et_cart_cashon_zip);
        cashon_cancel=view.findViewById(R.id.btn_cashon_cancel);
        cashon_submit=view.findViewById(R.id.btn_cashon_submit);
        cart_touch=view.findViewById(R.id.cart_layout_for_touch);


        appSessionManager=new AppSessionManager(getContext());

        // It is built before getCurrentLocation, which shows it at once. Because it is not
        // cancelable, the cart is blocked until a fix, a refusal or a settings failure dismisses
        // it.
        dialog =
                new MaterialDialog.Builder(getActivity())
                        .title(getResources().getString(R.string.loading))
                        .content(getResources().getString(R.string.pleaseWait))
                        .progress(true, 0)
                        .cancelable(false)
                        .build();

        get_cartrecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter gets the same list object, so the clear and addAll calls on
        // freeRoomTableModels are what it displays. It reports totals and edits back to this
        // fragment through the callback interface.
        freeRoomCartAdapter=new FreeRoomCartAdapter(getContext(),freeRoomTableModels,this);
        get_cartrecycler.setAdapter(freeRoomCartAdapter);


        // The address form starts hidden and the cart area visible. The Nagad branch below can
        // reverse this.
        cashon_card.setVisibility(View.GONE);
        cart_touch.setVisibility(View.VISIBLE);

        // High-accuracy updates every 5000 ms, and no faster than every 2000 ms. turnOnGPS also
        // passes this request to the settings check, so it must be set before either runs.
        locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(5000);
        locationRequest.setFastestInterval(2000);

        getCurrentLocation();
        // The cart is loaded synchronously here, so the loop below sees the stored rows.
        CallRoomDatabase();

        if (offers!=null){
            coupons.setText(offers);
        }

        // The Nagad submit payload takes product ids and quantities from here (cash on delivery rebuilds
        // them on submit). CallRoomDatabase must have filled freeRoomTableModels first.
        for (int i=0; i<freeRoomTableModels.size(); i++){
            cartListsubModels.add(new CartListsubModel(freeRoomTableModels.get(i).getProductId(), Integer.valueOf(freeRoomTableModels.get(i).getProductquantity())));
        }

        // The "payment" argument is the result of a Nagad attempt. The value "not" means it was
        // cancelled. Any other value is treated as the order id: it opens the address form with no
        // cancel button and is later sent by CartSubmitApiCall.
        if (Nagadgateway!=null){
            if (Nagadgateway.equals("not")){
                Toast.makeText(getContext(), "You are Cancel Nagad Payment option", Toast.LENGTH_SHORT).show();
            }else {
                Log.d("TAGweb","TranxID "+Nagadgateway);
                cashon_card.setVisibility(View.VISIBLE);
                cashon_cancel.setVisibility(View.GONE);
                cart_touch.setVisibility(View.GONE);
                // This label text is what the submit button checks to choose the Nagad submit over
                // cash on delivery.
                cashon_card_name.setText("Nagad Payment");
            }
        }

        // Clearing the cart also restarts the store activity, so the user leaves this screen.
        fullCart_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              cartClear();

            }
        });



        couponsApply.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The code is sent as typed. Only an empty field is rejected before the network call.
            String coubons=coupons.getText().toString();
            if (coubons.isEmpty()){
                coupons.setError("Please enter proper code!!");
                coupons.requestFocus();
            }else {
                // This local dialog hides the shared field dialog, so the coupon call and the
                // location lookup keep separate dialogs.
                final MaterialDialog dialog = new MaterialDialog.Builder(getContext())
                        .title("Sending ....")
                        .content("Please Wait")
                        .progress(true, 0).show();
                APIService apiService= ApiUtils.getApiService("https://shop.example/");
                // The access token from the free-user session is sent as a bearer Authorization
                // value, and the code goes along as a parameter.
                final Call<CouponApplyModelClass> couponApplyModelClassCall=apiService.getCoupondetails("bearer "+appSessionManager.getFreeUserDetails().get("access_token"),coubons);
                couponApplyModelClassCall.enqueue(new Callback<CouponApplyModelClass>() {
                    @Override
                    public void onResponse(Call<CouponApplyModelClass> call, Response<CouponApplyModelClass> response) {
                        // The reply can arrive after the fragment is detached. Returning early
                        // keeps the callback away from getContext and the views at that point.
                        if (!isAdded()) return;
                        if (response.code()==200){
                            if (response.body()!=null){
                                if (response.body().getStatus()==200){


                                    Shopping_amount=String.valueOf(response.body().getCoupons().getShoppingAmount());
                                    coupon_id=response.body().getCoupons().getId();
                                    // cartTotal is set only by totalPrice(), so the adapter must
                                    // have reported a whole-number total before a coupon is
                                    // applied. Integer.parseInt throws on null or non-numeric
                                    // text.
                                    int total_price=Integer.parseInt(cartTotal);

                                    // The cart total must be strictly greater than the coupon's
                                    // minimum shopping amount. With a minimum of 500, a total of
                                    // 500 is refused and 501 is accepted.
                                    if (response.body().getCoupons().getShoppingAmount()<total_price){



                                        // A "flat" coupon takes its discount straight off, so 600
                                        // with a discount of 50 gives 550.
                                        if (response.body().getCoupons().getType().equals("flat")){
                                            int total=Integer.parseInt(cartTotal);
                                            int discount=response.body().getCoupons().getDiscount();
                                            offerd_total=total-discount;
                                            coupon_discount.setText("** Get Discount "+response.body().getCoupons().getDiscount()+"Tk **");

                                        }else {
                                            // percentage discount
                                            int total=Integer.parseInt(cartTotal);
                                            // Integer division truncates. For 599 at 15%, 599*15
                                            // is 8985, and 8985/100 gives 89, so the total becomes
                                            // 510.
                                            int discount=(total*response.body().getCoupons().getDiscount())/100;
                                            offerd_total=total-discount;

                                            coupon_discount.setText("** Get Discount "+response.body().getCoupons().getDiscount()+"% **");
                                        }
                                        // This text becomes the amount given to the payment sheet
                                        // and the amount parsed by the cash on delivery submit.
                                        grandTotal.setText(String.valueOf(offerd_total));
                                        coupon_use=true;
                                        layout_apply_coupon.setVisibility(View.GONE);
                                        layout_show_coupon.setVisibility(View.VISIBLE);
                                        coupon_titel.setText(response.body().getCoupons().getTitle());

                                    }else {
                                        Toast.makeText(getContext(), "Pleas Shopping More then "+Shopping_amount+"Tk for apply this Coupon", Toast.LENGTH_SHORT).show();
                                    }
                                }else if (response.body().getStatus()==400){
                                    Toast.makeText(getContext(), "No Coupon found!!", Toast.LENGTH_SHORT).show();
                                }
                            }else {
                                Toast.makeText(getContext(), "No data found!!", Toast.LENGTH_SHORT).show();
                            }
                        }else {
                            Toast.makeText(getContext(), "No data found!!", Toast.LENGTH_SHORT).show();
                        }
                        dialog.dismiss();
                    }

                    @Override
                    public void onFailure(Call<CouponApplyModelClass> call, Throwable t) {
                        if (!isAdded()) return;
                        dialog.dismiss();
                        Toast.makeText(getContext(), "No Coupon found!!", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }
         });

        // Cancelling puts back the undiscounted total and zeroes the coupon id. With coupon_use
        // false, the Nagad path then sends coupon "0".
        coupon_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                layout_show_coupon.setVisibility(View.GONE);
                layout_apply_coupon.setVisibility(View.VISIBLE);
                coupon_use=false;
                coupon_id=0;
                grandTotal.setText(cartTotal);
            }
        });

        orderPlace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Guests are sent to login. The cart stays in the local database, so it is still
                // there when they come back.
                if (appSessionManager.isFreeLoggedIn()){
                    // The text shown as the grand total, including any coupon discount, is handed
                    // on as the payment amount.
                    PaymentMethedDialouge(grandTotal.getText().toString());
                }else {
                    Intent intent=new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.fadein,R.anim.fadeout);
                }
            }
        });

        // Hides the address form and shows the cart again. In Nagad mode this button is hidden, so
        // the form cannot be dismissed that way.
        cashon_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cashon_card.setVisibility(View.GONE);
                cart_touch.setVisibility(View.VISIBLE);
            }
        });

        cashon_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String cashon_s_name=cashon_name.getText().toString();
                String cashon_s_phone=cashon_phone.getText().toString();
                String cashon_s_address=cashon_address.getText().toString();
                String cashon_s_notes=cashon_notes.getText().toString();
                String cashon_s_zip=cashon_zip.getText().toString();
                String cashon_s_city=cashon_city.getText().toString();

                // Checks run in order and stop at the first failure. A phone of 10 characters such
                // as "0171234567" is refused. Notes, zip and city may be left empty.
                if (cashon_s_name.isEmpty()){
                    cashon_name.setError("Please Write your name!!");
                    cashon_name.requestFocus();
                }else if (cashon_s_phone.isEmpty() || cashon_s_phone.length()<11){
                    cashon_phone.setError("Please add Correct Phone number");
                    cashon_phone.requestFocus();
                }else if (cashon_s_address.isEmpty()){
                    cashon_address.setError("Please write Your address");
                    cashon_address.requestFocus();
                }else {
                    // The mode is chosen by comparing the label text with the text set in
                    // onViewCreated or by the cash on delivery option. Both strings must stay
                    // identical.
                    if (cashon_card_name.getText().toString().equals("Nagad Payment")){
                        // The Nagad path takes its amount and coupon from the "amount"
                        // and "coupons" arguments. Both must parse as integers.
                        CartSubmitApiCall(Nagadgateway,cashon_s_name,cashon_s_phone,cashon_s_address,cashon_s_notes,cashon_s_zip,cashon_s_city);
                    }else {
                        // 1 is passed on as the payment method of a cash on delivery order.
                        CartSubmitwithCashOnDelivery(1,cashon_s_name,cashon_s_phone,cashon_s_address,cashon_s_notes,cashon_s_zip,cashon_s_city);
                    }
                }
            }
        });
    }


    /**
     * Replaces the list contents with every stored row and redraws the whole list.
     */
    private void CallRoomDatabase() {
        freeRoomTableModels.clear();
        freeRoomTableModels.addAll( dataBase.freeDao().getall());
        freeRoomCartAdapter.notifyDataSetChanged();

    }

    /**
     * The adapter reports the undiscounted total here. It overwrites the grand total, which
     * replaces any coupon discount shown there, and keeps cartTotal as the base for coupon maths.
     */
    @Override
    public void totalPrice(String total) {
        grandTotal.setText(total);
        cartTotal=total;
    }

    /**
     * The position comes from the adapter and must be a valid index. The row is deleted by entity,
     * removed and animated out, and then the list is reloaded from the database anyway.
     */
    @Override
    public void removeitem(int position) {
        FreeRoomTableModel freeRoomTableModel=freeRoomTableModels.get(position);
        dataBase.freeDao().delet(freeRoomTableModel);
        freeRoomTableModels.remove(position);
        freeRoomCartAdapter.notifyItemRemoved(position);
        freeRoomCartAdapter.notifyItemRangeChanged(position,freeRoomTableModels.size());
        CallRoomDatabase();
    }

    /**
     * The stored row is found by product id, so each product has at most one row that this update
     * can change. The list is then reloaded so the adapter shows the stored quantity.
     */
    @Override
    public void upadatecart(FreeRoomTableModel freeRoomTableModel,int quantity) {
        int id=freeRoomTableModel.getProductId();
        dataBase.freeDao().quantity_update(id,quantity);
        freeRoomTableModels.clear();
        freeRoomTableModels.addAll( dataBase.freeDao().getall());
        freeRoomCartAdapter.notifyDataSetChanged();
    }

    /**
     * Used by the clear button and after a successful submit. The rows currently held are passed
     * to the dao's reset, and the list is reloaded before the store activity is restarted and this
     * one finished.
     */
    private void  cartClear(){
        dataBase.freeDao().reset(freeRoomTableModels);
        CallRoomDatabase();
        // The placeholder total is shown until the activity is replaced.
        grandTotal.setText("0000");

        Intent intent = new Intent(getActivity(), BaseFreeEcommerceActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        requireActivity().finish();
    }

    /**
     * The bottom sheet offers the two payment options. Tapping its header closes it without
     * choosing.
     */
    private void PaymentMethedDialouge(final String prices) {
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getActivity());
        bottomSheetDialog.setContentView(R.layout.activity_payment_confirm);

        LinearLayout cashonPayment=bottomSheetDialog.findViewById(R.id.lyt_cash_on_delivery);
        CardView nagadPayment=bottomSheetDialog.findViewById(R.id.lyt_nagad);

        TextView text=bottomSheetDialog.findViewById(R.id.heder);
        text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();
            }
        });

        // Nagad gets the shown amount and coupon id as extras, and the hosting activity is
        // finished, so this cart screen is gone when the gateway opens.
        nagadPayment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
                if (coupon_use){
                    Intent intent=new Intent(getActivity(), NagadPaymentGatewayActivity.class);
                    intent.putExtra("amount",prices);
                    intent.putExtra("coupon",String.valueOf(coupon_id));
                    startActivity(intent);
                    requireActivity().finish();
                }else {
                    Intent intent=new Intent(getActivity(), NagadPaymentGatewayActivity.class);
                    intent.putExtra("amount",prices);
                    intent.putExtra("coupon","0");
                    startActivity(intent);
                    requireActivity().finish();
                }
            }
        });
        // Only the address form is opened here. Nothing is sent until its submit button is
        // pressed.
        cashonPayment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cashon_card.setVisibility(View.VISIBLE);
                cart_touch.setVisibility(View.GONE);
                cashon_card_name.setText("Cash On Delivery");
                bottomSheetDialog.dismiss();
            }
        });
       bottomSheetDialog.show();
    }


    /**
     * Posts a Nagad order. The amount and coupon come from arguments and not from the screen, the
     * payment method is null, and the product list is the snapshot taken in onViewCreated.
     */
    private void CartSubmitApiCall(String order_id,String cashon_s_name, String cashon_s_phone, String cashon_s_address, String cashon_s_notes, String cashon_s_zip, String cashon_s_city){
        dialog.show();
        APIService apiService= ApiUtils.getApiService("https://shop.example/");

        // Integer.parseInt throws NumberFormatException if "amount" or "coupons" is null or not an
        // integer. Coordinates are sent as text, "0.0" if no fix arrived.
        CartallSubmitModel cartallSubmitModel=new CartallSubmitModel(freeRoomTableModels.size(),Integer.parseInt(amountfromnagad),
                "ff",String.valueOf(latitude),String.valueOf(longitude),Integer.parseInt(couponfromnagad),cashon_s_notes,
                cashon_s_name,cashon_s_phone,cashon_s_address,
                cashon_s_zip,cashon_s_city,"test",order_id,null,cartListsubModels);

        apiService.submitfreecart("bearer "+appSessionManager.getFreeUserDetails().get("access_token"),cartallSubmitModel)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        if (!isAdded()) return;
                        if (response.code()==200){
                            if (response.body()!=null){
                                // The JSON body carries its own "status" field. Only 200 there
                                // counts as success, and either way the body's "message" is shown.
                                if (response.body().get("status").getAsInt()==200){

                                    Toast.makeText(requireActivity(),response.body().get("message").getAsString(),Toast.LENGTH_SHORT).show();
                                    // cartClear finishes the activity, so the visibility changes
                                    // after it act on a view that is being closed.
                                    cartClear();
                                    cashon_card.setVisibility(View.GONE);
                                    cart_touch.setVisibility(View.VISIBLE);

                                }else {
                                    Toast.makeText(requireActivity(),response.body().get("message").getAsString(),Toast.LENGTH_SHORT).show();
                                }
                            }
                        }else if (response.code()==401){
                            // session expired: log out and go to login
                            appSessionManager.logoutFreeUser();
                            requireActivity().finish();
                            Intent intent=new Intent(requireActivity(), LoginActivity.class);
                            startActivity(intent);
                            requireActivity().overridePendingTransition(R.anim.fadein,R.anim.fadeout);
                        }
                        // Reached for every HTTP code once the fragment is still attached, so the
                        // shared dialog closes on success, error and 401 alike.
                        dialog.dismiss();
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        if (!isAdded()) return;
                        Toast.makeText(requireActivity(),t.getMessage(),Toast.LENGTH_SHORT).show();
                        dialog.dismiss();
                    }
                });
    }

    /**
     * Posts a cash on delivery order with an empty order id and the given payment method. The
     * amount is parsed from the shown grand total, so a coupon discount applies, and text that is
     * not a whole number would throw.
     */
    private void CartSubmitwithCashOnDelivery(int payment_method, String cashon_s_name, String cashon_s_phone, String cashon_s_address, String cashon_s_notes, String cashon_s_zip, String cashon_s_city){
        dialog.show();
        APIService apiService= ApiUtils.getApiService("https://shop.example/");
        // the cart may have been edited since onViewCreated took its snapshot
        cartListsubModels.clear();
        for (FreeRoomTableModel m : freeRoomTableModels) cartListsubModels.add(new CartListsubModel(m.getProductId(), m.getProductquantity()));

        // coupon_id is 0 unless a coupon is currently applied, since cancelling resets it.
        CartallSubmitModel cartallSubmitModel=new CartallSubmitModel(freeRoomTableModels.size(),Integer.parseInt(grandTotal.getText().toString()),
                "ff",String.valueOf(latitude),String.valueOf(longitude),coupon_id,cashon_s_notes,
                 cashon_s_name, cashon_s_phone, cashon_s_address,
                cashon_s_zip, cashon_s_city,"test","",payment_method,cartListsubModels);

        apiService.submitfreecart("bearer "+appSessionManager.getFreeUserDetails().get("access_token"),cartallSubmitModel)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        if (!isAdded()) return;
                        if (response.code()==200){
                            if (response.body()!=null){
                                if (response.body().get("status").getAsInt()==200){
                                    Toast.makeText(requireActivity(),response.body().get("message").getAsString(),Toast.LENGTH_SHORT).show();
                                    cartClear();
                                    cashon_card.setVisibility(View.GONE);
                                    cart_touch.setVisibility(View.VISIBLE);

                                }else {
                                    Toast.makeText(requireActivity(),response.body().get("message").getAsString(),Toast.LENGTH_SHORT).show();
                                }
                            }
                        }else if (response.code()==401){
                            // session expired: log out and go to login
                            appSessionManager.logoutFreeUser();
                            requireActivity().finish();
                            Intent intent=new Intent(requireActivity(), LoginActivity.class);
                            startActivity(intent);
                            requireActivity().overridePendingTransition(R.anim.fadein,R.anim.fadeout);
                        }
                        dialog.dismiss();
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        if (!isAdded()) return;
                        Toast.makeText(requireActivity(),t.getMessage(),Toast.LENGTH_SHORT).show();
                        dialog.dismiss();
                    }
                });
    }




    /**
     * Both stay 0.0 until a location fix arrives, and they are sent as they are at submit time.
     */
    double latitude,longitude;
    private LocationRequest locationRequest;
    /**
     * Kept so that onDestroyView can remove the same callback instance that was registered.
     */
    private LocationCallback locationCallback;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the location updates if no fix came while the cart was shown.
        if (locationCallback != null) {
            LocationServices.getFusedLocationProviderClient(requireActivity()).removeLocationUpdates(locationCallback);
        }
    }

    /**
     * Request code 1 matches the permission request in getCurrentLocation. On a grant the lookup
     * starts again, and GPS is switched on first if it is off.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 1: location permission request
        if (requestCode==1){
            if (grantResults.length>0 && grantResults[0]== PackageManager.PERMISSION_GRANTED){
                if (isGPSEnabled()){
                    getCurrentLocation();
                }else{
                    turnOnGPS();
                }
            }else{
                // refused: no location, and the cart is usable again
                dialog.dismiss();
            }
        }
    }

    /**
     * Request code 2 matches the settings resolution started in turnOnGPS. If the user accepts,
     * the lookup runs again, and otherwise the dialog closes with no location.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 2: location settings resolution request
        if (requestCode==2){
            if (resultCode==Activity.RESULT_OK){
                getCurrentLocation();
            }else{
                dialog.dismiss();
            }
        }
    }

    /**
     * Shows the shared dialog and moves through permission, then GPS, then updates. A missing
     * permission goes to onRequestPermissionsResult, and GPS being off goes to turnOnGPS. Each of
     * those later calls this method again or dismisses the dialog.
     */
    private void getCurrentLocation() {
        dialog.show();
        // The runtime permission check runs only on M and later. On older versions no location is
        // requested, the coordinates stay 0.0 and the dialog is dismissed.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
            if (ActivityCompat.checkSelfPermission(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION)== PackageManager.PERMISSION_GRANTED){
                if (isGPSEnabled()){
                    LocationServices.getFusedLocationProviderClient(requireActivity())
                            .requestLocationUpdates(locationRequest, locationCallback = new LocationCallback() {
                                @Override
                                public void onLocationResult(@NonNull LocationResult locationResult) {
                                    super.onLocationResult(locationResult);

                                    // a single fix is enough
                                    LocationServices.getFusedLocationProviderClient(requireActivity())
                                            .removeLocationUpdates(this);

                                    if (locationResult !=null && locationResult.getLocations().size()>0){

                                        // Takes the last location in the delivered batch.
                                        int index=locationResult.getLocations().size()-1;
                                        latitude=locationResult.getLocations().get(index).getLatitude();
                                        longitude=locationResult.getLocations().get(index).getLongitude();
                                        dialog.dismiss();;
                                    }
                                }
                            }, Looper.getMainLooper());
                }else{
                    turnOnGPS();
                }
            }else{
                requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION},1);
            }

        }else{
            dialog.dismiss();
        }
    }

    /**
     * Asks the settings client whether the device settings meet locationRequest. setAlwaysShow
     * asks for the resolution dialog to be shown, and a resolvable failure opens it.
     */
    private void turnOnGPS() {

        LocationSettingsRequest.Builder builder=new LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest);
        builder.setAlwaysShow(true);

        Task<LocationSettingsResponse> result = LocationServices.getSettingsClient(requireActivity())
                .checkLocationSettings(builder.build());
        result.addOnCompleteListener(new OnCompleteListener<LocationSettingsResponse>() {
            @Override
            public void onComplete(@NonNull Task<LocationSettingsResponse> task) {
                try{
                    LocationSettingsResponse response = task.getResult(ApiException.class);
                    Toast.makeText(requireActivity(), "GPS is already tured on", Toast.LENGTH_SHORT).show();
                }catch (ApiException e){
                    // Only RESOLUTION_REQUIRED is handled. Other status codes end with no location
                    // and dismiss the dialog.
                    switch (e.getStatusCode()){
                        case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                            try {
                                ResolvableApiException resolvableApiException=(ResolvableApiException)e;
                                // Started from the fragment, so the result comes to onActivityResult here.
                                startIntentSenderForResult(resolvableApiException.getResolution().getIntentSender(),2,null,0,0,0,null);
                            } catch (IntentSender.SendIntentException ex) {
                                ex.printStackTrace();
                            }
                            break;
                        default:
                            dialog.dismiss();

                    }
                }
            }
        });
    }

    /**
     * Only the GPS provider is checked, so network location alone counts as off and sends the user
     * to turnOnGPS.
     */
    private boolean isGPSEnabled() {
        LocationManager locationManager=(LocationManager) requireActivity().getSystemService(Context.LOCATION_SERVICE);
        boolean isEnabled=locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        return isEnabled;
    }
}
