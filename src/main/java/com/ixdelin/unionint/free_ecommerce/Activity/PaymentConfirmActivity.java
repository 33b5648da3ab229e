/*
 * Shows the order total passed in the "grandTotal" extra and offers two payment choices. onCreate
 * runs initVariables before initView because the view step reads the total that the first step
 * stores. The cash-on-delivery option only shows a toast, while the lyt_nagad option starts the
 * payment gateway activity with no extras.
 */
package com.ixdelin.unionint.free_ecommerce.Activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdelin.unionint.R;
import com.ixdelin.unionint.free_ecommerce.Adapter.PaymentAdapter;
import com.ixdelin.unionint.free_ecommerce.Model.PaymentModel.PaymentDetailsModel;
import com.ixdelin.unionint.free_ecommerce.nagad.NagadPaymentGatewayActivity;
import com.ixdelin.unionint.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

public class PaymentConfirmActivity extends AppCompatActivity {
    TextView payment_info;
    /**
     * Overwritten by the intent extra in initVariables; the empty-string start value only holds
     * before that call.
     */
    String grandTotal = "";
    AppSessionManager appSessionManager;
    RecyclerView payment_recycler;
    PaymentAdapter paymentAdapter;
    List<PaymentDetailsModel> paymentDetailsModelList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initVariables();
        initView();
        initFunc();
        initListener();
    }

    private void initVariables() {
        grandTotal = getIntent().getStringExtra("grandTotal");
        appSessionManager = new AppSessionManager(this);
    }

    private void initView() {
        setContentView(R.layout.activity_payment_confirm);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }
        payment_info = findViewById(R.id.tv_payment_details);
        // An empty total leaves the layout's own text in place; for example "1500" yields "1500
        // Please select your Payment Type for Pay your Payment".
        if (!grandTotal.isEmpty()) {
            payment_info.setText(grandTotal + " Please select your Payment Type for Pay your Payment");
        }


    }

    private void initFunc() {


    }

    private void initListener() {

        findViewById(R.id.lyt_cash_on_delivery).setOnClickListener(view -> {
            Toast.makeText(PaymentConfirmActivity.this, "Cash on Delivery", Toast.LENGTH_SHORT).show();
        });

        findViewById(R.id.lyt_nagad).setOnClickListener(view -> {
            gotoNagadPaymentActivity();
        });

    }


    /**
     * Opens the gateway screen without passing the total, and this screen stays on the back stack
     * beneath it.
     */
    private void gotoNagadPaymentActivity() {
        startActivity(new Intent(this, NagadPaymentGatewayActivity.class));
    }

    /**
     * Up navigation is routed to the back action; returning true marks it handled.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }


}
