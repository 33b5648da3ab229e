/*
 * Runs a sign-up screen with two flows chosen by the "type" intent extra. The value "free" shows a
 * fixed set of inputs and posts them straight to a registration endpoint. Any other value first
 * asks the server which inputs to show, then puts the submit behind a one-time code. In that
 * second flow the button handler validates the form, checks a local Room table that counts
 * attempts per phone number, requests an OTP, shows a timed dialog to type it, and sends the full
 * form only after the code matches. Each network step shows a non-cancelable progress dialog that
 * its callbacks dismiss, and a successful registration opens the login screen.
 */
package com.ixdelin.unionint.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ixdelin.unionint.CommonRoomDatabase.PhoneNumberClass;
import com.ixdelin.unionint.CommonRoomDatabase.PhoneRoomDatabase;
import com.ixdelin.unionint.Networks.ApiUtil.ApiUtils;
import com.ixdelin.unionint.R;
import com.ixdelin.unionint.helpers.CheckInternetConnection;
import com.ixdelin.unionint.model.New.FreeRegistrationModel;
import com.ixdelin.unionint.model.OTPMainModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import r21nomi.com.glrippleview.GLRippleView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * State is split between the bound views, the type and gender strings, the attempt-count scratch
 * list and the pending OTP, which the OTP request writes and the code dialog later reads.
 */
public class RegistrationActivity extends AppCompatActivity {

    /**
     * Text inputs whose trimmed values both submit paths read; ButterKnife fills them in onCreate,
     * so nothing here may be touched before bind runs.
     */
    @BindView(R.id.userNameInput)
    TextInputEditText userNameInput;
    @BindView(R.id.userEmailInput)
    TextInputEditText userEmailInput;
    @BindView(R.id.userPhoneInput)
    TextInputEditText userPhoneInput;
    @BindView(R.id.userReferId)
    TextInputEditText userReferId;
    @BindView(R.id.userFullNameInput)
    TextInputEditText userFullNameInput;
    @BindView(R.id.userPlacementHand)
    TextInputEditText userPlacementHand;
    @BindView(R.id.userPlacementId)
    TextInputEditText userPlacementId;
    @BindView(R.id.userNId)
    TextInputEditText userNid;
    @BindView(R.id.userPassword)
    TextInputEditText userPassword;
    @BindView(R.id.userConPassword)
    TextInputEditText userConPassword;

    /**
     * Layouts wrapping the inputs. Either the "free" branch of onCreate or getVisibleFields sets
     * their visibility, and goRegistration reads it to decide which empty fields to tolerate.
     */
    @BindView(R.id.user)
    TextInputLayout user;
    @BindView(R.id.userfName)
    TextInputLayout userF_name;
    @BindView(R.id.userP)
    TextInputLayout userPass;
    @BindView(R.id.userRp)
    TextInputLayout userRp;
    @BindView(R.id.mail)
    TextInputLayout mail;
    @BindView(R.id.phone)
    TextInputLayout phone;

    /**
     * These four layouts are revealed only by server flags in getVisibleFields; the "free" branch
     * never shows them.
     */
    @BindView(R.id.userRid)
    TextInputLayout userRefId;
    @BindView(R.id.userPId)
    TextInputLayout userPlaId;
    @BindView(R.id.userNid)
    TextInputLayout userNidF;
    @BindView(R.id.userHid)
    TextInputLayout userPHid;

    /**
     * One button serves both flows; its listener picks the flow from type on every click.
     */
    @BindView(R.id.goRegistration)
    Button goRegistration;

    @BindView(R.id.contentRipple)
    GLRippleView rippleBackground;

    /**
     * Each radio button sets gender directly in its own click listener; the group itself is never
     * queried for a checked id.
     */
    @BindView(R.id.rbtnMaleInput)
    RadioButton rbtnMaleInput;
    @BindView(R.id.rbtnFemaleInput)
    RadioButton rbtnFemaleInput;
    @BindView(R.id.genderRadioGroup)
    RadioGroup genderRadioGroup;

    /**
     * gender is sent as it stands in every request, so a form submitted without tapping a radio
     * button sends an empty string. type comes from the intent and stays null when the extra is
     * absent.
     */
    String gender = "", type = "";

    /**
     * Created in onCreate and checked before each request in this class, except getVisibleFields,
     * which makes its own instance.
     */
    CheckInternetConnection internetConnection;
    /**
     * Count written for a phone number the first time it is stored, so a new number starts at 1
     * attempt.
     */
    int count = 1;

    /**
     * Room database fetched once in onCreate; goRegistration calls its DAO directly from the click
     * handler and uses the results at once.
     */
    PhoneRoomDatabase phoneRoomDatabase;
    /**
     * Scratch list filled from the table only while searching for an existing number; it is
     * cleared before each OTP request or refusal so the next search starts empty.
     */
    List<PhoneNumberClass> phoneNumberClasses = new ArrayList<>();

    /**
     * Holds the code from the last successful OTP response, 0 until one arrives; the dialog's
     * confirm button compares the typed number against it.
     */
    private int tempOTP = 0;

    /**
     * Binds views, sets up the toolbar and reveals the inputs for the chosen flow; the click
     * listener is attached last and reads type again on each click.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration);
        ButterKnife.bind(this);

        // From Lollipop on, the window goes full screen; on Android 10 and below the ripple offset
        // is also adjusted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                rippleBackground.setRippleOffset(0.0055f);
            }
        }

        Toolbar toolbar = findViewById(R.id.toolbar_REG);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Registration");
        // The up arrow enabled here is routed to back by onSupportNavigateUp.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        internetConnection = new CheckInternetConnection();
        rippleBackground = (GLRippleView) findViewById(R.id.contentRipple);

        // Must be read before the visibility branch below and before any click, since both depend
        // on it.
        type = getIntent().getStringExtra("type");

        phoneRoomDatabase = PhoneRoomDatabase.getInstance(this);

        rbtnMaleInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gender = "Male";
            }
        });

        rbtnFemaleInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gender = "Female";
            }
        });

        // "free" reveals a fixed set of seven views, and any other non-null value defers to the
        // server. A null type leaves the layout as inflated and makes the button do nothing.
        if (type != null) {
            if (type.equals("free")) {
                user.setVisibility(View.VISIBLE);
                userF_name.setVisibility(View.VISIBLE);
                userPass.setVisibility(View.VISIBLE);
                userRp.setVisibility(View.VISIBLE);
                mail.setVisibility(View.VISIBLE);
                phone.setVisibility(View.VISIBLE);
                genderRadioGroup.setVisibility(View.VISIBLE);
            }else {
                getVisibleFields();
            }
        }

        goRegistration.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (type != null){
                    if (type.equals("free")) {
                        FreeRegistrationApi();
                    } else {
                        goRegistration();
                    }
                }
            }
        });
    }

    /**
     * Cancelable alert that the OTP-flow and field-config callbacks use to report failures.
     */
    void showDialog(String title, String text){
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(text)
                .setCancelable(true)
                .show();
    }

    /**
     * Validates the free form and posts it. Each empty required field gets its own error mark, but
     * the request is sent only when the confirmation is filled and matches the password and user
     * name, phone and full name are all non-empty.
     */
    private void FreeRegistrationApi() {
        String userName = userNameInput.getText().toString().trim();
        String userEmail = userEmailInput.getText().toString().trim();
        String userPhone = userPhoneInput.getText().toString().trim();
        String refer_id = userReferId.getText().toString().trim();
        String full_name = userFullNameInput.getText().toString().trim();
        String placement_hand = userPlacementHand.getText().toString().trim();
        String placementId = userPlacementId.getText().toString().trim();
        String nid = userNid.getText().toString().trim();
        String password = userPassword.getText().toString().trim();
        String ConPassword = userConPassword.getText().toString().trim();

        // Blank optional values are replaced by a single space so later code never sees an empty
        // string for them.
        if (userEmail.isEmpty() || userEmail == null){
            userEmail = " ";
        }
        if (placement_hand.isEmpty() || placement_hand == null){
            placement_hand = " ";
        }
        if (placementId.isEmpty() || placementId == null){
            placementId = " ";
        }
        if (nid.isEmpty() || nid == null){
            nid = " ";
        }
        // The referral id is optional here, unlike in goRegistration, where an empty visible one
        // blocks submission.
        if (refer_id.length() == 0) {
            refer_id = " ";
        }

        if (userName.length() == 0){
            userNameInput.setError("Insert User Name");
        }
        if (userPhone.length() == 0){
            userPhoneInput.setError("Insert Phone number");
        }
        if (full_name.length() == 0){
            userFullNameInput.setError("Insert Full Name");
        }
        if (password.length() == 0){
            userPassword.setError("Insert Password");
        }
        // Example: password "abc" with an empty confirmation only marks the confirmation field;
        // "abc" against "abd" shows the mismatch toast and sends nothing.
        if (ConPassword.length() == 0){
            userConPassword.setError("Insert Confrim Password");
        }else {
            if (!password.equals(ConPassword)){
                Toast.makeText(this, "Password is not match ", Toast.LENGTH_SHORT).show();
            }else if (userName.length() > 0 && userPhone.length() > 0 && full_name.length() > 0) {
                // The connection is checked only after validation passes, so the snackbar never
                // hides field errors.
                if (internetConnection.isInternetAvailable(this)) {
                    MaterialDialog mProgressDialog = new MaterialDialog.Builder(this)
                            .title(getResources().getString(R.string.loading))
                            .content(getResources().getString(R.string.pleaseWait))
                            .progress(true, 0)
                            .cancelable(false)
                            .show();

                    // Only the password, its confirmation, gender, full name, email and phone come
                    // from the form; the remaining arguments are literals.
                    ApiUtils.getApiService("https://api.example/")
                            .freeRegistrationpart2("", "0",
                                    "0", "0",
                                    password, ConPassword, gender,
                                    full_name, userEmail, "0", userPhone)
                            .enqueue(new Callback<FreeRegistrationModel>() {
                                @Override
                                public void onResponse(Call<FreeRegistrationModel> call, Response<FreeRegistrationModel> response) {
                                    // Success needs both HTTP 200 and a body status of 200; only
                                    // then is the server message toasted and the login screen
                                    // started.
                                    if (response.code() == 200) {
                                        if (response.body().getStatus() == 200) {
                                            Toast.makeText(RegistrationActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                                            Intent intent = new Intent(RegistrationActivity.this, LoginActivity.class);
                                            startActivity(intent);

                                            mProgressDialog.dismiss();
                                        }
                                    }else if (response.code() == 422){
                                        // A 422 response carries the server's message in the error
                                        // body, which Gson parses into the same model as a success
                                        // so its message can be toasted.
                                        String json = null;
                                        try {
                                            if (response.errorBody() != null) {
                                                json = response.errorBody().string();
                                            }

                                            FreeRegistrationModel mError = new Gson().fromJson(json, FreeRegistrationModel.class);
                                            Toast.makeText(RegistrationActivity.this, mError.getMessage(), Toast.LENGTH_LONG).show();
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    // Reached for every HTTP status, so the progress dialog closes
                                    // even when the status is neither 200 nor 422.
                                    mProgressDialog.dismiss();
                                }

                                @Override
                                public void onFailure(Call<FreeRegistrationModel> call, Throwable t) {
                                    // Network or conversion failures show the throwable's own
                                    // message.
                                    Toast.makeText(RegistrationActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                                    mProgressDialog.dismiss();
                                }
                            });
                }else {
                    // Without a connection nothing is sent and only a snackbar is shown.
                    Snackbar.make(findViewById(android.R.id.content), "(*_*) Internet connection problem!", Snackbar.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Validates the OTP-flow form and enforces a per-number attempt limit before requesting a
     * code. A field may stay empty only when its layout is hidden, so the same method works for
     * whatever set of inputs getVisibleFields revealed.
     */
    public void goRegistration() {

        String userName = userNameInput.getText().toString().trim();
        String userEmail = userEmailInput.getText().toString().trim();
        String userPhone = userPhoneInput.getText().toString().trim();
        String refer_id = userReferId.getText().toString().trim();
        String full_name = userFullNameInput.getText().toString().trim();
        String placement_hand = userPlacementHand.getText().toString().trim();
        String placementId = userPlacementId.getText().toString().trim();
        String nid = userNid.getText().toString().trim();
        String password = userPassword.getText().toString().trim();
        String ConPassword = userConPassword.getText().toString().trim();

        if (userEmail.isEmpty() || userEmail == null){
            userEmail = " ";
        }
        if (placement_hand.isEmpty() || placement_hand == null){
            placement_hand = " ";
        }
        if (placementId.isEmpty() || placementId == null){
            placementId = " ";
        }
        if (nid.isEmpty() || nid == null){
            nid = " ";
        }

        if (userName.length() == 0){
            userNameInput.setError("Insert User Name");
        }
        if (userPhone.length() == 0){
            userPhoneInput.setError("Insert Phone number");
        }
        if (full_name.length() == 0){
            userFullNameInput.setError("Insert Full Name");
        }
        // An empty referral id is marked as an error here, but the submit check below still lets
        // it pass when its layout is hidden.
        if (refer_id.length() == 0){
            userReferId.setError("Insert Refer id");
        }
        if (password.length() == 0){
            userPassword.setError("Insert Password");
        }
        if (ConPassword.length() == 0){
            userConPassword.setError("Insert Confrim Password");
        }else {
            // After a matching confirmation, user name, full name and referral id must each be
            // non-empty or have a hidden layout. For example, a hidden referral layout with an
            // empty id still passes.
            if (!password.equals(ConPassword)){
                Toast.makeText(this, "Password is not match ", Toast.LENGTH_SHORT).show();
            } else if ((userName.length() > 0 || user.getVisibility() != View.VISIBLE)
                    && (full_name.length() > 0 || userF_name.getVisibility() != View.VISIBLE)
                    && (refer_id.length() > 0 || userRefId.getVisibility() != View.VISIBLE)) {
                // The phone must be 11 digits starting with "01", e.g. "01712345678". This check
                // runs whether or not the phone layout is visible.
                if (!userPhone.matches("01\\d{9}")) {
                    userPhoneInput.setError("Insert Correct Phone number");
                }else {
                    // Drops the leading zero. Parsed below, it gives the same int as the full
                    // number: "1712345678" and "01712345678" both yield 1712345678. Any string
                    // that passed the pattern is at most 1999999999, so it fits in an int.
                    String phone = userPhone.substring(1);

                    PhoneNumberClass phoneEntry = new PhoneNumberClass();
                    // The number is stored as an int, so its leading zero is not kept and lookups
                    // compare numeric values.
                    phoneEntry.setPhonenumber(Integer.parseInt(userPhone));
                    phoneEntry.setCount(count);

                    // A number not yet in the table is saved with count 1 and requests its OTP at
                    // once.
                    if (phoneRoomDatabase.phoneDao().getnumber(phoneEntry.getPhonenumber()).isEmpty()) {
                        phoneRoomDatabase.phoneDao().insert(phoneEntry);
                        phoneNumberClasses.clear();

                        transmitOTP(userName, refer_id,
                                placementId, placement_hand,
                                password, ConPassword,
                                gender, full_name, userEmail,
                                nid, userPhone);

                    } else {
                        // For a known number the whole table is loaded and scanned for the entry
                        // whose number equals the parsed phone.
                        phoneNumberClasses.addAll(phoneRoomDatabase.phoneDao().getallnumber());
                        for (int x = 0; x < phoneNumberClasses.size(); x++) {
                            if (phoneNumberClasses.get(x).getPhonenumber() ==
                                    Integer.parseInt(phone)) {

                                // The stored count is raised by one and written back on every try,
                                // but the limit check below reads the value from before the
                                // increment.
                                int triedCount = phoneNumberClasses.get(x).getCount() + 1;

                                PhoneNumberClass updatedEntry = new PhoneNumberClass();
                                updatedEntry.setPhonenumber(phoneNumberClasses.get(x).getPhonenumber());
                                updatedEntry.setCount(triedCount);
                                phoneRoomDatabase.phoneDao().count_update(phoneNumberClasses.get(x).getPhonenumber(), triedCount);

                                // Trace: the first submit inserts count 1 and sends a code. The
                                // second and third see 1 and 2 and send. The fourth sees 3 and is
                                // refused, so at most three codes are requested per number, while
                                // the stored count keeps rising on later tries.
                                if (phoneNumberClasses.get(x).getCount() >= 3) {
                                    phoneNumberClasses.clear();
                                    Toast.makeText(RegistrationActivity.this, "Already Tried 3 times!!", Toast.LENGTH_SHORT).show();
                                } else {
                                    phoneNumberClasses.clear();

                                    transmitOTP(userName, refer_id,
                                            placementId, placement_hand,
                                            password, ConPassword,
                                            gender, full_name, userEmail,
                                            nid, userPhone);
                                }
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * Requests an OTP for the phone number. On a zero error flag it stores the code in tempOTP
     * before opening the dialog, so the dialog always compares against the code from this
     * response. The form values pass through unchanged so the final registration can be sent after
     * confirmation.
     */
    private void transmitOTP(String userName, String userRefe,
                             String placementId, String placementHand,
                             String password, String Conpassword,
                             String gender, String fullName, String emailAddress,
                             String nid, String phoneNumber) {

        if (internetConnection.isInternetAvailable(this)) {
            MaterialDialog mProgressDialog = new MaterialDialog.Builder(this)
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();

            ApiUtils.getApiService("https://api.example/private/").getRegOTPCode(phoneNumber).enqueue(new Callback<OTPMainModel>() {
                @Override
                public void onResponse(Call<OTPMainModel> call, Response<OTPMainModel> response) {
                    if (response.isSuccessful()) {
                        // A successful HTTP response with a non-zero error flag only closes the
                        // progress dialog; no code is stored and no dialog opens.
                        if (response.body().getError() == 0) {
                            tempOTP = response.body().getOTP();
                            Log.d("PPP", "OTP received //");
                            // Shows the server's report text, prefixed with a space.
                            Toast.makeText(RegistrationActivity.this, " " + response.body().getErrorReport(), Toast.LENGTH_SHORT).show();
                            popupOTPUI(userName, userRefe,
                                    placementId, placementHand,
                                    password, Conpassword,
                                    gender, fullName, emailAddress,
                                    nid, phoneNumber);
                        }
                    } else {
                        // Responses outside the 2xx range are logged with their status code and
                        // show a generic toast.
                        Log.e("WON_TRANSFER_OTP", "Error :" + response.code());
                        Toast.makeText(RegistrationActivity.this, "Error!", Toast.LENGTH_SHORT).show();
                    }

                    mProgressDialog.dismiss();
                }

                @Override
                public void onFailure(Call<OTPMainModel> call, Throwable t) {
                    mProgressDialog.dismiss();
                    Log.d("WON_TRANSFER_OTP", "onFailure: " + t.getMessage());
                    Toast.makeText(RegistrationActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            // Without a connection no code is requested and the dialog never appears.
            Toast.makeText(this, "(*_*) Internet connection problem!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows a non-cancelable dialog where the user types the code. A matching number dismisses it
     * and sends the registration, while a wrong or empty code marks the input. The cancel option
     * is shown and wired up only when the 60-second countdown ends.
     */
    private void popupOTPUI(String userName, String userRefe,
                            String placementId, String placementHand,
                            String password, String Conpassword,
                            String gender, String fullName, String emailAddress,
                            String nid, String phoneNumber) {

        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        // The dialog is created before the view is inflated so the timer and button callbacks can
        // capture it; the view is attached just before it is shown.
        android.app.AlertDialog popupConfirmation = builder.create();
        View popupView = getLayoutInflater().inflate(R.layout.popup_otp_confirm_layout, null);

        TextView tv_popup_otp_timer = (TextView) popupView.findViewById(R.id.tv_popup_otp_timer);
        EditText et_popup_otp_code = (EditText) popupView.findViewById(R.id.et_popup_otp_code);
        TextView txt_popup_OTP_Confirm = (TextView) popupView.findViewById(R.id.txt_popup_OTP_Confirm);
        TextView txt_popup_OTP_Cancel = (TextView) popupView.findViewById(R.id.txt_popup_OTP_Cancel);
        TextView numbertest = (TextView) popupView.findViewById(R.id.numbertest);

        // Ticks about once a second for 60 seconds and shows whole seconds left, e.g. 45,300 ms
        // remaining shows "45 Sec".
        new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long l) {
                tv_popup_otp_timer.setText(l / 1000 + " Sec");
            }

            @Override
            public void onFinish() {
                txt_popup_OTP_Cancel.setVisibility(View.VISIBLE);
                txt_popup_OTP_Cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        popupConfirmation.dismiss();
                    }
                });
            }
        }.start();

        txt_popup_OTP_Confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String code = et_popup_otp_code.getText().toString().trim();
                // Empty input is rejected before parsing. A non-empty code is compared as an int,
                // so "0123" matches an OTP of 123.
                if (!code.isEmpty() && Integer.parseInt(code) == tempOTP) {
                    popupConfirmation.dismiss();
                    premiumRegistration(userName, userRefe,
                            placementId, placementHand,
                            password, Conpassword,
                            gender, fullName, emailAddress,
                            nid, phoneNumber);
                } else {
                    et_popup_otp_code.setError("OTP not matched!");
                }
            }
        });

        // With cancelable false, back presses and outside touches do not close the dialog; only
        // the confirm match or the late cancel option does.
        popupConfirmation.setCancelable(false);
        popupConfirmation.setView(popupView);
        popupConfirmation.show();

    }

    /**
     * Posts the full form after OTP confirmation. Error flag 0 toasts the report and opens the
     * login screen, and 1 toasts the report and stays. HTTP errors and failures show the error
     * dialog.
     */
    private void premiumRegistration(String userName, String userRefe,
                          String placementId, String placementHand,
                          String password, String Conpassword,
                          String gender, String fullName, String emailAddress,
                          String nid, String phoneNumber) {
        // Checked again because time may have passed since the OTP was requested.
        if (internetConnection.isInternetAvailable(this)) {
            MaterialDialog mProgressDialog = new MaterialDialog.Builder(this)
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();

            ApiUtils.getApiService("https://api.example/private/").freeRegistration(userName, userRefe,
                    placementId, placementHand,
                    password, Conpassword,
                    gender, fullName, emailAddress,
                    nid, phoneNumber).enqueue(new Callback<OTPMainModel>() {
                @Override
                public void onResponse(Call<OTPMainModel> call, Response<OTPMainModel> response) {
                    if (response.isSuccessful()) {
                        if (response.body().getError() == 0) {
                            Toast.makeText(RegistrationActivity.this, response.body().getErrorReport(), Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(RegistrationActivity.this, LoginActivity.class);
                            startActivity(intent);

                            mProgressDialog.dismiss();
                        } else if (response.body().getError() == 1) {
                            mProgressDialog.dismiss();
                            Toast.makeText(RegistrationActivity.this, response.body().getErrorReport(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        mProgressDialog.dismiss();
                        showDialog("Error", "Something went wrong!");
                    }
                }

                @Override
                public void onFailure(Call<OTPMainModel> call, Throwable t) {
                    mProgressDialog.dismiss();
                    showDialog("Error", "Something went wrong!");
                    Log.d("LOGIN", "onFailure: " + t.getMessage());
                }
            });
        } else {
            Snackbar.make(findViewById(android.R.id.content), "(*_*) Internet connection problem!", Snackbar.LENGTH_SHORT).show();
        }
    }

    /**
     * Asks the server which sign-up inputs to show and reveals each one whose flag is "1" in the
     * first element of the "forms" array. It only ever makes layouts visible, so any other flag
     * value leaves a layout as inflated.
     */
    private void getVisibleFields() {
        if (new CheckInternetConnection().isInternetAvailable(this)) {
            MaterialDialog mProgressDialog = new MaterialDialog.Builder(this)
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();

            // The "1" argument is passed as it stands; the response is handled as a raw JsonObject
            // rather than a model.
            ApiUtils.getApiService("https://api.example/private/").getFieldForNewUserJoin("1")
                    .enqueue(new Callback<JsonObject>() {
                        @Override
                        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                            if (response.isSuccessful()) {
                                // A null body shows the error dialog; the dismiss after this
                                // branch still closes the progress dialog.
                                if (response.body() == null) {
                                    showDialog("Error :: " , "Something wrong!");
                                } else {
                                    // Error flag 0 applies the flags, 1 leaves the layout
                                    // unchanged, and any other value shows the error dialog.
                                    if (response.body().get("error").getAsInt() == 0) {

                                        if (response.body().get("forms").getAsJsonArray() != null) {
                                            if (response.body().get("forms").getAsJsonArray().get(0).getAsJsonObject() != null) {
                                                // Only the first element of the array is read; any
                                                // further elements have no effect.
                                                JsonObject json = response.body().get("forms").getAsJsonArray().get(0).getAsJsonObject();

                                                if (json.get("User").getAsString().equals("1")) {
                                                    user.setVisibility(View.VISIBLE);
                                                }
                                                if (json.get("Image").getAsString().equals("1")) {
                                                }
                                                if (json.get("Email").getAsString().equals("1")) {
                                                    mail.setVisibility(View.VISIBLE);
                                                }
                                                if (json.get("Name").getAsString().equals("1")) {
                                                    userF_name.setVisibility(View.VISIBLE);
                                                }
                                                if (json.get("Mobile").getAsString().equals("1")) {
                                                    phone.setVisibility(View.VISIBLE);
                                                }
                                                if (json.get("Gender").getAsString().equals("1")) {
                                                    genderRadioGroup.setVisibility(View.VISIBLE);
                                                }
                                                if (json.get("Referral_ID").getAsString().equals("1")) {
                                                    userRefId.setVisibility(View.VISIBLE);
                                                }
                                                if (json.get("Placement_User_ID").getAsString().equals("1")) {
                                                    userPlaId.setVisibility(View.VISIBLE);
                                                }
                                                if (json.get("Placement_Hand").getAsString().equals("1")) {
                                                    userPHid.setVisibility(View.VISIBLE);
                                                }
                                                if (json.get("NID").getAsString().equals("1")) {
                                                    userNidF.setVisibility(View.VISIBLE);
                                                }
                                                // One "Password" flag reveals both the password and
                                                // confirmation layouts, which goRegistration needs
                                                // because it always requires a filled, matching
                                                // confirmation.
                                                if (json.get("Password").getAsString().equals("1")) {
                                                    userPass.setVisibility(View.VISIBLE);
                                                    userRp.setVisibility(View.VISIBLE);
                                                }
                                            }
                                        } else {
                                            // With no forms array the inflated layout stays as it
                                            // is, and a toast says so.
                                            Toast.makeText(RegistrationActivity.this, "Loaded Default", Toast.LENGTH_SHORT).show();
                                        }

                                    } else if (response.body().get("error").getAsInt() == 1) {

                                    } else {
                                        showDialog("Error :: " , "Something wrong!");
                                    }

                                }

                                // Runs for every successful HTTP response, including a null body,
                                // so the progress dialog never stays open.
                                mProgressDialog.dismiss();
                            } else {
                                mProgressDialog.dismiss();
                                showDialog("Error :: " , "Something wrong!");
                            }
                        }

                        @Override
                        public void onFailure(Call<JsonObject> call, Throwable t) {
                            mProgressDialog.dismiss();
                            showDialog("Error", "Something went wrong!");
                            Log.d("LOGIN", "onFailure: " + t.getMessage());
                        }
                    });
        } else {
            Snackbar.make(findViewById(android.R.id.content), "(*_*) Internet connection problem!", Snackbar.LENGTH_SHORT).show();
        }
    }

    /**
     * Treats the toolbar's up arrow like the back button and reports the event as handled.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
