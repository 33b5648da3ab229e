/*
 * Android fragment form for withdrawing money to a receiver picked through SearchUserActivity. On
 * view creation it starts two independent server calls: one fills fullInfoObj with the balance,
 * minimum, charge percent, permission and OTP flag, and the other fills paymentArr and the spinner
 * labels. Calculate validates the typed amount against that info and shows a charge breakdown.
 * Confirm validates again and opens a dialog that either submits directly or first fetches a
 * one-time code, checks it in a timed popup, and then submits. A successful submit clears the form
 * and reloads the info so the balance is refreshed.
 */
package com.ixdelin.unionint.fragments.members;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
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

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixdelin.unionint.Networks.ApiUtil.ApiUtils;
import com.ixdelin.unionint.R;
import com.ixdelin.unionint.activity.SearchUserActivity;
import com.ixdelin.unionint.helpers.CheckInternetConnection;
import com.ixdelin.unionint.model.OTPMainModel;
import com.ixdelin.unionint.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registers itself as the click listener for Calculate, Confirm, Cancel and the send-to text, so
 * every tap goes through the single onClick switch.
 */
public class AgentWithdrawFormFragment extends Fragment implements View.OnClickListener {

    /**
     * Root view inflated in onCreateView; the ButterKnife bindings below are resolved against it.
     */
    View mView;

    AppSessionManager appSessionManager;
    CheckInternetConnection checkInternetConnection;

    @BindView(R.id.txt_WithdrawForm_Balance) TextView textViewCurrentBalance;

    /**
     * Tapping this text opens the receiver search. After a result it shows the chosen name, and it
     * carries the error when no receiver is set.
     */
    @BindView(R.id.tv_FundTransferOption_SendTo) TextView textViewSendTo;
    @BindView(R.id.et_WithdrawForm_Amount) EditText editTextAmount;
    @BindView(R.id.btn_WithdrawForm_Calculate) Button buttonCalculate;
    /**
     * Position 0 holds the placeholder entry, so a selected position p maps to paymentArr index p
     * - 1.
     */
    @BindView(R.id.spnr_WithdrawForm_PaymentMtd) Spinner spinnerPaymentOption;

    @BindView(R.id.lnr_PaymentModule) LinearLayout linearLayoutPaymentModule;
    /**
     * Holds the charge breakdown. It is shown only after a validated Calculate or Confirm, and is
     * hidden again by Cancel, a placeholder selection or a successful submit.
     */
    @BindView(R.id.lnr_CalculationModule) LinearLayout linearLayoutCalculationModule;
    @BindView(R.id.txt_WithdrawForm_SystemChargeName) TextView textViewSystemChargeName;
    @BindView(R.id.txt_WithdrawForm_RequestChargeName) TextView textViewRequestChargeName;
    @BindView(R.id.txt_WithdrawForm_NetWithdrawAble) TextView textViewNetWithdrawable;
    @BindView(R.id.txt_WithdrawForm_SystemCharge) TextView textViewSystemCharge;
    @BindView(R.id.txt_WithdrawForm_RequestCharge) TextView textViewRequestCharge;
    @BindView(R.id.txt_WithdrawForm_RequestMoney) TextView textViewRequestMoney;

    @BindView(R.id.btn_WithdrawForm_Confirm) Button buttonConfirm;
    @BindView(R.id.btn_WithdrawForm_Cancel) Button buttonCancel;

    /**
     * Payment methods from the server; each entry is read for its Method label, Charge percent and
     * ID. It stays null until loadPaymentMethods gets an error-free response.
     */
    private JsonArray paymentArr;
    /**
     * Whole withdraw-info response. It is set to null at the start of every loadInfoData, so
     * Calculate and Confirm refuse to work while a reload is in flight. It is kept even when the
     * server reports an error, which is why callers also check for the minimum key.
     */
    private JsonObject fullInfoObj;
    /**
     * Spinner labels: the placeholder followed by one Method per payment entry, in the same order
     * as paymentArr.
     */
    private List<String> paymentMtdList = new ArrayList<>();
    /**
     * Receiver id returned by the search screen. It is empty until a result arrives, and Calculate
     * rejects an empty value.
     */
    private String receiverId = "";

    //Variable for OTP SECTION
    private int isOTPEnable = 2;
    /**
     * Code returned by the OTP request, compared with the number the user types in the popup; it
     * is zero until a code has been received.
     */
    private int tempOTP = 0;
    /**
     * Countdown for the open OTP popup. Each popup replaces it, and onDestroyView cancels the
     * current one so its finish step cannot run after the view is gone.
     */
    private CountDownTimer otpTimer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_agent_withdraw_form, container, false);
        // Binding must happen before any bound view is touched, including inside the load
        // callbacks started just below.
        ButterKnife.bind(this, mView);
        appSessionManager = new AppSessionManager(getActivity());
        checkInternetConnection = new CheckInternetConnection();

        // Both requests are enqueued at once and may complete in either order. Each shows its own
        // non-cancelable progress dialog, which its callback dismisses.
        loadInfoData();
        loadPaymentMethods();

        buttonCalculate.setOnClickListener(this);
        buttonConfirm.setOnClickListener(this);
        buttonCancel.setOnClickListener(this);
        textViewSendTo.setOnClickListener(this);

        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops a running OTP countdown so its onFinish, which finishes the host activity, does
        // not fire after this view is destroyed.
        if (otpTimer != null) otpTimer.cancel();
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_WithdrawForm_Calculate:
                // The amount is re-read from the field on each tap rather than cached, so any edit
                // made after a Calculate is seen by Confirm.
                String strAmount = editTextAmount.getText().toString().trim();
                if (strAmount.length() > 0) {
                    double withdrawAmo;
                    try {
                        // A non-numeric entry ends this case with a toast instead of throwing.
                        withdrawAmo = Double.valueOf(strAmount);
                    } catch (NumberFormatException e) {
                        Toast.makeText(getActivity(), "Amount not valid!", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    // fullInfoObj is null while loadInfoData is running or after it failed. It may
                    // also lack minimum when the server answered with an error.
                    if (fullInfoObj == null || !fullInfoObj.has("minimum")) {
                        Toast.makeText(getActivity(), "Problem to get information, Please try again!", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    // The minimum is read as an int and compared with the double amount. With a
                    // minimum of 500, an amount of 499.5 is refused and 500 passes.
                    int withdrawMinimum = fullInfoObj.get("minimum").getAsInt();

                    if (withdrawAmo >= withdrawMinimum) {

                        // A receiver must have been chosen through the search screen first.
                        // Returning here leaves the error shown on the send-to text.
                        if (!receiverId.equals(null) && receiverId.length() > 0) {
                            // Position 0 is the placeholder, so only a real payment method reaches
                            // calculateCharge.
                            if (spinnerPaymentOption.getSelectedItemPosition() > 0) {
                                linearLayoutCalculationModule.setVisibility(View.VISIBLE);
                                calculateCharge(spinnerPaymentOption.getSelectedItemPosition(), withdrawAmo);
                            } else {
                                linearLayoutCalculationModule.setVisibility(View.GONE);
                                Toast.makeText(getActivity(), "Please select a payment option.", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            textViewSendTo.setError("Agent Field Blank!");
                            return;
                        }
                    } else {
                        Toast.makeText(getActivity(), "Minimum withdraw amount is: " + withdrawMinimum, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getActivity(), "Amount not valid!", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btn_WithdrawForm_Cancel:
                // Clears the amount and the payment choice but keeps the selected receiver.
                editTextAmount.setText("");
                spinnerPaymentOption.setSelection(0);
                linearLayoutCalculationModule.setVisibility(View.GONE);
                break;
            case R.id.btn_WithdrawForm_Confirm:
                String takeAmounnt = editTextAmount.getText().toString().trim();
                if (takeAmounnt.length() > 0) {
                    double withAmo;
                    try {
                        // Confirm repeats Calculate's amount and minimum checks on its own, so the
                        // user need not have pressed Calculate first.
                        withAmo = Double.valueOf(takeAmounnt);
                    } catch (NumberFormatException e) {
                        Toast.makeText(getActivity(), "Amount not valid!", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    if (fullInfoObj == null || !fullInfoObj.has("minimum")) {
                        Toast.makeText(getActivity(), "Problem to get information, Please try again!", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    int mini = fullInfoObj.get("minimum").getAsInt();
                    if (withAmo >= mini) {
                        if (spinnerPaymentOption.getSelectedItemPosition() > 0) {
                            linearLayoutCalculationModule.setVisibility(View.VISIBLE);
                            // The trimmed text, not the parsed number, is passed on and later sent
                            // to the server as typed.
                            showConfirmPopup(spinnerPaymentOption.getSelectedItemPosition(), takeAmounnt);
                        } else {
                            linearLayoutCalculationModule.setVisibility(View.GONE);
                            Toast.makeText(getActivity(), "Please select a payment option.", Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        Toast.makeText(getActivity(), "Minimum withdraw amount is: " + mini, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getActivity(), "Amount not valid!", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_FundTransferOption_SendTo:
                // Request code 420 is matched in onActivityResult; the FUNDTYPE extra is passed
                // through to the search screen.
                Intent i = new Intent(getActivity(), SearchUserActivity.class);
                i.putExtra("FUNDTYPE", "1");
                startActivityForResult(i, 420);
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the search started above updates the receiver; a cancelled
        // search keeps the previous choice.
        if (requestCode == 420 && resultCode == Activity.RESULT_OK) {
            receiverId = data.getStringExtra("id");
            textViewSendTo.setText(data.getStringExtra("name"));
        }
    }

    private void loadInfoData() {

        fullInfoObj = null;

        // When offline, an indefinite snackbar offers a RETRY action that calls this method again.
        if (checkInternetConnection.isInternetAvailable(getActivity())) {

            final MaterialDialog progressDialog = new MaterialDialog.Builder(getActivity())
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();

            // Both the base URL and the user id are read from the stored session details.
            Call call = ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"))
                    .getWithdrawInfo(appSessionManager.getUserDetails().get("userid"));
            call.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    // A callback that arrives after the fragment is detached returns at once,
                    // before touching any view or context.
                    if (!isAdded()) return;

                    if (response.isSuccessful()) {

                        int error = response.body().get("error").getAsInt();
                        // Stored before the error check, so an error response still replaces the
                        // null set at the start of this method.
                        fullInfoObj = response.body();

                        if (error == 0) {
                            textViewCurrentBalance.setText("Your Balance: " + response.body().get("balance").getAsString());

                            // A permission value of 1 disables only the Calculate button.
                            if (response.body().get("permission").getAsInt() == 1) {
                                buttonCalculate.setEnabled(false);
                                Toast.makeText(getActivity(), "Withrow inactive by Admin!", Toast.LENGTH_SHORT).show();
                            }

                            // Server OTP flag: 0 means submit right after confirmation, and 1
                            // means require a code first. Until this line runs the field holds 2,
                            // which the confirmation dialog treats as missing information.
                            isOTPEnable = response.body().get("OTP").getAsInt();

                        } else {
                            Toast.makeText(getActivity(), response.body().get("error_report").getAsString(), Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        Log.e("WITHDRAW_FORM", "Error :" + response.code());
                        Toast.makeText(getActivity(), "Error!", Toast.LENGTH_SHORT).show();
                    }
                    progressDialog.dismiss();
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    if (!isAdded()) return;
                    progressDialog.dismiss();
                    Log.d("WITHDRAW_FORM", "onFailure: " + t.getMessage());
                    Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            Snackbar snackbar = Snackbar.make(getActivity().getWindow().getDecorView().getRootView(), "No internet connection!", Snackbar.LENGTH_INDEFINITE)
                    .setAction("RETRY", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            loadInfoData();
                        }
                    });
            snackbar.setActionTextColor(Color.RED);
            View sbView = snackbar.getView();
            TextView textView = sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(Color.YELLOW);
            snackbar.show();
        }

    }


    /**
     * Fetches payment methods and rebuilds the spinner. Unlike loadInfoData, it offers no retry
     * when offline and only shows a short snackbar.
     */
    private void loadPaymentMethods() {

        if (checkInternetConnection.isInternetAvailable(getActivity())) {

            final MaterialDialog progressDialog = new MaterialDialog.Builder(getActivity())
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();

            Call call = ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"))
                    .getPaymentMethod(appSessionManager.getUserDetails().get("userid"));

            call.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    if (!isAdded()) return;

                    if (response.isSuccessful()) {

                        int error = response.body().get("error").getAsInt();

                        if (error == 0) {

                            // Kept even when empty; the spinner is rebuilt only if at least one
                            // method came back.
                            paymentArr = response.body().get("payments").getAsJsonArray();

                            if (paymentArr.size() > 0) {

                                // Cleared before refilling so a repeat load does not duplicate
                                // entries. The placeholder goes first to keep the p - 1 index
                                // mapping.
                                paymentMtdList.clear();
                                paymentMtdList.add("Select Option");

                                for (int i = 0; i < paymentArr.size(); i++) {
                                    JsonObject obj = paymentArr.get(i).getAsJsonObject();
                                    String mtd = obj.get("Method").getAsString();
                                    paymentMtdList.add(mtd);
                                }
                                spinnerPaymentOption.setAdapter(new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_dropdown_item, paymentMtdList));
                            }

                        } else {
                            Toast.makeText(getActivity(), response.body().get("error_report").getAsString(), Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        Log.e("PAYMENT_METHOD", "Error :" + response.code());
                        Toast.makeText(getActivity(), "Error!", Toast.LENGTH_SHORT).show();
                    }

                    progressDialog.dismiss();

                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    if (!isAdded()) return;
                    progressDialog.dismiss();
                    Log.d("PAYMENT_METHOD", "onFailure: " + t.getMessage());
                    Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                }
            });


        } else {
            Snackbar.make(getActivity().getWindow().getDecorView().getRootView(), "(*_*) Internet connection problem!", Snackbar.LENGTH_SHORT).show();
        }

    }

    /**
     * Computes and shows the breakdown in two stages. The withdraw charge percent from fullInfoObj
     * applies to the full amount, then the selected method's Charge percent applies to what
     * remains. For 1000 with charge 5 and method charge 2, that gives a withdraw charge of 50, 950
     * remaining, a system charge of 19 and 931 net. pos must be at least 1 and fullInfoObj must be
     * loaded; onClick checks both before calling.
     */
    private void calculateCharge(int pos, double wAmo) {


        double withdrawChargePercent = Double.valueOf(fullInfoObj.get("charge").getAsString());
        double withdrawCharge = (withdrawChargePercent * wAmo) / 100;
        double deduction = wAmo - withdrawCharge;
        textViewRequestChargeName.setText("Withdraw Charge (" + withdrawChargePercent + "%)");
        // Values are shown as raw double strings, such as 50.0, without rounding.
        textViewRequestCharge.setText("" + withdrawCharge);

        // Spinner position pos maps to paymentArr index pos - 1 because of the placeholder.
        JsonObject paymentObject = paymentArr.get(pos - 1).getAsJsonObject();

        double paymentChargePercent = paymentObject.get("Charge").getAsDouble();
        // The second percentage is taken of the amount left after the first deduction, not of the
        // requested amount.
        double paymentCharge = (paymentChargePercent * deduction) / 100;
        textViewSystemChargeName.setText("Payment System Charge (" + paymentChargePercent + ")");
        textViewRequestMoney.setText("" + wAmo);
        textViewSystemCharge.setText("" + paymentCharge);
        double netAmount = deduction - paymentCharge;
        textViewNetWithdrawable.setText("" + netAmount);


    }

    /**
     * Shows a non-cancelable yes/no dialog. On Confirm, the OTP flag chooses between submitting
     * directly and requesting a code first. receiverId is read when Confirm is tapped, not when
     * the dialog opens.
     */
    private void showConfirmPopup(final int pos, final String withAmo) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setCancelable(false);
        builder.setTitle("Confirmation for Withdraw");
        builder.setMessage("Are you sure to withdraw of you account?");
        builder.setPositiveButton("Confirm", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                if (isOTPEnable == 0) {
                    submitWithdraw(pos, withAmo,receiverId);
                    dialog.dismiss();
                } else if (isOTPEnable == 1) {
                    transmitOTP(pos, withAmo,receiverId);
                    dialog.dismiss();
                } else {
                    Toast.makeText(getActivity(), "Problem to get information, Please try again!", Toast.LENGTH_SHORT).show();
                    dialog.dismiss();
                }
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Asks the server for a one-time code. On an error-free reply it stores the code in tempOTP,
     * shows the server's message and opens the code popup. Any other error value only closes the
     * progress dialog, with no message and no popup.
     */
    private void transmitOTP(final int pos, final String withDrawAmo, final String agentID) {

        if (checkInternetConnection.isInternetAvailable(getActivity())) {

            final MaterialDialog progressDialog = new MaterialDialog.Builder(getActivity())
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();

            Call<OTPMainModel> call = ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"))
                    .getOTPCode(appSessionManager.getUserDetails().get("userid"), "1");
            call.enqueue(new Callback<OTPMainModel>() {
                @Override
                public void onResponse(Call<OTPMainModel> call, Response<OTPMainModel> response) {
                    if (!isAdded()) return;

                    if (response.isSuccessful()) {
                        if (response.body().getError() == 0) {
                            tempOTP = response.body().getOTP();
                            Toast.makeText(getActivity(), " " + response.body().getErrorReport(), Toast.LENGTH_SHORT).show();
                            popupOTPUI(pos, withDrawAmo, agentID);
                        }
                    } else {
                        Log.e("WON_TRANSFER_OTP", "Error :" + response.code());
                        Toast.makeText(getActivity(), "Error!", Toast.LENGTH_SHORT).show();
                    }

                    progressDialog.dismiss();

                }

                @Override
                public void onFailure(Call<OTPMainModel> call, Throwable t) {
                    if (!isAdded()) return;
                    progressDialog.dismiss();
                    Log.d("WON_TRANSFER_OTP", "onFailure: " + t.getMessage());
                    Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                }
            });

        } else {
            // When offline, this snackbar is anchored to the fragment's own view rather than the
            // window root.
            Snackbar.make(getView(), "(*_*) Internet connection problem!", Snackbar.LENGTH_SHORT).show();
        }


    }

    /**
     * Builds the code-entry dialog and starts a 60-second countdown that shows the remaining whole
     * seconds on each one-second tick. If time runs out, the host activity is finished and the
     * dialog dismissed. A matching code stops the timer first and then submits.
     */
    private void popupOTPUI(final int pos, final String withDrawAmo, final String agentID) {
        final AlertDialog popupConfirmation = new AlertDialog.Builder(getActivity()).create();
        LayoutInflater inflater = getActivity().getLayoutInflater();
        final View dialogView = inflater.inflate(R.layout.popup_otp_confirm_layout, null);

        TextView timerTV = dialogView.findViewById(R.id.tv_popup_otp_timer);
        final EditText codeET = dialogView.findViewById(R.id.et_popup_otp_code);
        TextView confirmTV = dialogView.findViewById(R.id.txt_popup_OTP_Confirm);

        otpTimer = new CountDownTimer(60000, 1000) {
            public void onTick(long millisUntilFinished) {
                timerTV.setText(millisUntilFinished / 1000 + " Sec");
            }

            public void onFinish() {
                getActivity().finish();
                // when timer finished, it will finish the activity automatically
                popupConfirmation.dismiss();
            }
        }.start();

        confirmTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int code;
                try {
                    // Empty or non-numeric input gets the same mismatch error as a wrong code.
                    code = Integer.parseInt(codeET.getText().toString().trim());
                } catch (NumberFormatException e) {
                    codeET.setError("OTP not matched!");
                    return;
                }

                // Compared against the code stored by transmitOTP; nothing is sent to the server
                // until the codes match.
                if (code == tempOTP) {
                    // The timer is cancelled before dismissal so its finish step cannot close the
                    // activity after a correct entry.
                    otpTimer.cancel();
                    popupConfirmation.dismiss();
                    submitWithdraw(pos, withDrawAmo, agentID);
                } else {
                    codeET.setError("OTP not matched!");
                }
            }
        });
        // Non-cancelable, so the dialog closes only through a matching code or the end of the
        // countdown.
        popupConfirmation.setCancelable(false);
        popupConfirmation.setView(dialogView);
        popupConfirmation.show();

    }

    /**
     * Sends the withdraw request with the session credentials, the chosen method's ID and Charge,
     * the withdraw charge from fullInfoObj, the amount text and the receiver id. On success it
     * clears the form, hides the breakdown and reloads the info so the shown balance is refreshed.
     * A server error only shows its report.
     */
    private void submitWithdraw(int pos, String withdrawAmo, String receivedAgentId) {

        if (checkInternetConnection.isInternetAvailable(getActivity())) {

            final MaterialDialog progressDialog = new MaterialDialog.Builder(getActivity())
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();


            // pos comes from the confirmation flow, where it was already checked to be above 0.
            JsonObject paymentObject = paymentArr.get(pos - 1).getAsJsonObject();

            String payid = paymentObject.get("ID").getAsString();

            // The payment charge is sent as a decimal string, so a Charge of 2 goes out as 2.0.
            // The withdraw charge is forwarded as the server sent it.
            double payCharge = paymentObject.get("Charge").getAsDouble();
            String withdrawCharge = fullInfoObj.get("charge").getAsString();

            Log.e("RES", "payid: " + payid + "// payCharge:" + payCharge + " // withdrawCharge:" + withdrawCharge + " // withdrawAmo:" + withdrawAmo);

            Call call = ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"))
                    .submitAgentWithdraw(appSessionManager.getUserDetails().get("UserName"),
                    appSessionManager.getUserDetails().get("UserPass"), appSessionManager.getUserDetails().get("UserCategory"),
                    payid, withdrawCharge, withdrawAmo, "" + payCharge, receivedAgentId);

            call.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    if (!isAdded()) return;

                    if (response.isSuccessful()) {

                        int error = response.body().get("error").getAsInt();

                        if (error == 0) {
                            Toast.makeText(getActivity(), response.body().get("error_report").getAsString(), Toast.LENGTH_SHORT).show();
                            editTextAmount.setText("");
                            spinnerPaymentOption.setSelection(0);
                            linearLayoutCalculationModule.setVisibility(View.GONE);
                            // Reloading first clears fullInfoObj, so Calculate and Confirm wait
                            // until the fresh info arrives.
                            loadInfoData();
                        } else {
                            Toast.makeText(getActivity(), response.body().get("error_report").getAsString(), Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        Log.e("SUB_WITHDRAW", "Error :" + response.code());
                        Toast.makeText(getActivity(), "Error!", Toast.LENGTH_SHORT).show();
                    }
                    progressDialog.dismiss();
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    if (!isAdded()) return;
                    progressDialog.dismiss();
                    Log.d("SUB_WITHDRAW", "onFailure: " + t.getMessage());
                    Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                }
            });

        } else {
            Snackbar.make(getView(), "(*_*) Internet connection problem!", Snackbar.LENGTH_SHORT).show();
        }

    }

}
