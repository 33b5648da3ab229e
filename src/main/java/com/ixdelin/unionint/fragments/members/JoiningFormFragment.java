/*
 * Shows a membership joining form whose fields the server switches on or off, checks what the user
 * enters and posts it as a new member. On creation it reads the current user's ids from the host
 * activity, starts the founder list and the form-field request, and wires the text watchers and
 * spinner listeners. The form-field response sets the per-field flags, fills the agent and product
 * spinners, starts the country list and hides every field flagged "0". Picking a country,
 * division, district or thana clears the levels below it and fetches the next one, and picking a
 * founder fetches that founder's co-founders. On submit, collectFormData validates the fields in a
 * fixed order and sends either a multipart request with a scaled JPEG or a plain request with no
 * image.
 */
package com.ixdelin.unionint.fragments.members;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixdelin.unionint.CallBack.DataProviderFromActivity;
import com.ixdelin.unionint.Networks.ApiUtil.ApiUtils;
import com.ixdelin.unionint.Networks.Remote.APIService;
import com.ixdelin.unionint.R;
import com.ixdelin.unionint.helpers.CheckInternetConnection;
import com.ixdelin.unionint.store.AppSessionManager;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as the click listener for both the image-source button and the submit button; onClick
 * tells them apart by view id.
 */
public class JoiningFormFragment extends Fragment implements View.OnClickListener{

    /**
     * Root view inflated in onCreateView. ButterKnife binds all the annotated view fields against
     * it, so none of those fields can be used before that bind runs.
     */
    View mView;
    /**
     * Supplies the base URL, the logged-in user's id, and the name, password and category sent
     * with requests; every API call builds its service from the "baseURL" entry read here.
     */
    AppSessionManager appSessionManager;
    /**
     * Request code for the gallery pick. onActivityResult compares against it, while the camera
     * capture uses 709 instead.
     */
    private static final int SELECT_PICTURE = 3999;
    /**
     * Picture from the camera or the gallery, or null while none has been chosen. collectFormData
     * uses this value, not the image flag alone, to pick between the multipart and the plain
     * submit.
     */
    Bitmap bitmap;
    /**
     * Checked before each request; when it reports no connection, the method shows a snackbar and
     * sends nothing.
     */
    CheckInternetConnection checkInternetConnection;
    @BindView(R.id.chose_image)
    Button buttonChoseImage;
    @BindView(R.id.user_newProfile_image)
    CircleImageView profileImage;
    @BindView(R.id.btn_Join_Submit)
    Button buttonSubmit;
    /**
     * Row containers for the spinner fields. uiFieldCustomized sets each one to GONE when its flag
     * is "0" and to VISIBLE otherwise.
     */
    @BindView(R.id.lnr_Join_userGender)
    LinearLayout linearLayoutGender;
    @BindView(R.id.lnr_Join_Country)
    LinearLayout linearLayoutCountry;
    @BindView(R.id.lnr_Join_Division)
    LinearLayout linearLayoutDivision;
    @BindView(R.id.lnr_Join_District)
    LinearLayout linearLayoutDistrict;
    @BindView(R.id.lnr_Join_Thana)
    LinearLayout linearLayoutThana;
    @BindView(R.id.lnr_Join_Union)
    LinearLayout linearLayoutUnion;
    @BindView(R.id.lnr_Join_ProductList)
    LinearLayout linearLayoutProductList;
    @BindView(R.id.lnr_Join_PlacementHand)
    LinearLayout linearLayoutPlacementHand;
    @BindView(R.id.lnr_Join_Agent)
    LinearLayout linearLayoutAgent;
    /**
     * For the spinners this fragment fills, position 0 holds a "Select ..." placeholder, so a real
     * choice sits at position 1 or higher and maps to index position minus one in the matching
     * JSON array.
     */
    @BindView(R.id.spnr_Join_userGender)
    Spinner spinnerGender;
    @BindView(R.id.spnr_Join_Country)
    Spinner spinnerCountry;
    @BindView(R.id.spnr_Join_Division)
    Spinner spinnerDivision;
    @BindView(R.id.spnr_Join_District)
    Spinner spinnerDistrict;
    @BindView(R.id.spnr_Join_Thana)
    Spinner spinnerThana;
    @BindView(R.id.spnr_Join_Union)
    Spinner spinnerUnion;
    @BindView(R.id.spnr_Join_ProductList)
    Spinner spinnerProductList;
    @BindView(R.id.spnr_Join_PlacementHand)
    Spinner spinnerPlacementHand;
    @BindView(R.id.spnr_Join_Agent)
    Spinner spinnerAgent;
    /**
     * Text inputs that collectFormData reads and trims. Three of them (user, referral, placement)
     * also drive live lookups through text watchers.
     */
    @BindView(R.id.et_Join_User)
    EditText editTextUser;
    @BindView(R.id.et_Join_UserFullName)
    EditText editTextFullName;
    @BindView(R.id.et_Join_UserPhoneNumber)
    EditText editTextPhoneNumber;
    @BindView(R.id.et_Join_UserEmail)
    EditText editTextUserEmail;
    @BindView(R.id.et_Join_UserNID)
    EditText editTextNID;
    @BindView(R.id.et_Join_RefferalID)
    EditText editTextRefferalID;
    @BindView(R.id.et_Join_PlacementUserID)
    EditText editTextPlacementUserID;
    @BindView(R.id.et_Join_UserPassword)
    EditText editTextUserPassword;
    @BindView(R.id.et_Join_RePassword)
    EditText editTextRepassword;
    /**
     * Lookup labels. Each shows "..." while its request runs, then "OK" or "try another".
     * collectFormData accepts the matching input only when the label, lowercased, equals "ok".
     */
    @BindView(R.id.tv_Join_UserSuggest)
    TextView textViewJoinSuggest;
    @BindView(R.id.tv_Join_RefferalIDSuggest)
    TextView textViewRefferalIDSugg;
    @BindView(R.id.tv_Join_PlacementUserSuggest)
    TextView textViewPlacementSuggest;
    @BindView(R.id.lnr_userImageSection)
    LinearLayout linearLayoutImageSection;
    @BindView(R.id.lnr_userImageUploadBtnSection)
    LinearLayout linearLayoutImageUploadSection;
    /**
     * One wrapper per text field, hidden or shown by uiFieldCustomized from the matching flag.
     */
    @BindView(R.id.fl_Join_User)
    FrameLayout frameLayoutUser;
    @BindView(R.id.fl_Join_UserEmail)
    FrameLayout frameLayoutUserEmail;
    @BindView(R.id.fl_Join_UserFullName)
    FrameLayout frameLayoutFullName;
    @BindView(R.id.fl_Join_UserPhoneNumber)
    FrameLayout frameLayoutPhoneNumber;
    @BindView(R.id.fl_Join_UserNID)
    FrameLayout frameLayoutNID;
    @BindView(R.id.fl_Join_RefferalID)
    FrameLayout frameLayoutRefferalID;
    @BindView(R.id.fl_Join_PlacementUserID)
    FrameLayout frameLayoutPlacementUserID;
    @BindView(R.id.fl_Join_UserPassword)
    FrameLayout frameLayoutUserPassword;
    @BindView(R.id.fl_Join_RePassword)
    FrameLayout frameLayoutRepassword;

    /**
     * Per-field flags taken from the "forms" object. "1" means the field is shown and checked on
     * submit; "0" means it is hidden and the literal "0" is sent in its place. They stay null
     * until loadInitialUIData gets a successful response, and until then collectFormData refuses
     * the submit.
     */
    String userDataUI, emailDataUI, imageDataUI, fullNameDataUI, mobileNoDataUI, genderDataUI, agentDataUI,
    countryDataUI, divisionDataUI, districtDataUI, thanaDataUI, unionDataUI, nidDataUI, refIDUI, productListDataUI,
    placeIDDataUI, placeHandDataUI, passwordDataUI;

    /**
     * Raw arrays from the server, one per spinner. The object at index i backs spinner position i
     * + 1, and collectFormData and the cascade loaders read IDs from them. Each cascade level is
     * set to null when a new load for it starts.
     */
    JsonArray agentArr, countryArr, divisionArr, districtArr, thanaArr, unionArr, productArr;

    /**
     * Display names for the agent spinner, headed by "Select Agent". It is appended to and never
     * cleared.
     */
    private List<String> agentListData = new ArrayList<>();
    /**
     * Display names for the product spinner, headed by "Select Product"; it works the same way as
     * the agent list.
     */
    private List<String> productListDataStore = new ArrayList<>();

    /**
     * Taken from the host activity in onCreateView and sent with the form-field request and with
     * both submits. A user type of "2" makes hidden placement fields fall back to the values
     * below.
     */
    String loaduserType, loadUserID;

    /**
     * The current user's own placement ID and hand, taken from the host activity. They are sent in
     * place of hidden placement fields when loaduserType is "2".
     */
    String upPlacementID,  upPlacementHand;

    /**
     * Founder and co-founder pickers. Both must hold a real selection before collectFormData will
     * submit, whatever the form flags say.
     */
    @BindView(R.id.spnr_Join_Founder)
    Spinner spnrFounder;
    @BindView(R.id.spnr_Join_CoFounder)
    Spinner spnrCoFounder;
    /**
     * Team names and their IDs, kept index for index. Both lists start with a placeholder ("Select
     * Team" / "0"), so the ID of the spinner position is read directly, with no minus one.
     */
    private List<String> placementHand = new ArrayList<>();
    private List<String> placementHandIDs = new ArrayList<>();
    /**
     * Founder names and IDs kept in step. Index 0 holds "Select Founder" and an empty ID, so
     * founderIDList.get(position) gives the chosen founder directly.
     */
    private List<String> founderList = new ArrayList<>();
    private List<String> founderIDList = new ArrayList<>();
    /**
     * Co-founder display names. The ID list is not filled by the loader, so co-founder IDs are
     * read from coFounderArr instead.
     */
    private List<String> coFounderList = new ArrayList<>();
    private List<String> coFounderIDList = new ArrayList<>();
    /**
     * Display lists for the location cascade, each headed by its placeholder. The
     * division-to-union lists are cleared and refilled on each load; the country list is only
     * appended to.
     */
    private List<String> countryList = new ArrayList<>();
    private List<String> divisionList = new ArrayList<>();
    private List<String> districtList = new ArrayList<>();
    private List<String> thanaList = new ArrayList<>();
    private List<String> unionList = new ArrayList<>();
    /**
     * Founder and co-founder server arrays. loadCoFounder reads the founder ID from founderArr,
     * and collectFormData reads the co-founder ID from coFounderArr.
     */
    JsonArray founderArr, coFounderArr;
    /**
     * Set by collectFormData just before submitting. Both submit methods receive these as
     * parameters that shadow these fields.
     */
    private String founderID, coFounderID;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated without attaching to the container, because the fragment manager adds the
        // returned view itself.
        mView =  inflater.inflate(R.layout.fragment_joining_form, container, false);
        // Must run before any bound view is touched; every listener set below depends on it.
        ButterKnife.bind(this, mView);
        appSessionManager = new AppSessionManager(getActivity());
        checkInternetConnection = new CheckInternetConnection();
        buttonSubmit.setOnClickListener(this);
        buttonChoseImage.setOnClickListener(this);
        // The cast requires the host activity to implement DataProviderFromActivity; any other
        // host throws ClassCastException here.
        DataProviderFromActivity dataProviderFromActivity = (DataProviderFromActivity) getActivity();
        loadUserID = dataProviderFromActivity.getUserID();
        loaduserType = dataProviderFromActivity.getUserType();
        upPlacementID = dataProviderFromActivity.getUserPlacementID();
        upPlacementHand = dataProviderFromActivity.getUserPlacementHand();

        // Both loaders only enqueue requests, so their responses can arrive in either order;
        // neither one reads state the other sets.
        loadFounder();

        loadInitialUIData();

        // Checks each edit of the user name box against the server so that the label is current
        // when Submit is pressed.
        editTextUser.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only inputs longer than two characters are looked up. For example, "ab" clears
                // the label, while "abc" sends a check, and each further keystroke sends another.
                if (s.length() > 2) checkExistingUser(s.toString());
                else textViewJoinSuggest.setText("");
            }
        });

        // Live check of the placement user ID. A successful lookup also refills the placement team
        // spinner.
        editTextPlacementUserID.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same threshold as the user box: three or more characters trigger
                // checkExistingHandSuggest, and anything shorter blanks the label.
                if (s.length() > 2) checkExistingHandSuggest(s.toString());
                else textViewPlacementSuggest.setText("");
            }
        });

        // Live check of the referral ID, gated by the same three-character threshold.
        editTextRefferalID.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 2) checkExistingRefferID(s.toString());
                else textViewRefferalIDSugg.setText("");
            }
        });

        // Start of the location cascade. Each level's listener reloads only the next level down,
        // and that level's loader resets its own spinner first.
        spinnerCountry.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Reads the spinner's current position, which equals the callback's position.
                // Position 0 means the placeholder and resets the division spinner to its
                // placeholder only.
                loadDivisionData(spinnerCountry.getSelectedItemPosition());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Passes the country position along too, because loadDistrictData needs both the country
        // and division IDs for its request.
        spinnerDivision.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                int countryPosi = spinnerCountry.getSelectedItemPosition();
                int divisionPosi = spinnerDivision.getSelectedItemPosition();

                loadDistrictData(countryPosi, divisionPosi);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Sends all three positions so that loadThanaData can resolve the country, division and
        // district IDs from their arrays.
        spinnerDistrict.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                int countryPosi = spinnerCountry.getSelectedItemPosition();
                int divisionPosi = spinnerDivision.getSelectedItemPosition();
                int districtPosi = spinnerDistrict.getSelectedItemPosition();

                loadThanaData(countryPosi, divisionPosi, districtPosi);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Last cascade step. The union list needs all four ancestor IDs.
        spinnerThana.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                int countryPosi = spinnerCountry.getSelectedItemPosition();
                int divisionPosi = spinnerDivision.getSelectedItemPosition();
                int districtPosi = spinnerDistrict.getSelectedItemPosition();
                int thanaPosi = spinnerThana.getSelectedItemPosition();

                loadUnionData(countryPosi, divisionPosi, districtPosi, thanaPosi);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // A founder choice reloads the co-founder spinner. The placeholder at position 0 empties
        // it back to "Select Co-Founder".
        spnrFounder.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                int founderPosition = spnrFounder.getSelectedItemPosition();

                loadCoFounder(founderPosition);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        return mView;
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the view id: the image button opens the source dialog, and the submit
        // button runs validation and sending.
        switch (v.getId()){
            case R.id.chose_image:
                changeImage();
                break;
            case R.id.btn_Join_Submit:
                collectFormData();
                break;
        }
    }

    /**
     * Validates the fields in a fixed order and stops at the first failure, putting an error on
     * that widget. A field whose flag is "1" must pass its check. Any other flag sends the literal
     * "0". The collected values then go to one of the two submit methods.
     */
    private void collectFormData() {

        // The NID value is sent exactly as typed: no flag or length check applies to it. A hidden
        // NID box sends whatever text it holds.
        String emailData = editTextUserEmail.getText().toString().trim();
        String nidData = editTextNID.getText().toString().trim();

        String userData, fullNameData, mobileNoData, genderData, agentData, countryData, divisionData,
                districtData, thanaData, unionData, refIDData, productData, placeIDData, placeHandData,
                passwordData, repasswordData;

        // Without the flags it is not known which fields to check and send.
        if (userDataUI == null) {
            Toast.makeText(getActivity(), "Form not loaded!", Toast.LENGTH_SHORT).show();
            return;
        }

        // The user name counts as valid only when the last lookup labelled it "OK". A pending
        // "..." or "try another" blocks the submit.
        if (userDataUI.equals("1")){
            String suggMsg = textViewJoinSuggest.getText().toString().toLowerCase();
            if (suggMsg.equals("ok")) userData = editTextUser.getText().toString().trim();
            else {
                editTextUser.setError("User not valid!.");
                return;
            }
        }
        else userData = "0";

        // Email must be longer than three characters after trimming. For example, "a@b" (3) is
        // rejected, while "a@bc" (4) passes; no other format check is made.
        if (emailDataUI.equals("1")){
            if (editTextUserEmail.getText().toString().trim().length() > 3) emailData = editTextUserEmail.getText().toString().trim();
            else {
                editTextUserEmail.setError("Email address not valid!");
                return;
            }
        }
        else emailData = "0";

        // Name needs at least three characters after trimming.
        if (fullNameDataUI.equals("1")){
            if (editTextFullName.getText().toString().trim().length() > 2) fullNameData = editTextFullName.getText().toString().trim();
            else {
                editTextFullName.setError("Name field not valid!");
                return;
            }
        }
        else fullNameData = "0";

        // Phone number needs at least nine characters after trimming. For example, an 8-digit
        // entry fails and a 9-digit entry passes.
        if (mobileNoDataUI.equals("1")){
            if (editTextPhoneNumber.getText().toString().trim().length() > 8) mobileNoData = editTextPhoneNumber.getText().toString().trim();
            else {
                editTextPhoneNumber.setError("Phone number not valid!");
                return;
            }
        }
        else mobileNoData = "0";

        // Gender sends the spinner's display text rather than an ID.
        if (genderDataUI.equals("1")){
            if (spinnerGender.getSelectedItemPosition() > 0) genderData = spinnerGender.getSelectedItem().toString();
            else {
                ((TextView)spinnerGender.getSelectedView()).setError("Gender field not selected!");
                return;
            }
        }
        else genderData = "0";

        if (agentDataUI.equals("1")){
            // Agent sends the "ID" from agentArr at position minus one. For example, position 2
            // reads agentArr.get(1).
            if (spinnerAgent.getSelectedItemPosition() > 0) agentData = agentArr.get(spinnerAgent.getSelectedItemPosition() - 1).getAsJsonObject().get("ID").getAsString();
            else {
                ((TextView)spinnerAgent.getSelectedView()).setError("Agent field not selected!");
                return;
            }
        }
        else agentData = "0";

        if (countryDataUI.equals("1")){
            // Country, division, district and thana each map the spinner position to array index
            // position minus one and send that level's own ID key.
            if (spinnerCountry.getSelectedItemPosition() > 0) countryData = countryArr.get(spinnerCountry.getSelectedItemPosition() - 1).getAsJsonObject().get("Country_ID").getAsString();
            else {
                ((TextView)spinnerCountry.getSelectedView()).setError("Country field not selected!");
                return;
            }
        }
        else countryData = "0";

        if (divisionDataUI.equals("1")){
            if (spinnerDivision.getSelectedItemPosition() > 0) divisionData = divisionArr.get(spinnerDivision.getSelectedItemPosition() - 1).getAsJsonObject().get("Division_ID").getAsString();
            else {
                ((TextView)spinnerDivision.getSelectedView()).setError("Division field not selected!");
                return;
            }
        }
        else divisionData = "0";

        if (districtDataUI.equals("1")){
            if (spinnerDistrict.getSelectedItemPosition() > 0) districtData = districtArr.get(spinnerDistrict.getSelectedItemPosition() - 1).getAsJsonObject().get("District_ID").getAsString();
            else {
                ((TextView)spinnerDistrict.getSelectedView()).setError("District field not selected!");
                return;
            }
        }
        else districtData = "0";

        if (thanaDataUI.equals("1")){
            if (spinnerThana.getSelectedItemPosition() > 0) thanaData = thanaArr.get(spinnerThana.getSelectedItemPosition() - 1).getAsJsonObject().get("Thana_ID").getAsString();
            else {
                ((TextView)spinnerThana.getSelectedView()).setError("Thana field not selected!");
                return;
            }
        }
        else thanaData = "0";

        // Union is optional even when shown. With nothing chosen it sends an empty string rather
        // than "0" or an error.
        if (unionDataUI.equals("1")){
            if (spinnerUnion.getSelectedItemPosition() > 0) unionData = unionArr.get(spinnerUnion.getSelectedItemPosition() - 1).getAsJsonObject().get("Union_ID").getAsString();
            else unionData = "";
        }
        else unionData = "0";

        //************  Founder

        if (spnrFounder.getSelectedItemPosition() > 0) founderID = founderIDList.get(spnrFounder.getSelectedItemPosition());
        else {
            ((TextView)spnrFounder.getSelectedView()).setError("Founder field not selected!");
            return;
        }

        // The founder ID is read straight from founderIDList at the spinner position, while the
        // co-founder ID comes from coFounderArr at position minus one. Both are required
        // regardless of the form flags.
        if (spnrCoFounder.getSelectedItemPosition() > 0) coFounderID = coFounderArr.get(spnrCoFounder.getSelectedItemPosition() - 1).getAsJsonObject().get("Cofounder_ID").getAsString();
        else {
            ((TextView)spnrCoFounder.getSelectedView()).setError("Co-Founder field not selected!");
            return;
        }

        //************  Founder

        if (refIDUI.equals("1")){
            // Referral acceptance depends on the lookup label, exactly as with the user name.
            String suggMsg = textViewRefferalIDSugg.getText().toString().toLowerCase();
            if (suggMsg.equals("ok")) refIDData = editTextRefferalID.getText().toString().trim();
            else {
                editTextRefferalID.setError("Referrel ID field not Valid!");
                return;
            }
        }
        else refIDData = "0";

        if (productListDataUI.equals("1")){
            // Product sends the "Product_Name" text from productArr, not an ID.
            if (spinnerProductList.getSelectedItemPosition() > 0) productData = productArr.get(spinnerProductList.getSelectedItemPosition() - 1).getAsJsonObject().get("Product_Name").getAsString();
            else {
                ((TextView)spinnerProductList.getSelectedView()).setError("Product Not selected!");
                return;
            }
        }
        else productData = "0";

        if (placeIDDataUI.equals("1")){
            String suggMsg = textViewPlacementSuggest.getText().toString().toLowerCase();
            // Placement user ID is accepted only after its lookup reported "OK".
            if (suggMsg.equals("ok")) placeIDData = editTextPlacementUserID.getText().toString().trim();
            else {
                editTextPlacementUserID.setError("Placement ID not valid!");
                return;
            }
        }
        else {
            // A hidden placement ID is replaced by the host's own placement ID when the user type
            // is "2", and by "0" otherwise.
            if (loaduserType.equals("2")) placeIDData = upPlacementID;
            else placeIDData = "0";
        }

        if (placeHandDataUI.equals("1")){
            // The team ID is taken from placementHandIDs at the spinner position. Index 0 holds
            // the "0" placeholder, so no offset is applied.
            if (spinnerPlacementHand.getSelectedItemPosition() > 0) placeHandData = placementHandIDs.get(spinnerPlacementHand.getSelectedItemPosition());
            else {
                ((TextView)spinnerPlacementHand.getSelectedView()).setError("Placement Team not valid!");
                return;
            }
        }
        else {
            // Same fallback as the placement ID: the host's own hand for user type "2", otherwise
            // "0".
            if (loaduserType.equals("2")) placeHandData = upPlacementHand;
            else placeHandData = "0";
        }

        if (passwordDataUI.equals("1")){
            // Password needs at least three characters after trimming.
            if (editTextUserPassword.getText().toString().trim().length() > 2) passwordData = editTextUserPassword.getText().toString().trim();
            else {
                editTextUserPassword.setError("Password too short or invalid!");
                return;
            }
        }
        else passwordData = "0";

        if (passwordDataUI.equals("1")){
            // The repeat field has the same length rule and is gated by the same password flag.
            // Both values are sent separately.
            if (editTextRepassword.getText().toString().trim().length() > 2) repasswordData = editTextRepassword.getText().toString().trim();
            else {
                editTextRepassword.setError("Password too short or invalid!");
                return;
            }
        }
        else repasswordData = "0";

        // With no picture taken or picked, the form goes out as the no-image request even when the
        // image field is shown. A picture from the camera or the gallery leads to the multipart
        // upload.
        if (imageDataUI.equals("1")){
            if (bitmap == null){
                submitJoiningFormWithoutImage(userData, emailData, fullNameData, mobileNoData, genderData, agentData, countryData, divisionData,
                        districtData, thanaData, unionData, nidData, refIDData, productData, placeIDData, placeHandData, passwordData, repasswordData,
                        founderID, coFounderID);
            }
            else submitJoiningForm(userData, emailData, fullNameData, mobileNoData, genderData, agentData, countryData, divisionData,
                    districtData, thanaData, unionData, nidData, refIDData, productData, placeIDData, placeHandData, passwordData, repasswordData,
                    founderID, coFounderID);
        }
        else submitJoiningFormWithoutImage(userData, emailData, fullNameData, mobileNoData, genderData, agentData, countryData, divisionData,
                districtData, thanaData, unionData, nidData, refIDData, productData, placeIDData, placeHandData, passwordData, repasswordData,
                founderID, coFounderID);

    }

    /**
     * Fetches the per-field flags and the agent and product lists for the current user type and
     * user id. It then applies the flags to the layout and starts the country list when that field
     * is enabled.
     */
    private void loadInitialUIData() {

        // Runs from onCreateView before the view is returned, so the offline branch below cannot
        // use getView().
        if (checkInternetConnection.isInternetAvailable(getActivity())){


            // A non-cancelable progress dialog blocks input until the response or failure callback
            // dismisses it.
            MaterialDialog mMaterialDialog = new MaterialDialog.Builder(getActivity())
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();

            APIService apiService =
                    ApiUtils.getApiService(appSessionManager.getUserDetails()
                    .get("baseURL"));

            // The session's own user id is sent alongside the two ids from the host activity.
            String whoUserID = appSessionManager.getUserDetails()
                    .get("userid");

            Call<JsonObject> myCall = apiService.getJoiningFormFields(loaduserType, loadUserID, whoUserID);
            myCall.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                    // Callbacks can arrive after the fragment is detached. Returning early avoids
                    // touching getActivity() or views that are gone.
                    if (!isAdded()) return;
                    if (response.isSuccessful()){

                        // An "error" value of 0 means success; any other value shows the server's
                        // "error_report" text.
                        int error = response.body().get("error").getAsInt();
                        if (error == 0){

                            JsonArray preData = response.body().get("forms").getAsJsonArray();
                            // Only the first object of "forms" is read; it holds one string flag
                            // per field.
                            JsonObject obj = preData.get(0).getAsJsonObject();

                            userDataUI = obj.get("User").getAsString();
                            emailDataUI = obj.get("Email").getAsString();
                            imageDataUI = obj.get("Image").getAsString();
                            fullNameDataUI = obj.get("Name").getAsString();
                            mobileNoDataUI = obj.get("Mobile").getAsString();
                            genderDataUI = obj.get("Gender").getAsString();
                            agentDataUI = obj.get("Agent").getAsString();
                            countryDataUI = obj.get("Country").getAsString();
                            divisionDataUI = obj.get("Division").getAsString();
                            districtDataUI = obj.get("District").getAsString();
                            thanaDataUI = obj.get("Thana").getAsString();
                            unionDataUI = obj.get("Union").getAsString();
                            nidDataUI = obj.get("NID").getAsString();
                            refIDUI = obj.get("Referral_ID").getAsString();
                            productListDataUI = obj.get("Product_List").getAsString();
                            placeIDDataUI = obj.get("Placement_User_ID").getAsString();
                            placeHandDataUI = obj.get("Placement_Hand").getAsString();
                            passwordDataUI = obj.get("Password").getAsString();

                            // The agent array is read only when its flag is "1". Otherwise
                            // agentArr stays null, and collectFormData never reads it, because
                            // that branch is also gated by the flag.
                            if (agentDataUI.equals("1")){

                                agentArr = response.body().get("agents").getAsJsonArray();
                                // The placeholder goes first, so spinner position p lines up with
                                // agentArr index p - 1.
                                agentListData.add("Select Agent");

                                if (agentArr.size() > 0){
                                    for (int i = 0; i < agentArr.size(); i++){

                                        JsonObject object = agentArr.get(i).getAsJsonObject();

                                        agentListData.add(object.get("Place").getAsString());

                                    }
                                }

                                spinnerAgent.setAdapter(new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_dropdown_item, agentListData));

                            }

                            // Products follow the same pattern as agents, with the "Select
                            // Product" placeholder at position 0.
                            if (productListDataUI.equals("1")){

                                productArr = response.body().get("products").getAsJsonArray();
                                productListDataStore.add("Select Product");

                                if (productArr.size() > 0){
                                    for (int i = 0; i < productArr.size(); i++){

                                        JsonObject object = productArr.get(i).getAsJsonObject();

                                        productListDataStore.add(object.get("Product_Name").getAsString());

                                    }
                                }

                                spinnerProductList.setAdapter(new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_dropdown_item, productListDataStore));

                            }

                            // The country request starts only when the country field is enabled.
                            // Otherwise the country spinner stays empty and the cascade never
                            // fetches divisions.
                            if (countryDataUI.equals("1")){
                                loadCountryList();
                            }

                            // The member fields are passed explicitly, and the method's parameters
                            // shadow them with the same names.
                            uiFieldCustomized(userDataUI, emailDataUI, imageDataUI, fullNameDataUI, mobileNoDataUI, genderDataUI, agentDataUI,
                                    countryDataUI, divisionDataUI, districtDataUI, thanaDataUI, unionDataUI, nidDataUI, refIDUI, productListDataUI, placeIDDataUI,
                                    placeHandDataUI, passwordDataUI);

                        }
                        else {
                            String error_report = response.body().get("error_report").getAsString();
                            Toast.makeText(getActivity(), error_report, Toast.LENGTH_SHORT).show();

                        }

                    }
                    else {
                        Log.e("JOINING_DATA", "Error :" + response.code());
                        Toast.makeText(getActivity(), "Error!", Toast.LENGTH_SHORT).show();

                    }

                    // Runs after both the success and the error branches of a delivered response.
                    mMaterialDialog.dismiss();

                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {

                    if (!isAdded()) return;
                    mMaterialDialog.dismiss();

                    Log.d("JOINING_DATA", "onFailure: "+t.getMessage());
                    Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();

                }
            });

        }
        else {

            // getView() is still null here while onCreateView has not returned, so the snackbar
            // attaches to the activity's content view.
            Snackbar.make(getActivity().findViewById(android.R.id.content), "(*_*) Internet connection problem!", Snackbar.LENGTH_SHORT).show();

        }

    }

    /**
     * Shows or hides each field from its flag. Only "0" hides a field; any other value shows it.
     * collectFormData validates only on "1", so a field flagged with some other value is visible
     * but sent as "0".
     */
    private void uiFieldCustomized(String userDataUI, String emailDataUI, String imageDataUI, String fullNameDataUI, String mobileNoDataUI,
                                   String genderDataUI, String agentDataUI, String countryDataUI, String divisionDataUI, String districtDataUI, String thanaDataUI,
                                   String unionDataUI, String nidDataUI, String refIDUI, String productListDataUI, String placeIDDataUI, String placeHandDataUI,
                                   String passwordDataUI) {


        if (userDataUI.equals("0")) frameLayoutUser.setVisibility(View.GONE);
        else frameLayoutUser.setVisibility(View.VISIBLE);

        if (emailDataUI.equals("0")) frameLayoutUserEmail.setVisibility(View.GONE);
        else frameLayoutUserEmail.setVisibility(View.VISIBLE);

        // The image field controls two containers, the preview and the upload button row, which
        // are hidden or shown together.
        if (imageDataUI.equals("0")) {
            linearLayoutImageSection.setVisibility(View.GONE);
            linearLayoutImageUploadSection.setVisibility(View.GONE);
        }
        else {
            linearLayoutImageSection.setVisibility(View.VISIBLE);
            linearLayoutImageUploadSection.setVisibility(View.VISIBLE);
        }

        if (fullNameDataUI.equals("0")) frameLayoutFullName.setVisibility(View.GONE);
        else frameLayoutFullName.setVisibility(View.VISIBLE);

        if (mobileNoDataUI.equals("0")) frameLayoutPhoneNumber.setVisibility(View.GONE);
        else frameLayoutPhoneNumber.setVisibility(View.VISIBLE);

        if (genderDataUI.equals("0")) linearLayoutGender.setVisibility(View.GONE);
        else linearLayoutGender.setVisibility(View.VISIBLE);

        if (agentDataUI.equals("0")) linearLayoutAgent.setVisibility(View.GONE);
        else linearLayoutAgent.setVisibility(View.VISIBLE);

        if (countryDataUI.equals("0")) linearLayoutCountry.setVisibility(View.GONE);
        else linearLayoutCountry.setVisibility(View.VISIBLE);

        if (divisionDataUI.equals("0")) linearLayoutDivision.setVisibility(View.GONE);
        else linearLayoutDivision.setVisibility(View.VISIBLE);

        if (districtDataUI.equals("0")) linearLayoutDistrict.setVisibility(View.GONE);
        else linearLayoutDistrict.setVisibility(View.VISIBLE);

        if (thanaDataUI.equals("0")) linearLayoutThana.setVisibility(View.GONE);
        else linearLayoutThana.setVisibility(View.VISIBLE);

        if (unionDataUI.equals("0")) linearLayoutUnion.setVisibility(View.GONE);
        else linearLayoutUnion.setVisibility(View.VISIBLE);

        if (nidDataUI.equals("0")) frameLayoutNID.setVisibility(View.GONE);
        else frameLayoutNID.setVisibility(View.VISIBLE);

        if (refIDUI.equals("0")) frameLayoutRefferalID.setVisibility(View.GONE);
        else frameLayoutRefferalID.setVisibility(View.VISIBLE);

        if (productListDataUI.equals("0")) linearLayoutProductList.setVisibility(View.GONE);
        else linearLayoutProductList.setVisibility(View.VISIBLE);

        if (placeIDDataUI.equals("0")) frameLayoutPlacementUserID.setVisibility(View.GONE);
        else frameLayoutPlacementUserID.setVisibility(View.VISIBLE);

        if (placeHandDataUI.equals("0")) linearLayoutPlacementHand.setVisibility(View.GONE);
        else linearLayoutPlacementHand.setVisibility(View.VISIBLE);

        // One password flag drives both the password and the repeat-password frames.
        if (passwordDataUI.equals("0")) {
            frameLayoutUserPassword.setVisibility(View.GONE);
            frameLayoutRepassword.setVisibility(View.GONE);
        }
        else {
            frameLayoutUserPassword.setVisibility(View.VISIBLE);
            frameLayoutRepassword.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Asks the server whether a user name is taken and writes the verdict into textViewJoinSuggest
     * for collectFormData to read.
     */
    private void checkExistingUser(String user) {

        // Set before the request so a stale "OK" from an earlier input cannot satisfy
        // collectFormData while this check is pending.
        textViewJoinSuggest.setText("...");

        if (checkInternetConnection.isInternetAvailable(getActivity())){

            APIService apiService =
                    ApiUtils.getApiService(appSessionManager.getUserDetails()
                            .get("baseURL"));

            Call<JsonObject> myCall = apiService.checkExistinigUser("", user);
            myCall.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                    if (!isAdded()) return;
                    if (response.isSuccessful()){

                        int error = response.body().get("error").getAsInt();
                        // Here an error value of 1 means the name was not found, which the form
                        // treats as available and marks "OK". A value of 0 means it exists and
                        // asks for another.
                        if (error == 1){
                            textViewJoinSuggest.setText("OK");
                            textViewJoinSuggest.setTextColor(Color.parseColor("#009432"));
                        }
                        if (error == 0){
                            textViewJoinSuggest.setText("try another");
                            textViewJoinSuggest.setTextColor(Color.parseColor("#EA2027"));
                        }

                    }
                    else {
                        Log.e("CHECK_USER", "Error :" + response.code());
                        Toast.makeText(getActivity(), "Error!", Toast.LENGTH_SHORT).show();

                    }

                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {

                    if (!isAdded()) return;
                    Log.d("CHECK_USER", "onFailure: "+t.getMessage());
                    Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();

                }
            });

        }
        else {

            Snackbar.make(getView(), "(*_*) Internet connection problem!", Snackbar.LENGTH_SHORT).show();

        }

    }
    
    /**
     * Looks up a referral ID and marks the label "OK" only when the server finds it.
     */
    private void checkExistingRefferID(String id) {

        textViewRefferalIDSugg.setText("...");

        if (checkInternetConnection.isInternetAvailable(getActivity())){

            APIService apiService =
                    ApiUtils.getApiService(appSessionManager.getUserDetails()
                            .get("baseURL"));

            Call<JsonObject> myCall = apiService.getRefferelID("", id);
            myCall.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                    if (!isAdded()) return;
                    if (response.isSuccessful()){

                        int error = response.body().get("error").getAsInt();
                        // The meaning is the reverse of the user check: error 0 (found) is "OK",
                        // and error 1 asks for another ID.
                        if (error == 0){
                            textViewRefferalIDSugg.setText("OK");
                            textViewRefferalIDSugg.setTextColor(Color.parseColor("#009432"));
                        }
                        if (error == 1){
                            textViewRefferalIDSugg.setText("try another");
                            textViewRefferalIDSugg.setTextColor(Color.parseColor("#EA2027"));
                        }

                    }
                    else {
                        Log.e("CHECK_REFFER", "Error :" + response.code());
                        Toast.makeText(getActivity(), "Error!", Toast.LENGTH_SHORT).show();

                    }

                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {

                    if (!isAdded()) return;
                    Log.d("CHECK_REFFER", "onFailure: "+t.getMessage());
                    Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();

                }
            });

        }
        else {

            Snackbar.make(getView(), "(*_*) Internet connection problem!", Snackbar.LENGTH_SHORT).show();

        }

    }

    /**
     * Checks a placement user ID and, when it exists, loads that user's teams into the placement
     * team spinner.
     */
    private void checkExistingHandSuggest(String handID) {

        textViewPlacementSuggest.setText("...");

        if (checkInternetConnection.isInternetAvailable(getActivity())){

            APIService apiService =
                    ApiUtils.getApiService(appSessionManager.getUserDetails()
                            .get("baseURL"));

            Call<JsonObject> myCall = apiService.getPlacementHand("", handID);
            myCall.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                    if (!isAdded()) return;
                    if (response.isSuccessful()){

                        int error = response.body().get("error").getAsInt();
                        if (error == 0){
                            textViewPlacementSuggest.setText("OK");
                            textViewPlacementSuggest.setTextColor(Color.parseColor("#009432"));

                            // The team list is rebuilt only on success. A "try another" result
                            // leaves the previous teams in the spinner.
                            JsonArray hands = response.body().get("hands").getAsJsonArray();
                            if (hands.size() > 0){

                                // Both lists are cleared and re-seeded together so that names and
                                // IDs keep matching indices, with "Select Team"/"0" at index 0.
                                placementHandIDs.clear();
                                placementHand.clear();
                                placementHand.add("Select Team");
                                placementHandIDs.add("0");
                                for (int i=0; i<hands.size(); i++){

                                    JsonObject obj = hands.get(i).getAsJsonObject();
                                    placementHand.add(obj.get("Hand").getAsString());
                                    placementHandIDs.add(obj.get("Hand_ID").getAsString());

                                }
                                
                                spinnerPlacementHand.setAdapter(new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_dropdown_item, placementHand));
                                
                            }
                            else {
                                // An empty "hands" array still replaces the adapter, leaving only
                                // the placeholder, so no team from an earlier lookup remains
                                // selectable.
                                placementHandIDs.clear();
                                placementHand.clear();
                                placementHand.add("Select Team");
                                placementHandIDs.add("0");

                                spinnerPlacementHand.setAdapter(new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_dropdown_item, placementHand));

                            }
                            
                        }
                        // An unknown placement ID only changes the label; collectFormData will
                        // then refuse the submit.
                        if (error == 1){
                            textViewPlacementSuggest.setText("try another");
                            textViewPlacementSuggest.setTextColor(Color.parseColor("#EA2027"));
                        }

                    }
                    else {
                        Log.e("CHECK_PLACEMENT", "Error :" + response.code());
                        Toast.makeText(getActivity(), "Error!", Toast.LENGTH_SHORT).show();

                    }

                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {

                    if (!isAdded()) return;
                    Log.d("CHECK_PLACEMENT", "onFailure: "+t.getMessage());
                    Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();

                }
            });

        }
        else {

            Snackbar.make(getView(), "(*_*) Internet connection problem!", Snackbar.LENGTH_SHORT).show();

        }

    }

    //************* Spinner List Loading Functions

    private void loadCountryList(){

        // Top of the location cascade. It fills the country spinner once, and its selection
        // listener drives loadDivisionData.
        countryArr = null;

        if (checkInternetConnection.isInternetAvailable(getActivity())){

            APIService apiService =
                    ApiUtils.getApiService(appSessionManager.getUserDetails()
                            .get("baseURL"));

            Call<JsonObject> myCall = apiService.getCountryList("");
            myCall.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                    if (!isAdded()) return;
                    if (response.isSuccessful()){

                        int error = response.body().get("error").getAsInt();
                        if (error == 0){

                            // The stored array backs collectFormData and every lower-level loader,
                            // which read "Country_ID" from it at position minus one.
                            countryArr = response.body().get("report").getAsJsonArray();
                            // The placeholder is appended without clearing first, so the list is
                            // built for a single call per fragment.
                            countryList.add("Select Country");
                            // The adapter is set only when at least one country arrived; an empty
                            // report leaves the spinner without an adapter.
                            if (countryArr.size() > 0){

                                for (int i=0; i<countryArr.size(); i++){

                                    JsonObject obj = countryArr.get(i).getAsJsonObject();
                                    countryList.add(obj.get("Name").getAsString());

                                }

                                spinnerCountry.setAdapter(new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_dropdown_item, countryList));

                            }

                        }
                        else {

                            String error_report = response.body().get("error_report").getAsString();
                            Toast.makeText(getActivity(), error_report, Toast.LENGTH_SHORT).show();

                        }

                    }
                    else {

                        Log.e("COUNTRY_LIST", "Error :" + response.code());
                        Toast.makeText(getActivity(), "Error!", Toast.LENGTH_SHORT).show();

                    }

                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {

                    if (!isAdded()) return;
                    Log.d("COUNTRY_LIST", "onFailure: "+t.getMessage());
                    Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();

                }
            });

        }
        else {
            Snackbar.make(getView(), "(*_*) Internet connection problem!", Snackbar.LENGTH_SHORT).show();
        }

    }

    /**
     * Loads the divisions of the country at the given spinner position, or resets the division
     * spinner when the placeholder is selected.
     */
    private void loadDivisionData(int position){

        // The old array and adapter are dropped first, so a slow response for an earlier country
        // leaves nothing stale behind while the new request runs.
        divisionArr = null;
        spinnerDivision.setAdapter(null);

        // Position 0 is the "Select Country" placeholder, so only higher positions map to a real
        // country.
        if (position > 0){

            // Position p reads countryArr index p - 1. For example, choosing the third country
            // (position 3) sends the ID of countryArr.get(2).
            String countryID = countryArr.get(position-1).getAsJsonObject().get("Country_ID").getAsString();

            if (checkInternetConnection.isInternetAvailable(getActivity())){

                APIService apiService =
                        ApiUtils.getApiService(appSessionManager.getUserDetails()
                                .get("baseURL"));

                Call<JsonObject> myCall = apiService.getDivisionList("", countryID);
                myCall.enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                        if (!isAdded()) return;
                        if (response.isSuccessful()){

                            int error = response.body().get("error").getAsInt();
                            // Any non-zero error still installs a placeholder-only adapter, so the
                            // spinner is usable and reports nothing chosen.
                            if (error == 0){

                                divisionArr = response.body().get("report").getAsJsonArray();
                                divisionList.clear();
                                divisionList.add("Select Division");
                                if (divisionArr.size() > 0){

                                    for (int i=0; i<divisionArr.size(); i++){

                                        JsonObject obj = divisionArr.get(i).getAsJsonObject();
                                        divisionList.add(obj.get("Name").getAsString());

                                    }

                                }
                                spinnerDivision.setAdapter(new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_dropdown_item, divisionList));

                            }
                            else {

                                divisionList.clear();

                                divisionList.add("Select Division");
                                spinnerDivision.setAdapter(new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_dropdown_item, divisionList));

                            }

                        }
                        else {

                            Log.e("DIVISION_LIST", "Error :" + response.code());
                            Toast.makeText(getActivity(), "Error!", Toast.LENGTH_SHORT).show();

                        }

                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {

                        if (!isAdded()) return;
                        Log.d("DIVISION_LIST", "onFailure: "+t.getMessage());
                        Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();

                    }
                });

            }
            else {
                Snackbar.make(getView(), "(*_*) Internet connection problem!", Snackbar.LENGTH_SHORT).show();
            }

        }
        else{

            // When the placeholder country is selected, the division spinner gets only its
            // placeholder.
            divisionList.clear();
            divisionList.add("Select Division");
            spinnerDivision.setAdapter(new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_dropdown_item, divisionList));

        }

    }

    /**
     * Loads districts for the given country and division positions. Both are converted to IDs by
     * subtracting one for the placeholder.
     */
    private void loadDistrictData(int country, int position){

        districtArr = null;

        spinnerDistrict.setAdapter(null);

        if (position > 0){

            // Division positions above 0 exist only after a country was chosen, so country is at
            // least 1 here and country - 1 is a valid index.
            String countryID = countryArr.get(country-1).getAsJsonObject().get("Country_ID").getAsString();
            String divisionID = divisionArr.get(position-1).getAsJsonObject().get("Division_ID").getAsString();

            if (checkInternetConnection.isInternetAvailable(getActivity())){

                APIService apiService =
                        ApiUtils.getApiService(appSessionManager.getUserDetails()
                                .get("baseURL"));

                // The request takes the division ID before the country ID.
                Call<JsonObject> myCall = apiService.getDistrictList("", divisionID, countryID);
                myCall.enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                        if (!isAdded()) return;
                        if (response.isSuccessful()){

                            int error = response.body().get("error").getAsInt();
                            if (error == 0){

                                districtArr = response.body().get("report").getAsJsonArray();
                                districtList.clear();
                                districtList.add("Select District");
                                if (districtArr.size() > 0){

                                    for (int i=0; i<districtArr.size(); i++){

                                        JsonObject obj = districtArr.get(i).getAsJsonObject();
                                        districtList.add(obj.get("Name").getAsString());

                                    }

                                }
                                spinnerDistrict.setAdapter(new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_dropdown_item, districtList));

                            }
                            else {

                                districtList.clear();

                                districtList.add("Select District");
                                spinnerDistrict.setAdapter(new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_dropdown_item, districtList));


                            }

                        }
                        else {

                            Log.e("DISTRICT_LIST", "Error :" + response.code());
                            Toast.makeText(getActivity(), "Error!", Toast.LENGTH_SHORT).show();

                        }

                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {

                        if (!isAdded()) return;
                        Log.d("DISTRICT_LIST", "onFailure: "+t.getMessage());
                        Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();

                    }
                });

            }
            else {
                Snackbar.make(getView(), "(*_*) Internet connection problem!", Snackbar.LENGTH_SHORT).show();
            }

        }
        else{

            districtList.clear();
            districtList.add("Select District");
            spinnerDistrict.setAdapter(new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_dropdown_item, districtList));

        }

    }

    /**
     * Loads thanas for the chosen district, sending the district, division and country IDs in that
     * order.
     */
    private void loadThanaData(int country, int division, int position){

        thanaArr = null;

        spinnerThana.setAdapter(null);

        if (position > 0){

            // Each ancestor position is turned into an ID using its own array at position minus
            // one.
            String countryID = countryArr.get(country-1).getAsJsonObject().get("Country_ID").getAsString();
            String divisionID = divisionArr.get(division-1).getAsJsonObject().get("Division_ID").getAsString();
            String districtID = districtArr.get(position-1).getAsJsonObject().get("District_ID").getAsString();

            if (checkInternetConnection.isInternetAvailable(getActivity())){

                APIService apiService =
                        ApiUtils.getApiService(appSessionManager.getUserDetails()
                                .get("baseURL"));

                Call<JsonObject> myCall = apiService.getThanaList("", districtID, divisionID, countryID);
                myCall.enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                        if (!isAdded()) return;
                        if (response.isSuccessful()){

                            int error = response.body().get("error").getAsInt();
                            if (error == 0){

                                thanaArr = response.body().get("report").getAsJsonArray();
                                thanaList.clear();
                                thanaList.add("Select Thana");
                                if (thanaArr.size() > 0){
                                    for (int i=0; i<thanaArr.size(); i++){

                                        JsonObject obj = thanaArr.get(i).getAsJsonObject();
                                        thanaList.add(obj.get("Name").getAsString());

                                    }

                                }
                                spinnerThana.setAdapter(new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_dropdown_item, thanaList));

                            }
                            else {

                                thanaList.clear();

                                thanaList.add("Select Thana");
                                spinnerThana.setAdapter(new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_dropdown_item, thanaList));

                            }

                        }
                        else {

                            Log.e("THANA_LIST", "Error :" + response.code());
                            Toast.makeText(getActivity(), "Error!", Toast.LENGTH_SHORT).show();

                        }

                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {

                        if (!isAdded()) return;
                        Log.d("THANA_LIST", "onFailure: "+t.getMessage());
                        Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();

                    }
                });

            }
            else {
                Snackbar.make(getView(), "(*_*) Internet connection problem!", Snackbar.LENGTH_SHORT).show();
            }

        }
        else{

            thanaList.clear();
            thanaList.add("Select Thana");
            spinnerThana.setAdapter(new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_dropdown_item, thanaList));

        }

    }

    /**
     * Loads unions for the chosen thana. The resulting array is read by collectFormData, where a
     * union choice is optional.
     */
    private void loadUnionData(int country, int division, int district, int position){

        unionArr = null;

        spinnerUnion.setAdapter(null);

        Log.d("thanaPos", position + " " + district);

        if (position > 0){

            String countryID = countryArr.get(country-1).getAsJsonObject().get("Country_ID").getAsString();
            String divisionID = divisionArr.get(division-1).getAsJsonObject().get("Division_ID").getAsString();
            String districtID = districtArr.get(district-1).getAsJsonObject().get("District_ID").getAsString();
            // The thana position comes from the thana spinner, read at the same moment as its
            // ancestors in the listener.
            String thanaID = thanaArr.get(position-1).getAsJsonObject().get("Thana_ID").getAsString();

            if (checkInternetConnection.isInternetAvailable(getActivity())){

                APIService apiService =
                        ApiUtils.getApiService(appSessionManager.getUserDetails()
                                .get("baseURL"));

                // The IDs are ordered from the narrowest level (thana) to the widest (country).
                Call<JsonObject> myCall = apiService.getUnionList("", thanaID, districtID, divisionID, countryID);
                myCall.enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                        if (!isAdded()) return;
                        if (response.isSuccessful()){

                            int error = response.body().get("error").getAsInt();
                            if (error == 0){

                                unionArr = response.body().get("report").getAsJsonArray();
                                unionList.clear();
                                unionList.add("Select Union");
                                if (unionArr.size() > 0){

                                    for (int i=0; i<unionArr.size(); i++){

                                        JsonObject obj = unionArr.get(i).getAsJsonObject();
                                        unionList.add(obj.get("Name").getAsString());

                                    }

                                }
                                spinnerUnion.setAdapter(new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_dropdown_item, unionList));

                            }
                            else {

                                unionList.clear();

                                unionList.add("Select Union");
                                spinnerUnion.setAdapter(new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_dropdown_item, unionList));

                            }

                        }
                        else {

                            Log.e("THANA_LIST", "Error :" + response.code());
                            Toast.makeText(getActivity(), "Error!", Toast.LENGTH_SHORT).show();

                        }

                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {

                        if (!isAdded()) return;
                        Log.d("THANA_LIST", "onFailure: "+t.getMessage());
                        Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();

                    }
                });

            }
            else {
                Snackbar.make(getView(), "(*_*) Internet connection problem!", Snackbar.LENGTH_SHORT).show();
            }

        }
        else{

            unionList.clear();
            unionList.add("Select Union");
            spinnerUnion.setAdapter(new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_dropdown_item, unionList));

        }

    }

    /**
     * Sends the form as multipart: the picture becomes an "image" file part and every value
     * becomes a text/plain part, together with the session's name, password and category.
     */
    private void submitJoiningForm(String user, String email, String name, String mobile, String gender, String agent, String country,
                                   String division, String district, String thana, String union, String nid, String refID, String product,
                                   String place, String hand, String pass, String repass, String founderID, String coFounderID){

        // The longer side is scaled to 200 px; see getResizedBitmap for the arithmetic.
        Bitmap scaledImage = getResizedBitmap(bitmap, 200);

        ByteArrayOutputStream byteArrayBitmapStream = new ByteArrayOutputStream();
        // Quality 100 keeps the JPEG at the least compression; the resulting bytes are written to
        // a cache file below.
        scaledImage.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayBitmapStream);
        final byte[] imageBytes = byteArrayBitmapStream.toByteArray();
        long tsLong = System.currentTimeMillis();
        // Wrapping the millis in a Timestamp and reading getTime() gives back the same number, so
        // the file name is simply the current epoch milliseconds as text.
        String image_name = new Timestamp(tsLong).getTime() + "";
        File temp = null;
        //creating the image file in cache
        RequestBody requestFile = null;
        MultipartBody.Part body = null;
        try {
            // The file goes in the app's cache directory. A name that already exists is reused and
            // overwritten by the stream below.
            temp = new File(getActivity().getCacheDir(), image_name);
            if (!temp.exists())
                temp.createNewFile();
            FileOutputStream fos = new FileOutputStream(temp);
            fos.write(imageBytes);
            fos.flush();
            fos.close();
            //After completion create the request file and set it to body
            requestFile = RequestBody.create(MediaType.parse("image/*"), temp);
            // The part name "image" and the file name form the Content-Disposition of the upload
            // part.
            body = MultipartBody.Part.createFormData("image", temp.getName(), requestFile);
            Log.e("exception ", "not exception here");
        } catch (Exception e) {
            Log.e("exception ", "exception here");
            e.printStackTrace();
        }

        RequestBody userName, userPass, userType, rUser, rEmail,
                rName, rMobile, rGender, rAgent, rCountry, rDivision,
                rDistrict, rThana, rUnion, rNid, rReferral, rProduct,
                rPlaceID, rPlaceHand, rPassword, rRepassword, useType, uID,
                rFounderID, rCoFounderID;

        // The logged-in user's credentials are read from the session and sent with each submit as
        // separate parts.
        userName = RequestBody.create(MediaType.parse("text/plain"), appSessionManager.getUserDetails()
                .get("UserName"));
        userPass = RequestBody.create(MediaType.parse("text/plain"), appSessionManager.getUserDetails()
                .get("UserPass"));
        userType = RequestBody.create(MediaType.parse("text/plain"), appSessionManager.getUserDetails()
                .get("UserCategory"));
        rUser = RequestBody.create(MediaType.parse("text/plain"), user);
        rEmail = RequestBody.create(MediaType.parse("text/plain"), email);
        rName = RequestBody.create(MediaType.parse("text/plain"), name);
        rMobile = RequestBody.create(MediaType.parse("text/plain"), mobile);
        rGender = RequestBody.create(MediaType.parse("text/plain"), gender);
        rAgent = RequestBody.create(MediaType.parse("text/plain"), agent);
        rCountry = RequestBody.create(MediaType.parse("text/plain"), country);
        rDivision = RequestBody.create(MediaType.parse("text/plain"), division);
        rDistrict = RequestBody.create(MediaType.parse("text/plain"), district);
        rThana = RequestBody.create(MediaType.parse("text/plain"), thana);
        rNid = RequestBody.create(MediaType.parse("text/plain"), nid);
        rReferral = RequestBody.create(MediaType.parse("text/plain"), refID);
        rProduct = RequestBody.create(MediaType.parse("text/plain"), product);
        rPlaceID = RequestBody.create(MediaType.parse("text/plain"), place);
        rPlaceHand = RequestBody.create(MediaType.parse("text/plain"), hand);
        rPassword = RequestBody.create(MediaType.parse("text/plain"), pass);
        rRepassword = RequestBody.create(MediaType.parse("text/plain"), repass);
        // The user type and user id from the host activity are sent as well, next to the new
        // member's data.
        useType = RequestBody.create(MediaType.parse("text/plain"), loaduserType);
        uID = RequestBody.create(MediaType.parse("text/plain"), loadUserID);
        rFounderID = RequestBody.create(MediaType.parse("text/plain"), founderID);
        rCoFounderID = RequestBody.create(MediaType.parse("text/plain"), coFounderID);

        rUnion = RequestBody.create(MediaType.parse("text/plain"), union);

        if (checkInternetConnection.isInternetAvailable(getActivity())){

            MaterialDialog mMaterialDialog = new MaterialDialog.Builder(getActivity())
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();

            APIService apiService =
                    ApiUtils.getApiService(appSessionManager.getUserDetails()
                            .get("baseURL"));


            // The argument order must match the APIService declaration, with the image part placed
            // between the placement hand and the password.
            Call<JsonObject> myCall = apiService.submitJoiningForm(userName, userPass, userType, rUser, rEmail,
                    rName, rMobile, rGender, rAgent, rCountry, rDivision,
                    rDistrict, rThana, rUnion, rNid, rReferral, rProduct,
                    rPlaceID, rPlaceHand, body, rPassword, rRepassword,
                    useType, uID, rFounderID, rCoFounderID);


            myCall.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                    if (!isAdded()) return;
                    if (response.isSuccessful()){

                        int error = response.body().get("error").getAsInt();
                        // Both outcomes show the server's "error_report" text. This path, unlike
                        // the no-image one, leaves the activity open after success.
                        if (error == 0){

                            String error_report = response.body().get("error_report").getAsString();
                            Toast.makeText(getActivity(), error_report, Toast.LENGTH_SHORT).show();

                        }
                        else {

                            String error_report = response.body().get("error_report").getAsString();
                            Toast.makeText(getActivity(), error_report, Toast.LENGTH_SHORT).show();

                        }

                    }
                    else {
                        Log.e("JOIN_SUBMIT", "Error :" + response.code());
                        Toast.makeText(getActivity(), "Error!", Toast.LENGTH_SHORT).show();

                    }

                    mMaterialDialog.dismiss();

                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {

                    if (!isAdded()) return;
                    mMaterialDialog.dismiss();

                    Log.d("JOIN_SUBMIT", "onFailure: "+t.getMessage());
                    Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();

                }
            });

        }
        else {

            Snackbar.make(getView(), "(*_*) Internet connection problem!", Snackbar.LENGTH_SHORT).show();

        }

    }

    /**
     * Sends the same values as plain fields through submitJoiningFormTwo, with no file part.
     */
    private void submitJoiningFormWithoutImage(String user, String email, String name, String mobile, String gender, String agent, String country,
                                               String division, String district, String thana, String union, String nid, String refID, String product,
                                               String place, String hand, String pass, String repass, String founderID, String coFounderID){

        if (checkInternetConnection.isInternetAvailable(getActivity())){

            MaterialDialog mMaterialDialog = new MaterialDialog.Builder(getActivity())
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();

            APIService apiService =
                    ApiUtils.getApiService(appSessionManager.getUserDetails()
                            .get("baseURL"));

            // The empty string stands in the image slot of the request. The session values and the
            // host ids are passed in the same order as in the multipart submit.
            Call<JsonObject> myCall = apiService.submitJoiningFormTwo(
                    appSessionManager.getUserDetails().get("UserName"), appSessionManager.getUserDetails()
                            .get("UserPass"), appSessionManager.getUserDetails()
                            .get("UserCategory"), user, email,
                    name, mobile, gender, agent, country, division,
                    district, thana, union, nid, refID,
                    product, place, hand, "",pass, repass,
                    loaduserType, loadUserID, founderID, coFounderID
            );
            myCall.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                    if (!isAdded()) return;
                    if (response.isSuccessful()){

                        int error = response.body().get("error").getAsInt();
                        if (error == 0){

                            String error_report = response.body().get("error_report").getAsString();
                            Toast.makeText(getActivity(), error_report, Toast.LENGTH_SHORT).show();

                            // On success the hosting activity is closed after the toast, returning
                            // the user to the previous screen.
                            getActivity().finish();

                        }
                        else {

                            String error_report = response.body().get("error_report").getAsString();
                            Toast.makeText(getActivity(), error_report, Toast.LENGTH_SHORT).show();

                        }

                    }
                    else {
                        Log.e("JOIN_SUBMIT", "Error :" + response.code());
                        Toast.makeText(getActivity(), "Error!", Toast.LENGTH_SHORT).show();

                    }

                    mMaterialDialog.dismiss();

                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {

                    if (!isAdded()) return;
                    mMaterialDialog.dismiss();

                    Log.d("JOIN_SUBMIT", "onFailure: "+t.getMessage());
                    Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();

                }
            });

        }
        else {

            Snackbar.make(getView(), "(*_*) Internet connection problem!", Snackbar.LENGTH_SHORT).show();

        }

    }

    //********************* For Image Related Operation

    void changeImage(){

        // Builds a chooser dialog from a custom layout with two tappable rows, one for the gallery
        // and one for the camera.
        AlertDialog adChangeImage = new AlertDialog.Builder(getActivity()).create();
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View dialogLayout = inflater.inflate(R.layout.dialog_layout_for_profile_image_source, null);
        LinearLayout linearLayoutGallery, linearLayoutCamera ;

        linearLayoutGallery = dialogLayout.findViewById(R.id.lnr_ChoseLoaction_Gallery);
        linearLayoutCamera = dialogLayout.findViewById(R.id.lnr_ChoseLoaction_Camera);

        // Each row starts its flow and then dismisses the chooser, so the dialog is not left on
        // screen behind the picker.
        linearLayoutGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getGalleryImage();
                adChangeImage.dismiss();
            }
        });

        linearLayoutCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCameraImage();
                adChangeImage.dismiss();
            }
        });

        adChangeImage.setCancelable(true);
        adChangeImage.setView(dialogLayout);
        adChangeImage.show();
    }

    void getGalleryImage(){
        // The gallery pick runs only once storage read permission is held. Otherwise permission is
        // requested with code 21, and onRequestPermissionsResult resumes the pick when it is
        // granted.
        if ((ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED)) {
            ActivityCompat.requestPermissions(getActivity(),
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                    21);
            Log.e("pick image", "not permitted");
        } else {
            uploadImage();
        }
    }

    /**
     * Launches the camera directly with request code 709, which onActivityResult handles.
     */
    void getCameraImage(){
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // No output file is given, so the camera app returns its picture as the "data" extra,
        // which onActivityResult reads.
        startActivityForResult(cameraIntent, 709);
    }

    void uploadImage() {
        Log.e("permission accepted", "permission accepted");
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, SELECT_PICTURE);
    }

    /**
     * Resumes the flow that asked for a permission. Code 21 continues the gallery pick, and code
     * 103 starts the camera.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case 103:
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    startActivityForResult(cameraIntent, 709);
                } else {
                    Toast.makeText(getActivity(), "Camera Permission denied", Toast.LENGTH_LONG).show();
                }
                break;
            // For code 21 the grant array is checked for length first, then the gallery pick is
            // reopened if permission was granted; a denial only shows a toast.
            case 21:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    uploadImage();
                } else {
                    Toast.makeText(getActivity(), "You have to grant permission to upload image..", Toast.LENGTH_SHORT).show();
                }
        }
    }

    /**
     * "0" marks that no gallery file has been chosen yet. Only the gallery branch of
     * onActivityResult replaces it; collectFormData picks the request type by the picture held in
     * bitmap.
     */
    String tempAbsulatePath = "0";

    /**
     * Stores the picture that came back in bitmap and shows it in the round profile image.
     * Cancelled or failed results leave the previous picture in place.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("activityResultcalled", "called");
        if (resultCode == Activity.RESULT_OK) {
            Log.e("resultCode", "RESULT_OK");
            if (requestCode == 709) {
                Log.e("requestCode", "709");
                if (data != null) {
                    // The camera's "data" extra holds a small bitmap; this is what gets scaled and
                    // uploaded later.
                    bitmap=(Bitmap) data.getExtras().get("data");
                    profileImage.setImageBitmap(bitmap);
                }
            } else if (requestCode == SELECT_PICTURE) {
                // Gallery result: the content URI is resolved to a file path through MediaStore,
                // and the bitmap is decoded from that path, or from the URI itself when the row
                // has no path.
                Uri imageUri = data.getData();
                final String absoluteUrl = getRealPathFromUri(getActivity(), imageUri);
                Log.e("received image uri ", imageUri + "");
                Log.e("received absoluteUrl ", absoluteUrl + "");

                // Concatenating with "" turns a null path into the text "null" rather than keeping
                // null.
                tempAbsulatePath = absoluteUrl + "";

                // Decoding from the path yields null when the path is null or unreadable, which
                // triggers the stream fallback below.
                bitmap = BitmapFactory.decodeFile(absoluteUrl);
                if (bitmap == null) {
                    // try-with-resources closes the stream whether decoding succeeds or throws.
                    try (InputStream in = getActivity().getContentResolver().openInputStream(imageUri)) {
                        bitmap = BitmapFactory.decodeStream(in);
                    } catch (IOException e) {
                        Log.e("received image uri ", "not readable: " + e.getMessage());
                    }
                }
                profileImage.setImageBitmap(bitmap);
            }
        }
    }

    /**
     * Returns the MediaStore "_data" file path for a content URI, taken from the first row of the
     * query.
     */
    public static String getRealPathFromUri(Context context, Uri uri) {
        Cursor cursor = null;

        try {
            String[] proj = {MediaStore.Images.Media.DATA};

            cursor = context.getContentResolver().query(uri, proj, null, null, null);
            // getColumnIndexOrThrow throws IllegalArgumentException when the provider does not
            // expose this column; the finally block still closes the cursor.
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            String picturePath = cursor.getString(column_index);
            return picturePath;
        } finally {
            // The cursor is closed on every exit path, including when the lookup throws.
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Scales the image so that its longer side equals maxSize and keeps the aspect ratio; smaller
     * images are enlarged.
     */
    public Bitmap getResizedBitmap(Bitmap image, int maxSize) {
        int width = image.getWidth();
        int height = image.getHeight();

        // For example, 800x600 gives a ratio of 1.333, so the width becomes 200 and the height
        // (int)(200 / 1.333) = 150. A 600x800 image gives a ratio of 0.75, so the height becomes
        // 200 and the width 150. A square takes the else branch and becomes 200x200.
        float bitmapRatio = (float) width / (float) height;
        if (bitmapRatio > 1) {
            width = maxSize;
            height = (int) (width / bitmapRatio);
        } else {
            height = maxSize;
            width = (int) (height * bitmapRatio);
        }
        return Bitmap.createScaledBitmap(image, width, height, true);
    }

    /**
     * Fills the founder spinner and the parallel founder ID list that collectFormData reads by
     * spinner position.
     */
    private void loadFounder(){

        founderArr = null;

        if (checkInternetConnection.isInternetAvailable(getActivity())){

            APIService apiService =
                    ApiUtils.getApiService(appSessionManager.getUserDetails()
                            .get("baseURL"));

            // The founder list is requested with the argument "0"; no user-specific value is sent.
            Call<JsonObject> myCall = apiService.getFounderList("0");
            myCall.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                    if (!isAdded()) return;
                    if (response.isSuccessful()){

                        int error = response.body().get("error").getAsInt();
                        if (error == 0){

                            founderArr = response.body().get("report").getAsJsonArray();
                            // The name and ID lists get their placeholders together, keeping index
                            // i of both lists on the same founder.
                            founderList.add("Select Founder");
                            founderIDList.add("");

                            if (founderArr.size() > 0){

                                for (int i=0; i<founderArr.size(); i++){

                                    JsonObject obj = founderArr.get(i).getAsJsonObject();
                                    founderList.add(obj.get("Name").getAsString());
                                    founderIDList.add(obj.get("Founder_ID").getAsString());

                                }

                                spnrFounder.setAdapter(new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_dropdown_item, founderList));

                            }

                        }
                        else {

                            String error_report = response.body().get("error_report").getAsString();
                            Toast.makeText(getActivity(), error_report, Toast.LENGTH_SHORT).show();

                        }

                    }
                    else {

                        Log.e("COUNTRY_LIST", "Error :" + response.code());
                        Toast.makeText(getActivity(), "Error!", Toast.LENGTH_SHORT).show();

                    }

                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {

                    if (!isAdded()) return;
                    Log.d("COUNTRY_LIST", "onFailure: "+t.getMessage());
                    Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();

                }
            });

        }
        // Offline, loadInitialUIData() says so. A second snackbar here would only queue behind it,
        // and Material holds a waiting snackbar weakly, so a GC could drop the one that shows.

    }

    /**
     * Loads co-founders for the founder at the given spinner position, or resets the spinner to
     * its placeholder for position 0.
     */
    private void loadCoFounder(int position){

        // The old array and adapter are dropped before the request, so a co-founder from an
        // earlier founder cannot be submitted while the new list loads.
        coFounderArr = null;

        spnrCoFounder.setAdapter(null);

        if (position > 0){

            // The founder ID is read from founderArr at position minus one; for example, position
            // 1 reads index 0. This matches founderIDList.get(position).
            String founderID = founderArr.get(position-1).getAsJsonObject().get("Founder_ID").getAsString();

            if (checkInternetConnection.isInternetAvailable(getActivity())){

                APIService apiService =
                        ApiUtils.getApiService(appSessionManager.getUserDetails()
                                .get("baseURL"));

                Call<JsonObject> myCall = apiService.getCoFounderList("0", founderID);
                myCall.enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                        if (!isAdded()) return;
                        if (response.isSuccessful()){

                            int error = response.body().get("error").getAsInt();
                            // A non-zero error still installs a placeholder-only adapter, so
                            // collectFormData will stop on the co-founder check.
                            if (error == 0){

                                coFounderArr = response.body().get("report").getAsJsonArray();
                                coFounderList.clear();
                                coFounderList.add("Select Co-Founder");
                                if (coFounderArr.size() > 0){

                                    for (int i=0; i<coFounderArr.size(); i++){

                                        JsonObject obj = coFounderArr.get(i).getAsJsonObject();
                                        coFounderList.add(obj.get("Name").getAsString());

                                    }

                                }
                                spnrCoFounder.setAdapter(new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_dropdown_item, coFounderList));

                            }
                            else {

                                coFounderList.clear();

                                coFounderList.add("Select Co-Founder");
                                spnrCoFounder.setAdapter(new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_dropdown_item, coFounderList));

                            }

                        }
                        else {

                            Log.e("DIVISION_LIST", "Error :" + response.code());
                            Toast.makeText(getActivity(), "Error!", Toast.LENGTH_SHORT).show();

                        }

                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {

                        if (!isAdded()) return;
                        Log.d("DIVISION_LIST", "onFailure: "+t.getMessage());
                        Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();

                    }
                });

            }
            else {
                Snackbar.make(getView(), "(*_*) Internet connection problem!", Snackbar.LENGTH_SHORT).show();
            }

        }
        else{

            coFounderList.clear();
            coFounderList.add("Select Co-Founder");
            spnrCoFounder.setAdapter(new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_dropdown_item, coFounderList));

        }

    }

}
