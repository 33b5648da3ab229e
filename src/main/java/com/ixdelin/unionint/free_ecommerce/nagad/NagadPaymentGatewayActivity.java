/*
 * Fetches a Nagad payment page URL for a cart amount, shows that page in a WebView, and hands the
 * page's result back to the shop screen. onCreate reads the user session, builds the loading
 * dialog and toolbar, and reads the "amount" and "coupon" extras. A non-empty amount starts an
 * authorized request, and the URL it returns is stored in paymentUrl and loaded by initFunc. The
 * page reports back through the "Android" JavaScript interface, which calls dialougedismiss, and
 * that method starts BaseFreeEcommerceActivity with the outcome, coupon and amount. paymentUrl
 * must be set before initFunc runs, because link filtering compares each navigation against it.
 */
package com.ixdelin.unionint.free_ecommerce.nagad;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ixdelin.unionint.Networks.ApiUtil.ApiUtils;
import com.ixdelin.unionint.R;
import com.ixdelin.unionint.activity.LoginActivity;
import com.ixdelin.unionint.free_ecommerce.Activity.WebAppInterface;
import com.ixdelin.unionint.free_ecommerce.BaseFreeEcommerceActivity;
import com.ixdelin.unionint.free_ecommerce.CallBackInterface.DialougeDismissCall;
import com.ixdelin.unionint.free_ecommerce.Model.NagadModelClass;
import com.ixdelin.unionint.helpers.CheckInternetConnection;
import com.ixdelin.unionint.store.AppSessionManager;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NagadPaymentGatewayActivity extends AppCompatActivity implements DialougeDismissCall {
    WebView webViewPayment;
    private MaterialDialog dialog;
    /**
     * paymentUrl holds the gateway URL from the last 200 response, and its scheme and authority
     * are the only origin the WebView may navigate to.
     */
    private String productCode, paymentUrl;
    private String productPackageName, productPackagePoint;
    private AppSessionManager appSessionManager;
    private String userID;
    private CheckInternetConnection checkInternetConnection;
    /**
     * The raw "amount" and "coupon" extras, kept so they can be forwarded unchanged to
     * BaseFreeEcommerceActivity when the payment ends.
     */
    String getAmount, getCoupon;

    private String paymentTotalAmount, paymentUniqueID, paymentAmount, paymentMethodID=null, paymentMethodName=null,
            paymentAgentId, typeJoinOrEco, deviceId, paymentMethodPercentID;

    private ArrayList<String> ecoCartListItemIds;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nagad_payment_gateway);
        initVariables();
        initView();
        initListener();
    }

    private void initVariables() {
        appSessionManager = new AppSessionManager(this);
        HashMap<String, String> user = appSessionManager.getUserDetails();
        userID = user.get("userid");
        checkInternetConnection = new CheckInternetConnection();



        Intent intent = getIntent();


    }

    private void initListener() {

    }

    private void initView() {
        dialog = new MaterialDialog.Builder(this)
                .title(getResources().getString(R.string.loading))
                .content(getResources().getString(R.string.pleaseWait))
                .progress(true, 0)
                .cancelable(false)
                .build();

        webViewPayment = findViewById(R.id.webViewPayment);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }

        Toolbar toolbar = findViewById(R.id.toolbar_ecoCart);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Confirm Payment");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        getAmount = getIntent().getStringExtra("amount");
        getCoupon = getIntent().getStringExtra("coupon");

        // Only a non-empty amount starts the gateway request; otherwise the WebView is never
        // loaded.
        if (!getAmount.isEmpty()){
            NagadpaymentApiCall(getAmount);
        }


    }



    /**
     * JavaScript must be on for both the gateway page and the bridge. The clients and the
     * interface are attached before loadUrl so that the first page already goes through them.
     */
    private void initFunc(String weburl) {
        webViewPayment.getSettings().setJavaScriptEnabled(true);
        webViewPayment.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Each page start shows the blocking dialog, and startProgressDialog skips the
                // show when the dialog is already up.
                startProgressDialog();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // The dialog may be dismissed here and again from onProgressChanged at 100;
                // stopProgressDialog checks isShowing, so the second call does nothing.
                stopProgressDialog();
                webViewPayment.setVisibility(View.VISIBLE);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                Toast.makeText(NagadPaymentGatewayActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                stopProgressDialog();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Only the gateway's own pages load here, since a page can call the app through
                // the "Android" interface below.
                Uri gateway = Uri.parse(paymentUrl), page = Uri.parse(url);
                return !(gateway.getScheme().equals(page.getScheme()) && gateway.getAuthority().equals(page.getAuthority()));
            }


        });

        webViewPayment.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress == 100) {
                    stopProgressDialog();
                    webViewPayment.setVisibility(View.VISIBLE);
                }
            }
        });



        // Page scripts reach WebAppInterface as window.Android, and it is given this activity and
        // dialougedismiss as its result callback.
        webViewPayment.addJavascriptInterface(new WebAppInterface(this, NagadPaymentGatewayActivity.this :: dialougedismiss), "Android");

        webViewPayment.loadUrl(weburl);


    }

    /**
     * The dialog is shown before the call is enqueued, and every branch of both callbacks
     * dismisses it again.
     */
    private void NagadpaymentApiCall(String getAmount){


        dialog.show();

        HashMap<String, String> user = appSessionManager.getFreeUserDetails();
        // The header value is the free-user session token prefixed with "bearer ".
        String access_token = "bearer "+user.get("access_token");
        Call<NagadModelClass> call = ApiUtils.getApiService("https://shop-api.example/").getNagadGateway(access_token,getAmount);

        call.enqueue(new Callback<NagadModelClass>() {
            @Override
            public void onResponse(Call<NagadModelClass> call, Response<NagadModelClass> response) {
                // A 200 loads the URL from the body. A 401 clears the free-user session, finishes
                // this screen and opens login. Any other status only shows a toast, and no page is
                // loaded.
                if (response.code() == 200) {
                    paymentUrl = response.body().getUrl();
                    initFunc(paymentUrl);

                }
                else if (response.code() == 401) {
                    appSessionManager.logoutFreeUser();
                    finish();
                    Intent i = new Intent(NagadPaymentGatewayActivity.this, LoginActivity.class);
                    startActivity(i);
                    overridePendingTransition(R.anim.fadein, R.anim.fadeout);
                }
                else {
                    Toast.makeText(NagadPaymentGatewayActivity.this, "No Gateway Found", Toast.LENGTH_SHORT).show();

                }
                dialog.dismiss();


            }

            @Override
            public void onFailure(Call<NagadModelClass> call, Throwable t) {

                // Network errors and responses that cannot be converted end here, leaving the
                // screen without a page.
                Toast.makeText(NagadPaymentGatewayActivity.this,"Error!!",Toast.LENGTH_SHORT).show();
                dialog.dismiss();

            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();


    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        // Open Previous Page
        super.onBackPressed();
        // finish runs after the default back handling, so this screen is closed even if super did
        // not close it.
        finish();
    }

    private void startProgressDialog() {
        if (!dialog.isShowing()) {
            dialog.show();
        }


    }

    private void stopProgressDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void dialougedismiss(String d) {

        if (d.equals("error")) {

            Intent intent = new Intent(this, BaseFreeEcommerceActivity.class);
            intent.putExtra("payment","not");
            intent.putExtra("from","nagadPayment");
            intent.putExtra("coupons",getCoupon);
            intent.putExtra("amount",getAmount);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();

        }
        else
        {
            Intent intent = new Intent(this, BaseFreeEcommerceActivity.class);
            intent.putExtra("payment",d);
            intent.putExtra("from","nagadPayment");
            intent.putExtra("coupons",getCoupon);
            intent.putExtra("amount",getAmount);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }

    }
}
