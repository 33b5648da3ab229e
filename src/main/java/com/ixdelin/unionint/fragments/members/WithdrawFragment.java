/*
 * Runs a withdrawal form: creating the view starts two concurrent requests, one for withdrawal
 * settings (balance, minimum, percentage charge, permission) and one for payment methods. The
 * click handlers validate the typed amount against those settings. Calculate shows a two-step
 * percentage deduction for the chosen method, while Confirm opens a dialog whose Confirm button
 * posts the withdrawal with the stored credentials. fullInfoObj and paymentArr are the state
 * shared between the asynchronous callbacks and the click handlers. A successful submission clears
 * the form and reloads the settings.
 */
package com.ixdelin.unionint.fragments.members;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixdelin.unionint.Networks.ApiUtil.ApiUtils;
import com.ixdelin.unionint.R;
import com.ixdelin.unionint.helpers.CheckInternetConnection;
import com.ixdelin.unionint.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WithdrawFragment extends Fragment implements View.OnClickListener {
    View mView;
    /**
     * Body of the last successful withdraw-info response, kept even when its "error" field is
     * non-zero; the click handlers read "minimum" from it and calculateCharge and submitWithdraw
     * read "charge".
     */
    JsonObject fullInfoObj;
    /**
     * Payment methods from the last successful payment-method response. Spinner position p maps to
     * element p-1 because paymentMtdList holds a placeholder at 0; e.g. picking spinner position 2
     * reads paymentArr.get(1).
     */
    JsonArray paymentArr;
    /**
     * Spinner labels, in paymentArr order, preceded by the "Select Option" placeholder; reused
     * across reloads, so it is cleared before refilling.
     */
    List<String> paymentMtdList = new ArrayList<String>();
    CheckInternetConnection checkInternetConnection;

    @BindView(R.id.txt_WithdrawForm_Balance) TextView textViewCurrentBalance;
    @BindView(R.id.lnr_PaymentModule) LinearLayout linearLayoutPaymentModule;
    @BindView(R.id.lnr_CalculationModule) LinearLayout linearLayoutCalculationModule;
    @BindView(R.id.et_WithdrawForm_Amount) EditText editTextAmount;
    @BindView(R.id.spnr_WithdrawForm_PaymentMtd) Spinner spinnerPaymentOption;
    @BindView(R.id.btn_WithdrawForm_Calculate) Button buttonCalculate;
    @BindView(R.id.txt_WithdrawForm_RequestChargeName) TextView textViewRequestChargeName;
    @BindView(R.id.txt_WithdrawForm_SystemChargeName) TextView textViewSystemChargeName;
    @BindView(R.id.txt_WithdrawForm_RequestMoney) TextView textViewRequestMoney;
    @BindView(R.id.txt_WithdrawForm_RequestCharge) TextView textViewRequestCharge;
    @BindView(R.id.txt_WithdrawForm_SystemCharge) TextView textViewSystemCharge;
    @BindView(R.id.txt_WithdrawForm_NetWithdrawAble) TextView textViewNetWithdrawable;
    @BindView(R.id.btn_WithdrawForm_Confirm) Button buttonConfirm;
    @BindView(R.id.btn_WithdrawForm_Cancel) Button buttonCancel;
    AppSessionManager appSessionManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_withdraw, container, false);
        ButterKnife.bind(this,mView);
        appSessionManager = new AppSessionManager(getActivity());
        checkInternetConnection = new CheckInternetConnection();
        // Both requests start only after binding and after appSessionManager exists, because their
        // callbacks write to bound views and the requests read "baseURL" and "userid" from the
        // session. They may complete in either order.
        loadInfoData();
        loadPaymentMethods();
        buttonCalculate.setOnClickListener(this);
        buttonConfirm.setOnClickListener(this);
        buttonCancel.setOnClickListener(this);
        return mView;
    }

    @Override
    public void onClick(View v) {
        // One listener serves the Calculate, Confirm and Cancel buttons, dispatching on the
        // clicked view's id.
        switch (v.getId()){
            case R.id.btn_WithdrawForm_Calculate: {
                // Checks run in this order: empty text, unparsable number, missing settings, below
                // minimum, no method chosen; each failure shows a toast and stops. A break inside
                // the catch or the null check leaves the whole switch, not just the if.
                String amountStr = editTextAmount.getText().toString().trim();
                if (amountStr.length() > 0) {
                    double amount;
                    try {
                        amount = Double.valueOf(amountStr);
                    } catch (NumberFormatException e) {
                        Toast.makeText(getActivity(), "Amount not valid!", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    if (fullInfoObj == null || !fullInfoObj.has("minimum")) {
                        Toast.makeText(getActivity(), "Problem to get information, Please try again!", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    // The minimum is read as an int and compared with the double amount; with a
                    // minimum of 100, "99.5" is rejected and "100" passes.
                    int minimumAmount =fullInfoObj.get("minimum").getAsInt();
                    if (amount < minimumAmount) {
                        Toast.makeText(getActivity(), "Minimum withdraw amount is: " + minimumAmount, Toast.LENGTH_SHORT).show();
                    } else {
                        // Position 0 is the placeholder, so only a real method reaches
                        // calculateCharge, where position-1 indexes paymentArr.
                        if (spinnerPaymentOption.getSelectedItemPosition() > 0){
                            linearLayoutCalculationModule.setVisibility(View.VISIBLE);
                            calculateCharge(spinnerPaymentOption.getSelectedItemPosition(),amount);
                        } else {
                            linearLayoutCalculationModule.setVisibility(View.GONE);
                            Toast.makeText(getActivity(), "Please select a payment option.", Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    Toast.makeText(getActivity(), "Amount not valid!", Toast.LENGTH_SHORT).show();
                }
                break;
            }

            case R.id.btn_WithdrawForm_Confirm: {
                // Same checks as Calculate, but on success the trimmed text itself is passed on
                // rather than the parsed double, so the server receives the amount as typed, e.g.
                // "150.50" rather than "150.5".
                String amountStr =editTextAmount.getText().toString().trim();
                if (amountStr.length() > 0) {
                    double amount;
                    try {
                        amount = Double.valueOf(amountStr);
                    } catch (NumberFormatException e) {
                        Toast.makeText(getActivity(), "Amount not valid!", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    if (fullInfoObj == null || !fullInfoObj.has("minimum")) {
                        Toast.makeText(getActivity(), "Problem to get information, Please try again!", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    int minimumAmount =fullInfoObj.get("minimum").getAsInt();
                    if (amount < minimumAmount) {
                        Toast.makeText(getActivity(), "Minimum withdraw amount is: " + minimumAmount, Toast.LENGTH_SHORT).show();
                    } else {
                        if (spinnerPaymentOption.getSelectedItemPosition() > 0){
                            linearLayoutCalculationModule.setVisibility(View.VISIBLE);
                            showConfirmPopup(spinnerPaymentOption.getSelectedItemPosition(),amountStr);
                        } else {
                            linearLayoutCalculationModule.setVisibility(View.GONE);
                            Toast.makeText(getActivity(), "Please select a payment option.", Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    Toast.makeText(getActivity(), "Amount not valid!", Toast.LENGTH_SHORT).show();
                }
                break;
            }

            // Returns the form to its initial state without reloading any data: empty amount,
            // placeholder selected, calculation panel hidden.
            case R.id.btn_WithdrawForm_Cancel:
                editTextAmount.setText("");
                spinnerPaymentOption.setSelection(0);
                linearLayoutCalculationModule.setVisibility(View.GONE);
                break;
        }
    }

    private void loadInfoData() {
        // Clearing first makes Calculate and Confirm refuse with a toast while this request is in
        // flight or after it fails, instead of acting on stale settings.
        fullInfoObj = null;
        if (checkInternetConnection.isInternetAvailable(getActivity())) {
            final MaterialDialog progressDialog = new MaterialDialog.Builder(getActivity())
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0).cancelable(false).show();
            Call<JsonObject> call= ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"))
                    .getWithdrawInfo(appSessionManager.getUserDetails().get("userid"));
            call.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    // Callbacks can arrive after the fragment has been detached, when
                    // getActivity() returns null and the toasts and views below could not be used.
                    if (!isAdded()) return;
                    if (response.isSuccessful()) {
                        int error = response.body().get("error").getAsInt();
                        fullInfoObj =response.body();
                        if(error==0){
                            textViewCurrentBalance.setText("Your Balance: "+ response.body().get("balance").getAsString()+" $");

                            // A "permission" value of 1 disables the Calculate button and shows a
                            // toast.
                            if(response.body().get("permission").getAsInt()==1){
                                buttonCalculate.setEnabled(false);
                                Toast.makeText(getActivity(), "Withrow inactive by Admin!", Toast.LENGTH_SHORT).show();
                            }
                        } else{
                            Toast.makeText(getActivity(), response.body().get("error_report").getAsString(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Log.e("WITHDRAW_FORM","Error :"+ response.code());
                        Toast.makeText(getActivity(), "Error!", Toast.LENGTH_SHORT).show();
                    }
                    // The progress dialog was built non-cancelable, so it stays up until one of
                    // these callbacks dismisses it.
                    progressDialog.dismiss();
                }
                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    if (!isAdded()) return;
                    progressDialog.dismiss();
                    Log.d("WITHDRAW_FORM", "onFailure: "+t.getMessage());
                    Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            // Offline, an indefinite snackbar is shown whose RETRY action calls loadInfoData
            // again. That call re-checks connectivity and either starts the request or shows
            // another snackbar.
            Snackbar snackbar = Snackbar.make(getActivity().getWindow().getDecorView().getRootView(), "No internet connection!", Snackbar.LENGTH_INDEFINITE)
                    .setAction("RETRY", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadInfoData();
                        }
                    });
            snackbar.setActionTextColor(Color.RED);
            View sbView = snackbar.getView();
            TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(Color.YELLOW);
            snackbar.show();
        }

    }

    /**
     * Loads the methods that fill the spinner and paymentArr; offline, it shows only a short
     * snackbar without a retry action.
     */
    private void loadPaymentMethods() {
        if (checkInternetConnection.isInternetAvailable(getActivity())) {
            final MaterialDialog progressDialog = new MaterialDialog.Builder(getActivity())
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0).cancelable(false).show();
            Call<JsonObject> call= ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"))
                    .getPaymentMethod(appSessionManager.getUserDetails().get("userid"));
            call.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    if (!isAdded()) return;
                    if (response.isSuccessful()) {
                        int error = response.body().get("error").getAsInt();
                        if(error==0){
                            paymentArr =response.body().get("payments").getAsJsonArray();
                            // The labels and adapter are rebuilt only when at least one method is
                            // returned; an empty array leaves the spinner's existing entries in
                            // place.
                            if(paymentArr.size()>0){
                                paymentMtdList.clear();
                                paymentMtdList.add("Select Option");
                                for (int i=0;i<paymentArr.size();i++){
                                    JsonObject thisObj =paymentArr.get(i).getAsJsonObject();
                                    paymentMtdList.add(thisObj.get("Method").getAsString());
                                }
                                spinnerPaymentOption.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, paymentMtdList));
                            }
                        } else{
                            Toast.makeText(getActivity(), response.body().get("error_report").getAsString(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Log.e("PAYMENT_METHOD","Error :"+ response.code());
                        Toast.makeText(getActivity(), "Error!", Toast.LENGTH_SHORT).show();
                    }
                    progressDialog.dismiss();
                }
                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    if (!isAdded()) return;
                    progressDialog.dismiss();
                    Log.d("PAYMENT_METHOD", "onFailure: "+t.getMessage());
                    Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            // getView() is still null while onCreateView runs and the inflated view has no parent
            // yet, so use the activity's root view
            Snackbar.make(getActivity().getWindow().getDecorView().getRootView(), "(*_*) Internet connection problem!", Snackbar.LENGTH_SHORT).show();
        }
    }

    /**
     * Applies two percentage deductions in sequence: the general "charge" (a string parsed as
     * double), then the chosen method's "Charge" on what remains. Example: amount 200 with charge
     * 5 gives 200 − 10 = 190; method charge 2 gives 190 − 3.8 = 186.2, which both the
     * system-charge and net views show. Needs position ≥ 1 and both responses loaded.
     */
    private void calculateCharge(int position, double amount){
        double reqWithCharge =Double.valueOf(fullInfoObj.get("charge").getAsString());
        double afterReqCharge =amount-((reqWithCharge*amount)/100);
        textViewRequestChargeName.setText("Withdraw Charge ("+ reqWithCharge+"%)");
        // Shows the amount left after the first charge, not the charge itself. Concatenating with
        // "" formats via Double.toString, so 190 appears as "190.0".
        textViewRequestCharge.setText(""+afterReqCharge);

        JsonObject thisObj =paymentArr.get(position-1).getAsJsonObject();
        double systemWithCharge =thisObj.get("Charge").getAsDouble();
        double afterSystemCharge =afterReqCharge-((systemWithCharge*afterReqCharge)/100);

        textViewSystemChargeName.setText("Payment System Charge ("+systemWithCharge+")");
        textViewRequestMoney.setText(""+amount);
        textViewSystemCharge.setText(""+afterSystemCharge);
        textViewNetWithdrawable.setText(""+afterSystemCharge);
    }

    /**
     * setCancelable(false) keeps back presses and outside taps from closing the dialog. Only
     * Confirm, which hands the same position and amount text to submitWithdraw, or Cancel, which
     * just dismisses, ends it.
     */
    private void showConfirmPopup(final int position, final String withdrawAmount){
        AlertDialog.Builder builder=new AlertDialog.Builder(getActivity());
        builder.setCancelable(false);
        builder.setTitle("Confirmation for Withdraw");
        builder.setMessage("Are you sure to withdraw of you account?");
        builder.setPositiveButton("Confirm", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                submitWithdraw(position,withdrawAmount);
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog alertDialog=builder.create();
        alertDialog.show();
    }

    /**
     * Reads the method's "ID" and "Charge" from paymentArr and the charge string from fullInfoObj,
     * then sends them with the session's user name, password and category. The method charge goes
     * out as Double.toString text, e.g. 2 becomes "2.0", while the withdraw charge and amount keep
     * their original text.
     */
    private void submitWithdraw(int position, String withdrawAmo){
        if (checkInternetConnection.isInternetAvailable(getActivity())) {
            final MaterialDialog progressDialog = new MaterialDialog.Builder(getActivity())
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0).cancelable(false).show();

            JsonObject thisObj =paymentArr.get(position-1).getAsJsonObject();
            String payid = thisObj.get("ID").getAsString();
            double payCharge = thisObj.get("Charge").getAsDouble();
            String withdrawCharge = fullInfoObj.get("charge").getAsString();
            Log.e("RES","payid: "+payid+"// payCharge:"+payCharge+" // withdrawCharge:"+withdrawCharge+
                    " // withdrawAmo:"+withdrawAmo);
            Call<JsonObject> call= ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"))
                    .submitWithdraw(appSessionManager.getUserDetails().get("UserName"),
                            appSessionManager.getUserDetails().get("UserPass"),
                            appSessionManager.getUserDetails().get("UserCategory"),
                            payid, withdrawCharge, withdrawAmo, ""+payCharge);
            call.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    if (!isAdded()) return;
                    if (response.isSuccessful()) {
                        // On success the server's "error_report" text is the toast message. The
                        // form is reset as Cancel does, and loadInfoData re-reads the settings,
                        // including the balance.
                        if(response.body().get("error").getAsInt()==0){
                            Toast.makeText(getActivity(), response.body().get("error_report").getAsString(), Toast.LENGTH_SHORT).show();
                            editTextAmount.setText("");
                            spinnerPaymentOption.setSelection(0);
                            linearLayoutCalculationModule.setVisibility(View.GONE);
                            loadInfoData();
                        } else{
                            Toast.makeText(getActivity(), response.body().get("error_report").getAsString(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Log.e("SUB_WITHDRAW","Error :"+ response.code());
                        Toast.makeText(getActivity(), "Error!", Toast.LENGTH_SHORT).show();
                    }
                    progressDialog.dismiss();
                }
                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    if (!isAdded()) return;
                    progressDialog.dismiss();
                    Log.d("SUB_WITHDRAW", "onFailure: "+t.getMessage());
                    Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            // This is reached only from the confirmation dialog, after onCreateView has returned,
            // so the fragment's own view is used here rather than the activity root used during
            // creation.
            Snackbar.make(getView(), "(*_*) Internet connection problem!", Snackbar.LENGTH_SHORT).show();
        }
    }

}
