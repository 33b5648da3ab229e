/*
 * Shows a fund balance and lets the user send an amount as a fund transfer. When the view is
 * created, getOwnFundInfo fetches the title, balance and minimum for the session's "userid" and
 * puts them on screen. Pressing submit checks that the amount field is not blank, opens a
 * confirmation popup, and only the popup's confirm text calls submitWonTransfer, which posts the
 * session's user name, password and category with the amount. Both requests show a progress dialog
 * that cannot be cancelled, go to a fixed base URL through ApiUtils, and return early from their
 * callbacks once the fragment is no longer added.
 */
package com.ixdelin.unionint.fragments;

import android.app.AlertDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.JsonObject;
import com.ixdelin.unionint.Networks.ApiUtil.ApiUtils;
import com.ixdelin.unionint.R;
import com.ixdelin.unionint.helpers.CheckInternetConnection;
import com.ixdelin.unionint.model.OwnFundInfo;
import com.ixdelin.unionint.store.AppSessionManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements View.OnClickListener itself so the submit button can be routed into onClick by its
 * id.
 */
public class WonFundTransferFragment extends Fragment implements View.OnClickListener {

    /**
     * The four view fields are filled by ButterKnife.bind in onCreateView and stay null until
     * then.
     */
    @BindView(R.id.et_WonFundTransfer_Amount)
    EditText editTextAmount;
    @BindView(R.id.btn_WonFundTransfer_Submit)
    Button buttonSubmit;
    @BindView(R.id.ownFundBalance)
    TextView ownFundBalance;
    @BindView(R.id.ownFundTitle)
    TextView ownFundTitle;


    private View mView;
    AppSessionManager appSessionManager;
    CheckInternetConnection checkInternetConnection;
    /**
     * Starts at 0 and is replaced only when the fund-info response reports error 0.
     */
    private int minimumBalance = 0;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        mView = inflater.inflate(R.layout.fragment_won_fund_transfer, container, false);

        appSessionManager = new AppSessionManager(getActivity());
        checkInternetConnection = new CheckInternetConnection();


        // Must run after inflation and before setOnClickListener, because buttonSubmit is null
        // until it is bound.
        ButterKnife.bind(this, mView);

        // Runs on every onCreateView, so coming back to this fragment fetches the balance again.
        getOwnFundInfo();


        buttonSubmit.setOnClickListener(this);

        return mView;
    }


    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.btn_WonFundTransfer_Submit:
                // The text is trimmed, so "   " counts as blank. Only emptiness is checked here,
                // and the trimmed text goes on to the popup and the request as typed.
                String amount = editTextAmount.getText().toString().trim();

                if (amount.length() > 0) {

                    showConfirmationPopup(amount);

                } else {
                    editTextAmount.setError("Blank!");
                }


                break;

        }


    }


    /**
     * Builds the popup from a custom layout. The close image only dismisses it. The confirm text
     * starts the request and then dismisses it, so the progress dialog opened by submitWonTransfer
     * shows once the popup is gone.
     */
    private void showConfirmationPopup(String wonAmount) {


        final AlertDialog popupConfirmation = new AlertDialog.Builder(getActivity()).create();
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view_layout = inflater.inflate(R.layout.popup_wontransfer_confirmation, null);


        ImageView closeButton = (ImageView) view_layout.findViewById(R.id.img_popup_WonTransfer_close);
        TextView confirmText = (TextView) view_layout.findViewById(R.id.txt_popup_WonTransfer_Confirm);


        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                popupConfirmation.dismiss();

            }
        });


        confirmText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                submitWonTransfer(wonAmount);

                popupConfirmation.dismiss();

            }
        });


        // With cancelable set to false, back or an outside tap does not close the popup, so the
        // user has to choose close or confirm.
        popupConfirmation.setCancelable(false);
        popupConfirmation.setView(view_layout);
        popupConfirmation.show();
    }


    private void submitWonTransfer(String wonAmount) {


        // When there is no connection, the snackbar is anchored on getView(). That view is
        // attached by the time a confirm tap can happen.
        if (checkInternetConnection.isInternetAvailable(getActivity())) {


            // progress(true, 0) makes the bar indeterminate. cancelable(false) keeps the dialog up
            // until a callback dismisses it.
            final MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();


            // The credentials come from the session's user-details map under "UserName",
            // "UserPass" and "UserCategory", and the amount is passed as a string.
            ApiUtils.getApiService("https://portal.example/private/")
                    .submitWonTransfer(
                            appSessionManager.getUserDetails().get("UserName"),
                            appSessionManager.getUserDetails().get("UserPass"),
                            appSessionManager.getUserDetails().get("UserCategory"),
                            wonAmount
                    ).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    // Callbacks can arrive after the fragment is detached, when getActivity()
                    // would be null, so nothing touches the UI in that case.
                    if (!isAdded()) return;


                    if (response.isSuccessful()) {

                        // A JSON "error" of 0 means success. For example,
                        // {"error":0,"error_report":"Done"} clears the field and shows "Done",
                        // while a non-zero error shows "Error! " followed by the report.
                        if (response.body().get("error").getAsInt() == 0) {

                            // The field is cleared only on success, so after a failure the same
                            // amount is still there to resend.
                            editTextAmount.setText("");

                            Toast.makeText(getActivity(), response.body().get("error_report").getAsString(), Toast.LENGTH_SHORT).show();


                        } else {

                            Toast.makeText(getActivity(), "Error! " + response.body().get("error_report").getAsString(), Toast.LENGTH_SHORT).show();

                        }


                    } else {
                        // A non-2xx HTTP status is logged with its code and never reaches the JSON
                        // checks.
                        Log.e("WON_TRANSFER", "Error :" + response.code());
                        Toast.makeText(getActivity(), "Error!", Toast.LENGTH_SHORT).show();
                    }

                    // Dismissed after both the success and failure branches of an HTTP response.
                    dialog.dismiss();


                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    if (!isAdded()) return;
                    dialog.dismiss();
                    Log.d("WON_TRANSFER", "onFailure: " + t.getMessage());
                    Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                }
            });


        } else {

            Snackbar.make(getView(), "(*_*) Internet connection problem!", Snackbar.LENGTH_SHORT).show();

        }


    }


    /**
     * Asks for the fund info with the session's "userid" key, not the user name and password that
     * submitWonTransfer sends.
     */
    private void getOwnFundInfo() {


        if (checkInternetConnection.isInternetAvailable(getActivity())) {


            final MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();


            ApiUtils.getApiService("https://portal.example/private/")
                    .getOwnFundInfo(
                            appSessionManager.getUserDetails().get("userid")
                    ).enqueue(new Callback<OwnFundInfo>() {
                @Override
                public void onResponse(Call<OwnFundInfo> call, Response<OwnFundInfo> response) {
                    if (!isAdded()) return;


                    if (response.isSuccessful()) {

                        // An error of 0 fills the title and balance and stores the minimum. Any
                        // other value shows the server's error report and leaves all three
                        // unchanged.
                        if (response.body().getError() == 0) {

                            ownFundTitle.setText(response.body().getTitle());

                            // A balance of 500 is shown as "Remaining balance: 500".
                            ownFundBalance.setText("Remaining balance: " + response.body().getBalance());

                            minimumBalance = response.body().getMinimum();


                        } else {

                            Toast.makeText(getActivity(), "Error! " + response.body().getErrorReport(), Toast.LENGTH_SHORT).show();

                        }


                    } else {
                        Log.e("WON_TRANSFER", "Error :" + response.code());
                        Toast.makeText(getActivity(), "Error!", Toast.LENGTH_SHORT).show();
                    }

                    dialog.dismiss();


                }

                @Override
                public void onFailure(Call<OwnFundInfo> call, Throwable t) {
                    if (!isAdded()) return;
                    dialog.dismiss();
                    Log.d("WON_TRANSFER", "onFailure: " + t.getMessage());
                    Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                }
            });


        } else {

            // Runs from onCreateView, where the fragment's view has no parent yet, so the
            // screen's content holds the snackbar.
            Snackbar.make(getActivity().findViewById(android.R.id.content), "(*_*) Internet connection problem!", Snackbar.LENGTH_SHORT).show();

        }


    }
}
