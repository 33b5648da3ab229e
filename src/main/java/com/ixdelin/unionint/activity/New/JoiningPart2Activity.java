/*
 * Collects a new member's user name, a referral ID and a package, checks the name and the ID
 * against the server while they are typed, and submits the joining form with the logged-in user's
 * id as the poster. onCreate fills the package spinner through loadInitialUIData and attaches two
 * text watchers that call checkExistingUser and checkExistingRefferID. Each check writes "...",
 * "OK" or "try another" into a suggestion label. submitJoining2 reads those labels back, so a form
 * is only sent once both say OK and a real package is chosen. The server's reply message is shown
 * in a toast and spoken by a text-to-speech engine set to Bengali (Bangladesh).
 */
package com.ixdelin.unionint.activity.New;

import android.graphics.Color;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixdelin.unionint.Networks.ApiUtil.ApiUtils;
import com.ixdelin.unionint.R;
import com.ixdelin.unionint.adapter.New.JoiningProductAdapter;
import com.ixdelin.unionint.helpers.CheckInternetConnection;
import com.ixdelin.unionint.model.New.JoiningProductModel;
import com.ixdelin.unionint.store.AppSessionManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class JoiningPart2Activity extends AppCompatActivity {

    /**
     * The two suggestion labels also act as validation state, because submitJoining2 compares
     * their text with "ok" rather than checking the fields again.
     */
    private EditText editTextUser, editTextRefferalID;
    private TextView textViewJoinSuggest, textViewRefferalIDSugg;
    /**
     * Set only inside submitJoining2, just before submitJoiningForm is called with them.
     */
    private String referrelID, userData, productName;
    private Spinner spinnerProductList;
    /**
     * Raw products array from the server, kept so a spinner position can be mapped back to a
     * product: spinner position p reads productArr[p - 1], because row 0 of the adapter is the
     * placeholder.
     */
    private JsonArray productArr;
    CheckInternetConnection checkInternetConnection;
    AppSessionManager appSessionManager;

    /**
     * Spinner rows: a "Select Package" placeholder at index 0, then one name and price entry per
     * product in server order.
     */
    private ArrayList<JoiningProductModel> joiningProductModel = new ArrayList<>();
    private JoiningProductAdapter joiningProductAdapter;

    static final String TAG = "TTS";
    /**
     * Replaced each time initializeTTS runs; onDestroy stops and shuts down whichever engine it
     * holds at that point.
     */
    private TextToSpeech mTts;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_joining_part2);

        //for adding status bar color
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // setStatusBarColor exists only from Lollipop on, hence the version check around it.
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(this.getResources().getColor(R.color.colorPrimaryDark));
        }

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_joining2);
        setSupportActionBar(toolbar);
        //for backward button
        getSupportActionBar().setTitle("Joining Part 2");
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        // The session supplies "baseURL" for every request in this screen and "userid" for the
        // submitted form.
        appSessionManager = new AppSessionManager(JoiningPart2Activity.this);
        checkInternetConnection = new CheckInternetConnection();

        editTextUser = findViewById(R.id.et_Join2_User);
        textViewJoinSuggest = findViewById(R.id.tv_Join2_UserSuggest);
        editTextRefferalID = findViewById(R.id.et_Join2_RefferalID);
        textViewRefferalIDSugg = findViewById(R.id.tv_Join2_RefferalIDSuggest);
        spinnerProductList = findViewById(R.id.spnr_Join_ProductList);

        // The package request is asynchronous, so the spinner stays empty until its reply arrives,
        // while the watchers below are already active.
        loadInitialUIData();
        editTextUser.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Under three characters the label is cleared, which also blocks submission. From
                // three on, every edit sends a new check: typing "abcd" sends checks for "abc" and
                // then "abcd", and only the reply for the current text is applied.
                if (s.length() > 2) {
                    //check here user existing
                    checkExistingUser(s.toString());
                } else {
                    textViewJoinSuggest.setText("");
                }
            }
        });

        editTextRefferalID.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same three-character threshold as the user field; a cleared label blocks
                // submission until a later check sets it to OK.
                if (s.length() > 2) {
                    //check here referral ID existing
                    checkExistingRefferID(s.toString());
                } else {
                    textViewRefferalIDSugg.setText("");
                }
            }
        });

    }

    /**
     * Validates in a fixed order (package, then user label, then referral label) and reports only
     * the first field that fails, so the user fixes one error at a time.
     */
    public void submitJoining2(View view) {

        if (spinnerProductList.getSelectedItemPosition() > 0) {
            // Minus one skips the placeholder: selecting spinner position 2 reads Product_Name
            // from productArr[1].
            productName = productArr.get(spinnerProductList.getSelectedItemPosition() - 1).getAsJsonObject().get("Product_Name").getAsString();
            // The label is lowercased before comparing, so "OK" set by a check matches. "...",
            // "try another" or an empty label all fail here.
            if (textViewJoinSuggest.getText().toString().toLowerCase().equals("ok")) {
                userData = editTextUser.getText().toString().trim();
                if (textViewRefferalIDSugg.getText().toString().toLowerCase().equals("ok")) {
                    referrelID = editTextRefferalID.getText().toString().trim();
                    // The logged-in account's id is sent as the poster of the new member.
                    String user_id = appSessionManager.getUserDetails().get("userid");
                    //data submit here
                    submitJoiningForm(userData, referrelID, productName, user_id);
                } else {
                    editTextRefferalID.setError("Referral ID field not Valid!");
                }
            } else {
                editTextUser.setError("User not valid!.");
            }
        } else if (spinnerProductList.getSelectedView() == null) {
            // No package list was loaded (for example offline), so there is no row to mark.
            Toast.makeText(this, "Product Not selected!", Toast.LENGTH_SHORT).show();
        } else {
            // The selected row is layout_spinner_product; the error icon goes on its name.
            TextView errorText = spinnerProductList.getSelectedView().findViewById(R.id.payment_method_name);
            errorText.setError("Product Not selected!");
        }


    }

    /**
     * Sets the user-name label to "OK" when the server reports error 1, meaning no such user yet.
     */
    private void checkExistingUser(String enteredUser) {
        // Setting "..." right away makes the label fail validation until a reply arrives. With no
        // connection no request is sent, so it stays at "...".
        textViewJoinSuggest.setText("...");
        if (checkInternetConnection.isInternetAvailable(JoiningPart2Activity.this)) {

            String baseUrl = appSessionManager.getUserDetails().get("baseURL");
            Call<JsonObject> request = ApiUtils.getApiService(baseUrl).checkExistinigUser("", enteredUser);
            request.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    // An answer for text that has since changed is dropped; the newer check decides.
                    if (!enteredUser.equals(editTextUser.getText().toString())) return;
                    if (response.isSuccessful()) {
                        JsonObject mainResponse = response.body();
                        int error = mainResponse.get("error").getAsInt();
                        // check.php answers error 0 when the user exists, so the name is taken
                        // (as JoiningFormFragment reads it). Other values leave "..." in place.
                        if (error == 0) {
                            textViewJoinSuggest.setText("try another");
                            textViewJoinSuggest.setTextColor(Color.parseColor("#EA2027"));
                        } else if (error == 1) {
                            textViewJoinSuggest.setText("OK");
                            textViewJoinSuggest.setTextColor(Color.parseColor("#009432"));
                        }

                    } else {
                        // On an HTTP error the label keeps "...", so submission stays blocked
                        // until the next edit triggers a new check.
                        Log.e("CHECK_USER", "Error :" + response.code());
                        Toast.makeText(JoiningPart2Activity.this, "Error!", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    // A network failure also leaves the label at "...".
                    Log.d("CHECK_USER", "onFailure: " + t.getMessage());
                    Toast.makeText(JoiningPart2Activity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }


    /**
     * Sets the referral label to "OK" when the server reports error 0, meaning the ID exists.
     */
    private void checkExistingRefferID(String enteredUser) {
        // As with the user check, "..." blocks submission until a reply sets the label, and it
        // stays so when offline.
        textViewRefferalIDSugg.setText("...");

        if (checkInternetConnection.isInternetAvailable(JoiningPart2Activity.this)) {

            String baseUrl = appSessionManager.getUserDetails().get("baseURL");
            Call<JsonObject> request = ApiUtils.getApiService(baseUrl).getRefferelID("", enteredUser);
            request.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    // An answer for text that has since changed is dropped; the newer check decides.
                    if (!enteredUser.equals(editTextRefferalID.getText().toString())) return;
                    if (response.isSuccessful()) {
                        JsonObject mainResponse = response.body();
                        int error = mainResponse.get("error").getAsInt();
                        // This is the opposite sense to checkExistingUser, where error 0 rejects
                        // the name; here the ID must already exist to be usable as a referral.
                        if (error == 0) {
                            //for existing user
                            textViewRefferalIDSugg.setText("OK");
                            textViewRefferalIDSugg.setTextColor(Color.parseColor("#009432"));

                        } else if (error == 1) {
                            textViewRefferalIDSugg.setText("try another");
                            textViewRefferalIDSugg.setTextColor(Color.parseColor("#EA2027"));
                        }
                    } else {
                        // Any other error value, or an HTTP error, leaves "..." and keeps the form
                        // blocked.
                        Log.e("CHECK_REFFER", "Error :" + response.code());
                        Toast.makeText(JoiningPart2Activity.this, "Error!", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    Log.d("CHECK_REFFER", "onFailure: " + t.getMessage());
                    Toast.makeText(JoiningPart2Activity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }


    /**
     * Called only from onCreate, so the model list is filled once and is not cleared before adding
     * to it. When offline nothing is requested and the spinner stays without rows.
     */
    private void loadInitialUIData() {

        if (checkInternetConnection.isInternetAvailable(JoiningPart2Activity.this)) {


            // cancelable(false) means only the callbacks can close the dialog; both the response
            // and the failure paths dismiss it.
            final MaterialDialog dialog = new MaterialDialog.Builder(JoiningPart2Activity.this)
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();
            String baseUrl = appSessionManager.getUserDetails().get("baseURL");
            final Call<JsonObject> request = ApiUtils.getApiService(baseUrl).getJoiningFormFields("0", "0", "0");
            request.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    if (response.isSuccessful()) {
                        JsonObject mainResponse = response.body();
                        // Only error 0 fills the spinner; any other value shows the server's
                        // error_report and leaves the spinner empty.
                        int error = mainResponse.get("error").getAsInt();
                        //check if error = 0  success or error =1 error
                        if (error == 0) {
                            // Stored in the field so submitJoining2 can look up Product_Name by
                            // spinner position later.
                            productArr = response.body().get("products").getAsJsonArray();
                            Log.d("s", productArr.size() + "");
                            // The placeholder goes in first so position 0 means nothing chosen; an
                            // empty products array leaves this as the only row.
                            joiningProductModel.add(new JoiningProductModel("Select Package", ""));
                            if (productArr.size() > 0) {
                                for (int i = 0; i < productArr.size(); i++) {
                                    JsonObject singleObject = productArr.get(i).getAsJsonObject();
                                    Log.d("test", singleObject.size() + "");
                                    Log.d("size", singleObject.size() + "");
                                    // Every product object must carry Product_Name and Price as
                                    // strings for its row to be built.
                                    joiningProductModel.add(new JoiningProductModel(singleObject.get("Product_Name").getAsString(), singleObject.get("Price").getAsString()));
                                }


                            }

                            joiningProductAdapter = new JoiningProductAdapter(JoiningPart2Activity.this, joiningProductModel);
                            spinnerProductList.setAdapter(joiningProductAdapter);
                            joiningProductAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        } else {
                            //error 1
                            Toast.makeText(JoiningPart2Activity.this, response.body().get("error_report").getAsString(), Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        Log.e("JOINING_DATA", "Error :" + response.code());
                        Toast.makeText(JoiningPart2Activity.this, "Error!", Toast.LENGTH_SHORT).show();
                    }
                    // Runs after every response, successful or not, so the dialog never stays open
                    // once the server answers.
                    dialog.dismiss();
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    dialog.dismiss();
                    Log.d("JOINING_DATA", "onFailure: " + t.getMessage());
                    Toast.makeText(JoiningPart2Activity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();

                }
            });
        }
    }


    /**
     * The API call takes its arguments in a different order from this method: user, postedby,
     * referredby, product.
     */
    private void submitJoiningForm(String user, String referredby, String product, String postedby) {

        if (checkInternetConnection.isInternetAvailable(JoiningPart2Activity.this)) {


            final MaterialDialog dialog = new MaterialDialog.Builder(JoiningPart2Activity.this)
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();
            String baseUrl = appSessionManager.getUserDetails().get("baseURL");
            // postedby is the session user id and referredby the checked referral ID, matching the
            // call in submitJoining2.
            final Call<JsonObject> request = ApiUtils.getApiService(baseUrl).submitJoiningForm2(user, postedby, referredby, product);
            request.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    if (response.isSuccessful()) {
                        JsonObject mainResponse = response.body();
                        int error = mainResponse.get("error").getAsInt();
                        //check if error = 0  success or error =1 error
                        if (error == 0) {
                            //success
                            initializeTTS(response.body().get("error_report").getAsString());
                            // On success the activity finishes and leaves this screen. On error it
                            // stays open with the entered values, so the user can correct them and
                            // submit again.
                            Toast.makeText(JoiningPart2Activity.this, response.body().get("error_report").getAsString(), Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            //error 1
                            initializeTTS(response.body().get("error_report").getAsString());
                            Toast.makeText(JoiningPart2Activity.this, response.body().get("error_report").getAsString(), Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        Log.e("JOIN_SUBMIT", "Error :" + response.code());
                        Toast.makeText(JoiningPart2Activity.this, "Error!", Toast.LENGTH_SHORT).show();
                    }
                    // Dismissed for every response; onFailure dismisses it separately.
                    dialog.dismiss();
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    dialog.dismiss();
                    Log.d("JOIN_SUBMIT", "onFailure: " + t.getMessage());
                    Toast.makeText(JoiningPart2Activity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();

                }
            });


        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow acts exactly like the back button.
        onBackPressed();
        return true;
    }


    /**
     * COMMAND_TO_SPEAK is captured by the listener and spoken only after the engine reports
     * SUCCESS and accepts the bn-BD locale; otherwise a toast explains why nothing is heard.
     */
    void initializeTTS(final String COMMAND_TO_SPEAK) {
        // Initialize text-to-speech. This is an asynchronous operation.
        // The OnInitListener (second argument) is called after initialization completes.
        mTts = new TextToSpeech(this,
                new TextToSpeech.OnInitListener() {
                    @Override
                    public void onInit(int status) {
                        if (status == TextToSpeech.SUCCESS) {
                            // Set preferred language to Bengali (Bangladesh).
                            // Note that a language may not be available, and the result will indicate this.
                            int result = mTts.setLanguage(new Locale("bn", "BD"));

                            if (result == TextToSpeech.LANG_MISSING_DATA ||
                                    result == TextToSpeech.LANG_NOT_SUPPORTED) {
                                // Language data is missing or the language is not supported.
                                Toast.makeText(JoiningPart2Activity.this, "This language is not supported", Toast.LENGTH_SHORT).show();
                            } else {
                                // The TTS engine has been successfully initialized.
                                Log.v(TAG, "onInit succeeded");
                                speak(COMMAND_TO_SPEAK);
                            }
                        } else {
                            // Initialization failed.
                            Toast.makeText(JoiningPart2Activity.this, "Initialization failed", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Expects mTts to be initialised, which holds when it is called from onInit. QUEUE_FLUSH drops
     * anything still being spoken, so a newer message replaces an older one.
     */
    void speak(final String COMMAND_TO_SPEAK) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Log.v(TAG, "Speak new API");
            Bundle params = new Bundle();
            // Both branches route speech to the music stream; only the parameter container and the
            // speech rate differ (0.7 here, 0.5 below).
            params.putInt(TextToSpeech.Engine.KEY_PARAM_STREAM, AudioManager.STREAM_MUSIC);
            mTts.setSpeechRate(0.7f);
            mTts.speak(COMMAND_TO_SPEAK, TextToSpeech.QUEUE_FLUSH, params, null);
        } else {
            Log.v(TAG, "Speak old API");
            HashMap<String, String> params = new HashMap<String, String>();
            params.put(TextToSpeech.Engine.KEY_PARAM_STREAM, String.valueOf(AudioManager.STREAM_MUSIC));
            mTts.setSpeechRate(0.5f);
            mTts.speak(COMMAND_TO_SPEAK, TextToSpeech.QUEUE_FLUSH, params);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Close the Text to Speech Library
        if (mTts != null) {

            Log.v(TAG, "onDestroy: shutdown TTS");
            // stop halts any speech in progress before shutdown releases the engine.
            mTts.stop();
            mTts.shutdown();
        }

    }

}
