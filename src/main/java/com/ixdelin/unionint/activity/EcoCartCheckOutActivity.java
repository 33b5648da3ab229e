/*
 * Shows the locally stored shopping cart and submits it as an order, one request per cart row. The
 * cart comes from BridgeDatabaseAdapter, and quantity changes or removals from
 * EcoCartProductAdapter are written to that store before the list is reloaded. On confirm, a
 * logged-in user's rows go straight to EcoOrderPresenter. A guest's form is first sent to
 * EcoCustomerInfoPresenter, and the user id it returns is then used for the rows. onEcoOrderData
 * counts the row answers against the cart size and, once all are in, either clears the cart and
 * moves on or reports failure, with every row sharing the voucher id built in onCreate.
 */
package com.ixdelin.unionint.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.google.android.material.snackbar.Snackbar;
import com.ixdelin.unionint.Networks.Model.ECOShoppingCustomerInfoModel;
import com.ixdelin.unionint.Networks.Model.EcoCartListModel;
import com.ixdelin.unionint.Networks.Model.PaymentMethodModelListModel;
import com.ixdelin.unionint.R;
import com.ixdelin.unionint.activity.New.Ecommerce.AgentSearchActivity;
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
 * Acts as the view for three presenters and as the cart adapter's listener, so network answers and
 * row edits all come back through the callbacks below on this one instance.
 */
public class EcoCartCheckOutActivity extends AppCompatActivity implements OnEcoCartItemClickListener, OnEcoCustomerInfoView, OnEcoOrderView, OnPaymentMethodModelListView,EcoCartProductAdapter.UpdateBaseCart {

    private RecyclerView ecoCartRecyclerview;
    private TextView ecoCartTotalPrice;
    private Spinner ecoPaymentSpinner;
    private EditText ecoCustomerName, ecoCustomerMobile, ecoCustomerAddress, ecoTransactionId, ecoCustomerTransactionId, ecoCustomerPassword, ecoCustomerRefer;
    private LinearLayout ecoPaymentMathodLayout, ecoTransactionIdLayout;
    private ImageView ecoPamentMethodLogo,imageViewAgentPic;
    private TextView ecoCustomerPaymentNumber,textViewAgentName,textViewAgentPlace;
    private TextView textViewAgentSearch;
    private ConstraintLayout contextView;
    private ScrollView scrollView;

    private ArrayList<String> paymentMethodList;
    /**
     * Text of the spinner choice, captured at confirm time and sent with every order row; it is
     * empty when the prompt row or nothing is selected.
     */
    private String paymentMethod;
    private ArrayList<EcoCartListModel> ecoCartList;

    private EcoCartProductAdapter ecoCartProductAdapter;
    private BridgeDatabaseAdapter dbAdapter;
    private EcoCustomerInfoPresenter ecoCustomerInfoPresenter;
    private EcoOrderPresenter ecoOrderPresenter;
    private MaterialDialog dialog;
    private ConstraintLayout userInfoForm,constraintLayoutAgentSearch;
    /**
     * Stays empty below Android M, because only the M-and-above branch in onCreate assigns it.
     */
    private String deviceId = "";
    AppSessionManager appSessionManager;

    /**
     * Voucher id shared by every row of an order from this screen; it is built once in onCreate,
     * so a repeated confirm reuses it.
     */
    private String unique_id;
    /**
     * Number of order answers received since the last confirm; onEcoOrderData compares it against
     * the cart size.
     */
    private int orderResponseCount = 0;
    /**
     * Set when any row's answer carries a non-zero error, and reset only at the start of each
     * confirm.
     */
    private boolean orderFailed = false;
    private String transId = "";

    private PaymentMethodPresenter paymentMethodPresenter;
    /**
     * Empty until AgentSearchActivity returns a pick; the empty string is sent with the order rows
     * when no agent is chosen.
     */
    private String agentId="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eco_check_out);
        appSessionManager = new AppSessionManager(this);


        ecoCartRecyclerview = findViewById(R.id.eco_cart_recycler);
        ecoCartTotalPrice = findViewById(R.id.eco_cart_total_price);
        ecoPaymentSpinner = findViewById(R.id.payment_spinner);
        ecoCustomerName = findViewById(R.id.eco_customer_name);
        ecoCustomerMobile = findViewById(R.id.eco_customer_mobile);
        ecoCustomerAddress = findViewById(R.id.eco_customer_address);
        ecoCustomerTransactionId = findViewById(R.id.eco_transaction_id);
        ecoPaymentMathodLayout = findViewById(R.id.payment_number_layout);
        ecoTransactionIdLayout = findViewById(R.id.transaction_id_layout);
        ecoPamentMethodLogo = findViewById(R.id.eco_payment_logo);
        ecoCustomerPaymentNumber = findViewById(R.id.eco_payment_number);
        contextView = findViewById(R.id.eco_check_out_contextView);
        scrollView = findViewById(R.id.eco_cart_scrollview);

        ecoCustomerPassword = findViewById(R.id.eco_customer_password);
        ecoCustomerRefer = findViewById(R.id.eco_customer_refer);

        userInfoForm = findViewById(R.id.userInfoForm);

        //---Agent Search--//
        textViewAgentSearch = findViewById(R.id.tv_agentSearch);
        constraintLayoutAgentSearch = findViewById(R.id.cl_agentSearch);
        imageViewAgentPic = findViewById(R.id.payment_method_icon);
        textViewAgentName = findViewById(R.id.payment_method_name);
        textViewAgentPlace = findViewById(R.id.spinrProductPrice);


        dbAdapter = new BridgeDatabaseAdapter(this);
        // The cart is loaded once here, and later edits refill this same list object so the
        // adapter built below shows the changes.
        ecoCartList = dbAdapter.getAllEcoCartProduct();
        ecoCustomerInfoPresenter = new EcoCustomerInfoPresenter(this);
        ecoOrderPresenter = new EcoOrderPresenter(this);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }

        setSupportActionBar(findViewById(R.id.toolbar_ecoCart));
        getSupportActionBar().setTitle("Checkout Cart");

        if (getSupportActionBar() != null) {
            // Turn on the Toolbar's Up button.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // Turn on the ability to show whatever graphic you like in the Action Bar's icon area.
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        ecoCartRecyclerview.setNestedScrollingEnabled(false);

        scrollView.setFocusableInTouchMode(true);
        scrollView.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);

        // One progress dialog, which the user cannot cancel, is shared by the customer-info and
        // order presenters through their start and stop callbacks.
        dialog = new MaterialDialog.Builder(this)
                .title(getResources().getString(R.string.loading))
                .content(getResources().getString(R.string.pleaseWait))
                .progress(true, 0)
                .cancelable(false)
                .build();

        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        // On M and above, the hardware id is read only when phone-state permission is granted;
        // otherwise the session user id is used as deviceId.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                deviceId = appSessionManager.getUserDetails().get("userid");
            } else {
                deviceId = telephonyManager.getDeviceId();
            }
        }

        // Example: a deviceId of 42 and a clock of 1000 ms give the voucher 421000.
        unique_id = deviceId + (System.currentTimeMillis());
        // Logged-in users skip the guest name, mobile, address and password form, since
        // ecoOrderConfirm uses the session user id for them.
        if (appSessionManager.isLoggedIn()) {
            userInfoForm.setVisibility(View.GONE);
        }

        paymentMethodPresenter = new PaymentMethodPresenter(this);
        // This activity is passed twice, once as the row click listener and once as the
        // UpdateBaseCart callback.
        ecoCartProductAdapter = new EcoCartProductAdapter(this, ecoCartList, this,this);
        ecoCartRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        ecoCartRecyclerview.setAdapter(ecoCartProductAdapter);

        //------------Agent Search---------//
        textViewAgentSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Agent search needs the session's baseURL, which is also the prefix for the agent
                // photo in onActivityResult; without it the user is asked to log in. Both search
                // views use request code 2021, so one result branch handles either.
                if (appSessionManager.getUserDetails().get("baseURL")!=null){
                    Intent searchIntent =new Intent(EcoCartCheckOutActivity.this,AgentSearchActivity.class);
                    startActivityForResult(searchIntent,2021);
                }
                else {
                    showSnackBar("Please Login For Select your Agent!");
                }

            }
        });

        // Same behavior as the search text, so tapping a chosen agent's card reopens the search to
        // pick another agent.
        constraintLayoutAgentSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (appSessionManager.getUserDetails().get("baseURL")!=null){
                    Intent searchIntent =new Intent(EcoCartCheckOutActivity.this,AgentSearchActivity.class);
                    startActivityForResult(searchIntent,2021);
                }
                else {
                    showSnackBar("Please Login For Select your Agent!");
                }

            }
        });

        // On a fresh instance agentId is still empty here, so the search prompt shows and the
        // agent card stays hidden until a result arrives.
        if(TextUtils.isEmpty(agentId)){
            textViewAgentSearch.setVisibility(View.VISIBLE);
            constraintLayoutAgentSearch.setVisibility(View.GONE);
        }
        else {
            textViewAgentSearch.setVisibility(View.GONE);
            constraintLayoutAgentSearch.setVisibility(View.VISIBLE);

        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for the agent search code is handled; the chosen agent replaces
        // the prompt, and its id is kept for the order rows.
        if (requestCode == 2021&&resultCode == Activity.RESULT_OK){
            constraintLayoutAgentSearch.setVisibility(View.VISIBLE);
            textViewAgentSearch.setVisibility(View.GONE);
            agentId = data.getStringExtra("agentID");
            String imageUrl = data.getStringExtra("imageUrl");
            // The photo URL is the session baseURL followed by the returned image path, with a
            // placeholder shown while it loads.
            Glide.with(this)
                    .load(appSessionManager.getUserDetails().get("baseURL")+imageUrl)
                    .placeholder(R.drawable.ic_user_male)
                    .into(imageViewAgentPic);
            textViewAgentName.setText(data.getStringExtra("agentName"));
            textViewAgentPlace.setText(data.getStringExtra("agentPlace"));

        }
    }

    @Override
    public void setTotalPrice(String value) {
        // The total arrives as text, and a fixed currency character is appended after it.
        ecoCartTotalPrice.setText(value + "\u09f3");
    }

    @Override
    public void removeSingleEcoCart(int id) {
        // Deletes the row in the store, then refills the existing list object in place rather than
        // assigning a new one, so the adapter is redrawn from the reloaded rows.
        dbAdapter.removeSingleEcoCart(id);
        ecoCartList.clear();
        ecoCartList.addAll(dbAdapter.getAllEcoCartProduct());
        ecoCartProductAdapter.notifyDataSetChanged();
    }

    /**
     * Builds a fixed list with a prompt at index 0; it does not touch the spinner, whose entries
     * are set in onPaymentMethodResponseData.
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
        // Guest path, second step: after the customer record comes back, the cart is reloaded and
        // each row is sent with the returned user id. Here the four fields after quantity are all
        // empty, while the logged-in path fills the first of them with the row's point.
        ecoCartList = dbAdapter.getAllEcoCartProduct();
        for (int i = 0; i < ecoCartList.size(); i++) {
            // The reload above sets ecoCartList, and onEcoOrderData uses its size to know when
            // every row has answered.
            ecoOrderPresenter.ecoOrderDataResponse(unique_id, ecoCartList.get(i).getEcoCartProductId(), ecoCartList.get(i).getQuantity(), "", "", "", "", ecoCartList.get(i).getEcoCartProductPrice(), deviceId, ecoShoppingCustomerInfoModel.getUserid(), "30", paymentMethod, transId,agentId);

            // Logs the row's point, size, color and special price for debugging, although this
            // request sends those positions empty.
            Log.d("infocheck", unique_id + "  " + ecoCartList.get(i).getEcoCartProductId() + "  " + ecoCartList.get(i).getQuantity() + "  " + ecoCartList.get(i).getPoint() + "  " + ecoCartList.get(i).getSize() + "  " + ecoCartList.get(i).getColor() + "  " + ecoCartList.get(i).getSpecialPrice() + "  " + ecoCartList.get(i).getEcoCartProductPrice() + "  " + ecoShoppingCustomerInfoModel.getUserid() + "  " + deviceId);
        }

    }

    @Override
    public void onEcoCustomerInfoStartLoading() {
        dialog.show();
    }

    @Override
    public void onEcoCustomerInfoStopLoading() {
        dialog.dismiss();
    }

    @Override
    public void onEcoCustomerInfoShowMessage(String message) {
        showSnackBar(message);
    }


    /**
     * Entry point for placing the order; it reads the transaction id and payment method once, so
     * both paths send the same values.
     */
    public void ecoOrderConfirm(View v) {
        transId = ecoCustomerTransactionId.getText().toString();
        // Position 0 is the prompt row, and a spinner without entries reports position -1; both
        // give an empty payment method.
        paymentMethod = ecoPaymentSpinner.getSelectedItemPosition() > 0 ? ecoPaymentSpinner.getSelectedItem().toString() : "";
        // Each confirm counts its own row answers.
        orderResponseCount = 0;
        orderFailed = false;

        if (appSessionManager.isLoggedIn()) {
            // For a logged-in user, rows go out directly with the session user id. This path sends
            // the row's point value and the chosen payment method.
            ecoCartList = dbAdapter.getAllEcoCartProduct();
            // An empty cart sends no request, so onEcoOrderData is never called and nothing
            // further happens.
            for (int i = 0; i < ecoCartList.size(); i++) {
                ecoOrderPresenter.ecoOrderDataResponse(unique_id, ecoCartList.get(i).getEcoCartProductId(),
                        ecoCartList.get(i).getQuantity(), ecoCartList.get(i).getPoint(), "", "",
                        "", ecoCartList.get(i).getEcoCartProductPrice(), deviceId, appSessionManager.getUserDetails().get("userid"), "30", paymentMethod, transId,agentId);
            }
        } else {

            String cust_name, cust_mobile, cust_address, cust_password;


            cust_name = ecoCustomerName.getText().toString();
            cust_mobile = ecoCustomerMobile.getText().toString();
            cust_address = ecoCustomerAddress.getText().toString();
            cust_password = ecoCustomerPassword.getText().toString();
            ecoCustomerRefer.getText().toString();

            // All four fields must be filled in. The password is checked here but is not among the
            // values passed to the presenter, and the reply arrives in onEcoCustomerInfoReqData,
            // which then sends the rows.
            if (TextUtils.isEmpty(cust_name) || TextUtils.isEmpty(cust_mobile) || TextUtils.isEmpty(cust_address) || TextUtils.isEmpty(cust_password))
                showSnackBar("Please Login For Confirm Your Order!");
            else
                ecoCustomerInfoPresenter.ecoCustomerInfoDataResponse(unique_id, paymentMethod, transId, deviceId, ecoCustomerRefer.getText().toString(), cust_name, cust_mobile, cust_address);
        }
    }

    @Override
    public void onEcoOrderData(HashMap hashMap) {
        // Each order response bumps the counter and a failed row is remembered. The outcome is only
        // acted on once responses equal the number of cart rows, and it is a success only when no
        // row failed.
        orderResponseCount += 1;
        // A reply whose error is anything other than "0" marks the whole order failed, even if
        // later rows succeed.
        if (!hashMap.get("error").toString().equals("0")) orderFailed = true;
        // The count is compared to ecoCartList as last reloaded before sending. With 3 rows, the
        // 3rd response decides the outcome and the first 2 are only counted and checked.
        if (orderResponseCount == ecoCartList.size()) {
            // The counter resets once all answers are in, but orderFailed stays set until the next
            // confirm clears it.
            orderResponseCount = 0;
            if (!orderFailed) {
                showSnackBar("Order Confirmed!");
                // On success the whole cart table is cleared, the shopping screen opens with the
                // voucher id, and this screen finishes.
                dbAdapter.removeEcoCart();
                Intent i = new Intent(this, EcommerceShoppingActivity.class);
                i.putExtra("voucher", unique_id);
                i.putExtra("checkActivity", "cartCheck");
                startActivity(i);
                finish();
            } else {
                // On failure the cart is kept, and a new confirm resends every row under the same
                // voucher id.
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
    public void onEcoOrderShowMessage(String message) {
        // Prefixing an empty string makes a null message show as the text null instead of passing
        // null on.
        Toast.makeText(this, "" + message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void updateEcoCartQty(EcoCartListModel ecoCartListModel) {
        // Only a positive return from the store triggers the reload; otherwise the list shown
        // stays as it was.
        long returnValue = dbAdapter.updateEcoCartQty(ecoCartListModel);
        if (returnValue > 0) {
            ecoCartList.clear();
            ecoCartList.addAll(dbAdapter.getAllEcoCartProduct());
            ecoCartProductAdapter.notifyDataSetChanged();
        }
    }

    public void clearEcoCart(View v) {
        // Asks before clearing; the No button has a null listener, so it only dismisses the
        // dialog.
        new AlertDialog.Builder(this)
                .setTitle("Remove Cart !")
                .setMessage("Do you really want to Clear Cart?")
                .setIcon(android.R.drawable.ic_delete)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // Clears the whole cart table, then finishes this screen and opens the
                        // shopping screen.
                        dbAdapter.removeEcoCart();
                        Intent i = new Intent(EcoCartCheckOutActivity.this, EcommerceShoppingActivity.class);
                        finish();
                        startActivity(i);
                    }
                })
                .setNegativeButton("No", null)
                .show();
    }

    private void showSnackBar(String message) {
        // Snackbars are anchored to the root layout, and their text is recolored yellow through
        // the Material library's snackbar_text view.
        final Snackbar snackbar = Snackbar.make(contextView, message, Snackbar.LENGTH_LONG);
        View snackbarView = snackbar.getView();
        TextView textView = snackbarView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.YELLOW);
        snackbar.show();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Runs the normal back behavior, then returns true to mark Up as handled.
        onBackPressed();
        return true;
    }

    public void logIn(View view) {
        // Opens login only for guests; for a logged-in user the tap does nothing.
        if (!appSessionManager.isLoggedIn())
            startActivity(new Intent(this, LoginActivity.class));
    }


    @Override
    public void onPaymentMethodResponseData(final List<PaymentMethodModelListModel> listModels) {

        // Index 0 is a prompt, so spinner position n maps to listModels entry n-1.
        paymentMethodList = new ArrayList<>();
        paymentMethodList.add("Select Option");
        for (int i = 0; i < listModels.size(); i++)
            paymentMethodList.add(listModels.get(i).getMethod());

        ecoPaymentSpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, paymentMethodList));

        ecoPaymentSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                int position = ecoPaymentSpinner.getSelectedItemPosition();

                // Positions 1 to 3 show the account from listModels entries 0 to 2, with a fixed
                // logo per position whatever the method name. Positions 4 and 5 show fixed text
                // and hide the transaction field, and 0 hides both layouts. A position above 5
                // matches no case and leaves the layouts as they were.
                switch (position) {
                    case 1:
                        ecoPaymentMathodLayout.setVisibility(View.VISIBLE);
                        ecoTransactionIdLayout.setVisibility(View.VISIBLE);
                        ecoPamentMethodLogo.setImageResource(R.drawable.ic_bkash);
                        ecoCustomerPaymentNumber.setText(listModels.get(0).getAcc());
                        break;

                    case 2:
                        ecoPaymentMathodLayout.setVisibility(View.VISIBLE);
                        ecoTransactionIdLayout.setVisibility(View.VISIBLE);
                        ecoPamentMethodLogo.setImageResource(R.drawable.ic_ucash);
                        ecoCustomerPaymentNumber.setText(listModels.get(1).getAcc());
                        break;

                    case 3:
                        ecoPaymentMathodLayout.setVisibility(View.VISIBLE);
                        ecoTransactionIdLayout.setVisibility(View.VISIBLE);
                        ecoPamentMethodLogo.setImageResource(R.drawable.ic_rocket);
                        ecoCustomerPaymentNumber.setText(listModels.get(2).getAcc());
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

                    case 0:
                        ecoPaymentMathodLayout.setVisibility(View.GONE);
                        ecoTransactionIdLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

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

    /**
     * Messages from the payment method presenter are ignored.
     */
    @Override
    public void onPaymentMethodShowMessage(String message) {

    }

    /**
     * No action is taken when the adapter asks for a cart update.
     */
    @Override
    public void updateCart() {

    }
}
