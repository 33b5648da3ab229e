/*
 * Lets a member pick a payment method from a server-supplied list and submit account details for
 * it. onCreateView binds the views, then loadPaymentMethod fetches the methods for the session's
 * user id. It keeps those whose Type is not "2" in paymentArr and fills the spinner with their
 * names after a "Please Select" row. Choosing a row calls loadView, which shows and prefills the
 * mobile or bank form for that entry and records its ID in selectedID. The submit buttons go
 * through onClick, which checks field lengths before submitPayment sends selectedID with the
 * entered details and the stored credentials.
 */
package com.ixdelin.unionint.fragments.members;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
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

public class PaymentFragment extends Fragment implements View.OnClickListener {

    @BindView(R.id.spnr_paymentMethod)
    Spinner spinnerPaymentMethod;

    @BindView(R.id.lnr_MobilePaymentModule)
    LinearLayout linearLayoutMobilePaymentModul;

    @BindView(R.id.lnr_bankPaymentModule)
    LinearLayout linearLayoutBankPaymentModule;

    @BindView(R.id.et_MobileAccountNo)
    EditText editTextMobileAccNo;

    @BindView(R.id.btn_MobileAccountSubmit)
    Button buttonMobileAccSubmitl;

    @BindView(R.id.et_BankAccountPayment_HolderName)
    EditText editTextBankHolderName;

    @BindView(R.id.et_BankAccountPayment_BankName)
    EditText editTextBankName;

    @BindView(R.id.et_BankAccountPayment_AccountNumber)
    EditText editTextBankAccountNumber;

    @BindView(R.id.btn_BankAccountPayment_Submit)
    Button buttonSubmitBankPayment;

    View mView;
    AppSessionManager appSessionManager;
    CheckInternetConnection checkInternetConnection;

    /**
     * Spinner labels: index 0 is the "Please Select" placeholder, and index i+1 is the Method of
     * paymentArr entry i.
     */
    List<String> paymentMtdList = new ArrayList<>();
    /**
     * Kept payment entries in spinner order, offset by one from paymentMtdList. It stays null
     * until the first successful load.
     */
    JsonArray paymentArr;
    /**
     * ID of the method whose form was last shown; it is sent with every submit and reset to empty
     * when the placeholder row is chosen.
     */
    String selectedID = "";

    public PaymentFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_payment2, container, false);
        ButterKnife.bind(this, mView);
        this.appSessionManager = new AppSessionManager(getActivity());
        this.checkInternetConnection = new CheckInternetConnection();

        // The request runs asynchronously, so the listeners below are attached before the spinner
        // has any items.
        loadPaymentMethod();

        spinnerPaymentMethod.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Subtracting one skips the placeholder. Row 0 becomes -1, which hides both forms,
                // and row 3 becomes paymentArr index 2.
                loadView(spinnerPaymentMethod.getSelectedItemPosition() - 1);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Both buttons share this fragment as their listener, and onClick tells them apart by view
        // id.
        buttonMobileAccSubmitl.setOnClickListener(this);
        buttonSubmitBankPayment.setOnClickListener(this);
        return mView;

    }

    private void loadPaymentMethod() {
        if (checkInternetConnection.isInternetAvailable(getActivity())) {

            final MaterialDialog progress = new MaterialDialog.Builder(getActivity())
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();
            // The method list is requested with the stored "userid", while the submit call sends
            // user name, password and category instead.
            ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL")).getPaymentMethod(
                    appSessionManager.getUserDetails().get("userid")).enqueue(new Callback<JsonObject>() {
                @SuppressLint("LongLogTag")
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    // Returns early if the fragment was detached while the request was in flight,
                    // because getActivity() would then give the spinner adapter and toasts no
                    // context.
                    if (!isAdded()) return;
                    if (response.isSuccessful()) {
                        // On error 0 the payments array is read; any other value shows the
                        // server's error_report text.
                        if (response.body().get("error").getAsInt() == 0) {
                            JsonArray payments = response.body().get("payments").getAsJsonArray();
                            // keeps only the listed methods so spinner positions match paymentArr
                            paymentArr = new JsonArray();
                            // Both lists are rebuilt from scratch on every successful load, so a
                            // retry does not duplicate entries.
                            paymentMtdList.clear();
                            // With an empty array the spinner gets no new adapter and keeps its
                            // earlier items, if it had any.
                            if (payments.size() > 0) {
                                paymentMtdList.add("Please Select");
                                for (int i = 0; i < payments.size(); i++) {
                                    JsonObject tmpObj = payments.get(i).getAsJsonObject();
                                    // methods of type "2" are not offered here
                                    if (!tmpObj.get("Type").getAsString().equals("2")) {
                                        paymentArr.add(tmpObj);
                                        paymentMtdList.add(tmpObj.get("Method").getAsString());
                                    }

                                }
                                // The adapter is created only after the placeholder was added
                                // first, so row 0 is always "Please Select".
                                spinnerPaymentMethod.setAdapter(new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_dropdown_item, paymentMtdList));
                            }


                        } else {
                            Toast.makeText(getActivity(), response.body().get("error_report").getAsString(), Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        // For a non-2xx status the code is logged and a generic toast is shown;
                        // the spinner is left as it was.
                        Log.e("PAYMENT_METHOD", "Error :" + response.code());
                        Toast.makeText(getActivity(), "Error!", Toast.LENGTH_SHORT).show();
                    }
                    progress.dismiss();
                }

                @SuppressLint("LongLogTag")
                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    if (!isAdded()) return;
                    // The dialog is closed before the message, since no response callback will
                    // follow.
                    progress.dismiss();
                    Log.d("PAYMENT_METHOD", "onFailure: " + t.getMessage());
                    Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            // Without a connection, an indefinite snackbar offers RETRY, which runs this method
            // again. The connectivity check is repeated on each tap.
            Snackbar snackbar = Snackbar.make(getActivity().getWindow().getDecorView().getRootView(),
                    "No internet connection!", Snackbar.LENGTH_INDEFINITE)
                    .setAction("RETRY", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            loadPaymentMethod();
                        }
                    });
            // Red action text and yellow message text. The message TextView is found through the
            // Material library's snackbar_text id.
            snackbar.setActionTextColor(Color.RED);
            View snackbarView = snackbar.getView();
            TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
            textView.setTextColor(Color.YELLOW);
            snackbar.show();
        }
    }

    /**
     * Takes a paymentArr index, which is the spinner row minus one. Type "0" shows the mobile form
     * prefilled from acc, and Type "1" shows the bank form prefilled from accname, bank and acc.
     * Any other Type leaves both forms and selectedID as they were.
     */
    private void loadView(int selectedPosition) {
        if (selectedPosition >= 0) {
            JsonObject obj = paymentArr.get(selectedPosition).getAsJsonObject();
            String typeID = obj.get("Type").getAsString();
            if (typeID.equals("0")) {
                linearLayoutMobilePaymentModul.setVisibility(View.VISIBLE);
                linearLayoutBankPaymentModule.setVisibility(View.GONE);
                // selectedID is set only together with showing a form, so it matches the method
                // whose details are on screen.
                selectedID = obj.get("ID").getAsString();
                editTextMobileAccNo.setText(obj.get("acc").getAsString());
            } else if (typeID.equals("1")) {
                linearLayoutMobilePaymentModul.setVisibility(View.GONE);
                linearLayoutBankPaymentModule.setVisibility(View.VISIBLE);
                selectedID = obj.get("ID").getAsString();
                editTextBankHolderName.setText(obj.get("accname").getAsString());
                editTextBankName.setText(obj.get("bank").getAsString());
                editTextBankAccountNumber.setText(obj.get("acc").getAsString());
            }
        } else {
            linearLayoutMobilePaymentModul.setVisibility(View.GONE);
            linearLayoutBankPaymentModule.setVisibility(View.GONE);
            selectedID = "";
        }

    }

    @Override
    public void onClick(View v) {
        // Validation checks trimmed lengths only, and a toast names the first field that fails.
        switch (v.getId()) {

            case R.id.btn_BankAccountPayment_Submit:
                String bankHolderName = editTextBankHolderName.getText().toString().trim();
                String bankNamee = editTextBankName.getText().toString().trim();
                String bankAccountNumber = editTextBankAccountNumber.getText().toString().trim();
                // The bank form needs a holder name and bank name of at least 3 characters each
                // and an account number of at least 6, checked in that order. For example, "Al"
                // fails on the holder name even when the other fields are valid.
                if (bankHolderName.length() > 2) {
                    if (bankNamee.length() > 2) {
                        if (bankAccountNumber.length() > 5) {
                            submitPayment(bankHolderName, bankNamee, bankAccountNumber);
                        } else {
                            Toast.makeText(getActivity(), "Bank Account Number Not Valid.", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(getActivity(), "Bank Name Field Not Valid.", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getActivity(), "Bank Holder Name Field Not Valid.", Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.btn_MobileAccountSubmit:
                String mobileNoo = editTextMobileAccNo.getText().toString().trim();
                // Needs at least 10 characters after trimming. The number is then sent as the
                // account number, with empty holder and bank names.
                if (mobileNoo.length() > 9) {
                    submitPayment("", "", mobileNoo);
                } else {
                    Toast.makeText(getActivity(), "Please enter a valid number.", Toast.LENGTH_SHORT).show();
                }
                break;
        }

    }

    @SuppressLint("LongLogTag")
    private void submitPayment(String holderName, String bankName, String accountNumber) {

        if (checkInternetConnection.isInternetAvailable(getActivity())) {
            final MaterialDialog progress = new MaterialDialog.Builder(getActivity())
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();
            ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL")).submitOnlinePayment(
                    appSessionManager.getUserDetails().get("UserName"),
                    appSessionManager.getUserDetails().get("UserPass"),
                    appSessionManager.getUserDetails().get("UserCategory"),
                    selectedID, holderName, bankName, accountNumber).enqueue(new Callback<JsonObject>() {
                @SuppressLint("LongLogTag")
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    // Skips all UI work once the fragment is detached, because the toasts and
                    // spinner below need an attached activity.
                    if (!isAdded()) return;
                    if (response.isSuccessful()) {
                        if (response.body().get("error").getAsInt() == 0) {
                            Toast.makeText(getActivity(), "Success!", Toast.LENGTH_SHORT).show();
                            // Moving to row 0 makes the selection listener call loadView(-1),
                            // which hides the forms and clears selectedID.
                            spinnerPaymentMethod.setSelection(0);
                        } else {
                            Toast.makeText(getActivity(), response.body().get("error_report").getAsString(), Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        // For a non-2xx status the code is logged and a generic toast is shown;
                        // the form stays filled so the user can try again.
                        Log.e("PAYMENT_METHOD", "Error :" + response.code());
                        Toast.makeText(getActivity(), "Error!", Toast.LENGTH_SHORT).show();
                    }
                    progress.dismiss();
                }

                @SuppressLint("LongLogTag")
                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    if (!isAdded()) return;
                    progress.dismiss();
                    Log.d("PAYMENT_SUBMIT", "onFailure: " + t.getMessage());
                    Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            // Anchored to the fragment's own view here, unlike the root-view snackbar in
            // loadPaymentMethod.
            Snackbar.make(getView(), "(*_*) Internet connection problem!", Snackbar.LENGTH_SHORT).show();
        }
    }
}
