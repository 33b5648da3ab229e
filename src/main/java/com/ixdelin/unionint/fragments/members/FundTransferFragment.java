/*
 * Lets a user send funds: pick a transfer method, pick a receiver through SearchUserActivity,
 * enter an amount and comment, and submit. onCreateView loads the enabled methods into the
 * spinner. Each selection clears the receiver and fetches the balance, permission, minimum and
 * charge for that method. Submit checks the amount against the minimum and that a receiver is set
 * before posting the transfer, and a successful transfer finishes the host activity. fundOpt and
 * fundOptIds are parallel lists indexed by spinner position. receiverId comes from the search
 * result, and transferMinimum and transferCharge come from the last info response.
 */
package com.ixdelin.unionint.fragments.members;

import android.app.Activity;
import android.content.Intent;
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
import com.ixdelin.unionint.activity.SearchUserActivity;
import com.ixdelin.unionint.helpers.CheckInternetConnection;
import com.ixdelin.unionint.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FundTransferFragment extends Fragment implements View.OnClickListener {

    View mView;

    AppSessionManager appSessionManager;
    CheckInternetConnection checkInternetConnection;

    @BindView(R.id.tv_FundTransferOption_SendTo)
    TextView textViewSendTo;
    @BindView(R.id.tv_FundTransferOption_Balance)
    TextView textViewBalance;
    @BindView(R.id.spnr_FundTransferOption)
    Spinner spinnerOptions;
    @BindView(R.id.lnr_FundTransferOption_SubmitSection)
    LinearLayout linearLayoutSubmitSec;
    @BindView(R.id.et_FundTransferOption_Amount)
    EditText editTextAmount;
    @BindView(R.id.et_FundTransferOption_Comments)
    EditText editTextComments;
    @BindView(R.id.btn_FundTransferOption_Submit)
    Button buttonSubmit;

    /**
     * Both stay 0 until an info response with permission 1 arrives, and keep their last values
     * when a later method returns permission 0.
     */
    int transferMinimum = 0;
    int transferCharge = 0;

    /**
     * Parallel lists: index i of fundOpt is the label shown in the spinner and index i of
     * fundOptIds is that method's id, so a spinner position maps directly to an id.
     */
    private List<String> fundOpt = new ArrayList<>();
    private List<String> fundOptIds = new ArrayList<>();

    /**
     * Null until a receiver is chosen, and reset to empty whenever the method changes.
     */
    String receiverId;

    public FundTransferFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_fund_transfer, container, false);
        ButterKnife.bind(this, mView);
        appSessionManager = new AppSessionManager(getActivity());
        checkInternetConnection = new CheckInternetConnection();
        loadPaymentMethodOptions();
        spinnerOptions.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A receiver found for one method is dropped when the method changes, because the
                // search is opened with the selected method's position.
                textViewSendTo.setText("");
                receiverId = "";
                // The selected position indexes fundOptIds, which lines up with the spinner
                // because both lists are filled together.
                loadInitialInfo(fundOptIds.get(spinnerOptions.getSelectedItemPosition()));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        textViewSendTo.setOnClickListener(this);
        buttonSubmit.setOnClickListener(this);
        return mView;
    }

    private void loadPaymentMethodOptions() {
        // Without a connection the spinner gets no adapter and only a Snackbar is shown.
        if (checkInternetConnection.isInternetAvailable(getActivity())) {
            ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"))
                    .getFundTransferMethods().enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    if (!isAdded()) return;
                    if (response.isSuccessful()) {
                        // Expects a "forms" array in the body; when it is empty the spinner is
                        // left as it was.
                        JsonArray methods = response.body().get("forms").getAsJsonArray();
                        if (methods.size() > 0) {
                            // Both lists are cleared together so their indexes stay aligned after
                            // a reload.
                            fundOpt.clear();
                            fundOptIds.clear();
                            for (int i = 0; i < methods.size(); i++) {
                                JsonObject object = methods.get(i).getAsJsonObject();
                                // Only methods whose "on" value is the string "1" are listed; all
                                // others are skipped in both lists.
                                if (object.get("on").getAsString().equals("1")) {
                                    // Underscores become spaces for display only, e.g. "A_B" shows
                                    // as "A B"; the id list keeps the raw id.
                                    fundOpt.add(object.get("Name").getAsString().replace("_", " "));
                                    fundOptIds.add(object.get("id").getAsString());
                                }
                                // The adapter is replaced on each pass of the loop, so the spinner
                                // ends up with the complete filtered list after the last element.
                                spinnerOptions.setAdapter(new ArrayAdapter<>(getActivity(),
                                        android.R.layout.simple_spinner_dropdown_item, fundOpt));
                            }
                        }
                    } else {
                        Log.e("FUND_TRANSFER_OPT", "Error :" + response.code());
                        Toast.makeText(getActivity(), "Error!", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    if (!isAdded()) return;
                    Log.e("FUND_TRANSFER_OPT", "Error : " + "FUND TRANSFER METHODS");
                    Toast.makeText(getActivity(), "Error!", Toast.LENGTH_SHORT).show();
                }
            });
        } else
            Snackbar.make(getActivity().getWindow().getDecorView().getRootView(), "(*_*) Internet connection problem!", Snackbar.LENGTH_SHORT).show();
    }

    private void loadInitialInfo(String fundOptId) {
        // Without a connection no info is fetched, and the submit section keeps its previous
        // visibility and values.
        if (checkInternetConnection.isInternetAvailable(getActivity())) {
            MaterialDialog materialDialog = new MaterialDialog.Builder(getActivity())
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();
            // Asks for the info of one method for the session's userid.
            ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"))
                    .getFundTransferInfo(appSessionManager.getUserDetails().get("userid"),
                            fundOptId
                    ).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    if (!isAdded()) return;
                    if (response.isSuccessful()) {
                        if (response.body().get("error").getAsInt() == 0) {
                            textViewBalance.setText("Balance: " + response.body().get("balance").getAsString());
                            // Permission 0 hides the submit section, 1 shows it and loads the
                            // minimum and charge, and any other value leaves both as they were.
                            int permission = response.body().get("permission").getAsInt();
                            if (permission == 0) {
                                linearLayoutSubmitSec.setVisibility(View.GONE);
                            } else if (permission == 1) {
                                linearLayoutSubmitSec.setVisibility(View.VISIBLE);
                                transferMinimum = response.body().get("minimum").getAsInt();
                                transferCharge = response.body().get("charge").getAsInt();
                            }
                        } else {
                            // On a non-zero error code the server's error_report text is shown as
                            // is.
                            Toast.makeText(getActivity(),
                                    response.body().get("error_report").getAsString(),
                                    Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Log.e("FUND_TRANSFER", "Error :" + response.code());
                        Toast.makeText(getActivity(), "Error!", Toast.LENGTH_SHORT).show();
                    }
                    // Closes the dialog on both the success and the HTTP error path.
                    materialDialog.dismiss();
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    if (!isAdded()) return;
                    materialDialog.dismiss();
                    Log.d("FUND_TRANSFER", "onFailure: " + t.getMessage());
                    Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                }
            });
        } else
            Snackbar.make(this.getView(), "(*_*) Internet connection problem!", Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_FundTransferOption_Submit:
                String amount = editTextAmount.getText().toString().trim();
                String comment = editTextComments.getText().toString().trim();
                // An empty amount is ignored without any message.
                if (amount.length() > 0) {
                    // The amount is compared as a decimal against the integer minimum, e.g.
                    // minimum 100 accepts "150" but rejects "50". The same minimum message appears
                    // when no receiver has been chosen.
                    if (Double.valueOf(amount) >= transferMinimum && receiverId != null
                            && receiverId.length() > 0) {
                        submitAmount(amount, comment);
                    } else {
                        editTextAmount.setError("Minimum transfer " + transferMinimum);
                        editTextAmount.requestFocus();
                    }
                }
                break;
            case R.id.tv_FundTransferOption_SendTo:
                Intent intent = new Intent(getActivity(), SearchUserActivity.class);
                // FUNDTYPE carries the spinner position plus one as text, e.g. position 0 sends
                // "1"; it is not the method id from fundOptIds.
                intent.putExtra("FUNDTYPE", "" + (spinnerOptions.getSelectedItemPosition() + 1));
                // Request code 420 is what onActivityResult matches to take the chosen receiver.
                startActivityForResult(intent, 420);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request 420 changes the receiver; a cancelled search keeps the
        // previous one.
        if (requestCode==420 && resultCode== Activity.RESULT_OK){
            // The id is stored for the submit check and request, while the name is only displayed.
            receiverId = data.getStringExtra("id");
            textViewSendTo.setText(data.getStringExtra("name"));
        }
    }

    private void submitAmount(String amount, String comment) {
        // Without a connection nothing is sent and the form stays as filled in.
        if (checkInternetConnection.isInternetAvailable(getActivity())) {
            MaterialDialog materialDialog = new MaterialDialog.Builder(getActivity())
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();
            // Sends the session credentials with the method id at the current spinner position, so
            // the method must not change between selecting a receiver and submitting.
            ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL")).
                    submitFundTransfer(appSessionManager.getUserDetails().get("UserName"),
                            appSessionManager.getUserDetails().get("UserPass"),
                            appSessionManager.getUserDetails().get("UserCategory"),
                            fundOptIds.get(spinnerOptions.getSelectedItemPosition()),
                            receiverId,
                            amount,
                            "" + transferCharge,
                            comment
                    ).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    if (!isAdded()) return;
                    if (response.isSuccessful()) {
                        // On error code 0 the server's error_report text is shown as the success
                        // message before the activity is finished.
                        if (response.body().get("error").getAsInt() == 0) {
                            Toast.makeText(getActivity(),
                                    response.body().get("error_report").getAsString(),
                                    Toast.LENGTH_SHORT).show();
                            // Finishing the host activity closes this screen; the dialog is
                            // dismissed after this call.
                            getActivity().finish();
                        } else {
                            Toast.makeText(getActivity(),
                                    response.body().get("error_report").getAsString(),
                                    Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Log.e("SUBMIT_FUND", "Error :" + response.code());
                        Toast.makeText(getActivity(), "Error!", Toast.LENGTH_SHORT).show();
                    }
                    // Closes the dialog on every path through onResponse.
                    materialDialog.dismiss();
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    if (!isAdded()) return;
                    materialDialog.dismiss();
                    Log.d("SUBMIT_FUND", "onFailure: " + t.getMessage());
                    Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                }
            });
        } else
            Snackbar.make(this.getView(), "(*_*) Internet connection problem!", Snackbar.LENGTH_SHORT).show();
    }
}
