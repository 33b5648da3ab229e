/*
 * Connects the joining form's fields to their views: the constructor looks up each view by id in
 * the given root and assigns it straight into the fragment's fields, and unbind later clears them
 * all. Every lookup is required, so a layout missing any of these ids, or holding a view of
 * another type there, fails at construction with an error naming the field. Because fields are set
 * directly, each must be non-private in JoiningFormFragment, which has to stay in this package.
 * Construct once per view and call unbind once when that view goes away.
 */
package com.ixdelin.unionint.fragments.members;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdelin.unionint.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class JoiningFormFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; null after unbind, which is how a second unbind is detected.
   */
  private JoiningFormFragment target;

  /**
   * Every lookup searches source, so it must be the root view inflated for this fragment's form.
   */
  public JoiningFormFragment_ViewBinding(JoiningFormFragment target, View source) {
    // Stored before the lookups, so unbind can later find the fragment.
    this.target = target;

    // The image chooser button, the round preview of the chosen profile image and the submit
    // button.
    target.buttonChoseImage = Utils.findRequiredViewAsType(source, R.id.chose_image, "field 'buttonChoseImage'", Button.class);
    target.profileImage = Utils.findRequiredViewAsType(source, R.id.user_newProfile_image, "field 'profileImage'", CircleImageView.class);
    target.buttonSubmit = Utils.findRequiredViewAsType(source, R.id.btn_Join_Submit, "field 'buttonSubmit'", Button.class);
    // One wrapping layout for each of the nine spinners bound next, in the same order; the founder
    // and co-founder spinners at the end have none here.
    target.linearLayoutGender = Utils.findRequiredViewAsType(source, R.id.lnr_Join_userGender, "field 'linearLayoutGender'", LinearLayout.class);
    target.linearLayoutCountry = Utils.findRequiredViewAsType(source, R.id.lnr_Join_Country, "field 'linearLayoutCountry'", LinearLayout.class);
    target.linearLayoutDivision = Utils.findRequiredViewAsType(source, R.id.lnr_Join_Division, "field 'linearLayoutDivision'", LinearLayout.class);
    target.linearLayoutDistrict = Utils.findRequiredViewAsType(source, R.id.lnr_Join_District, "field 'linearLayoutDistrict'", LinearLayout.class);
    target.linearLayoutThana = Utils.findRequiredViewAsType(source, R.id.lnr_Join_Thana, "field 'linearLayoutThana'", LinearLayout.class);
    target.linearLayoutUnion = Utils.findRequiredViewAsType(source, R.id.lnr_Join_Union, "field 'linearLayoutUnion'", LinearLayout.class);
    target.linearLayoutProductList = Utils.findRequiredViewAsType(source, R.id.lnr_Join_ProductList, "field 'linearLayoutProductList'", LinearLayout.class);
    target.linearLayoutPlacementHand = Utils.findRequiredViewAsType(source, R.id.lnr_Join_PlacementHand, "field 'linearLayoutPlacementHand'", LinearLayout.class);
    target.linearLayoutAgent = Utils.findRequiredViewAsType(source, R.id.lnr_Join_Agent, "field 'linearLayoutAgent'", LinearLayout.class);
    // The nine choice spinners; the string argument only labels the field in the error raised when
    // a view is missing or of another type.
    target.spinnerGender = Utils.findRequiredViewAsType(source, R.id.spnr_Join_userGender, "field 'spinnerGender'", Spinner.class);
    target.spinnerCountry = Utils.findRequiredViewAsType(source, R.id.spnr_Join_Country, "field 'spinnerCountry'", Spinner.class);
    target.spinnerDivision = Utils.findRequiredViewAsType(source, R.id.spnr_Join_Division, "field 'spinnerDivision'", Spinner.class);
    target.spinnerDistrict = Utils.findRequiredViewAsType(source, R.id.spnr_Join_District, "field 'spinnerDistrict'", Spinner.class);
    target.spinnerThana = Utils.findRequiredViewAsType(source, R.id.spnr_Join_Thana, "field 'spinnerThana'", Spinner.class);
    target.spinnerUnion = Utils.findRequiredViewAsType(source, R.id.spnr_Join_Union, "field 'spinnerUnion'", Spinner.class);
    target.spinnerProductList = Utils.findRequiredViewAsType(source, R.id.spnr_Join_ProductList, "field 'spinnerProductList'", Spinner.class);
    target.spinnerPlacementHand = Utils.findRequiredViewAsType(source, R.id.spnr_Join_PlacementHand, "field 'spinnerPlacementHand'", Spinner.class);
    target.spinnerAgent = Utils.findRequiredViewAsType(source, R.id.spnr_Join_Agent, "field 'spinnerAgent'", Spinner.class);
    // The nine text inputs, from the user field through the repeated password.
    target.editTextUser = Utils.findRequiredViewAsType(source, R.id.et_Join_User, "field 'editTextUser'", EditText.class);
    target.editTextFullName = Utils.findRequiredViewAsType(source, R.id.et_Join_UserFullName, "field 'editTextFullName'", EditText.class);
    target.editTextPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_Join_UserPhoneNumber, "field 'editTextPhoneNumber'", EditText.class);
    target.editTextUserEmail = Utils.findRequiredViewAsType(source, R.id.et_Join_UserEmail, "field 'editTextUserEmail'", EditText.class);
    target.editTextNID = Utils.findRequiredViewAsType(source, R.id.et_Join_UserNID, "field 'editTextNID'", EditText.class);
    target.editTextRefferalID = Utils.findRequiredViewAsType(source, R.id.et_Join_RefferalID, "field 'editTextRefferalID'", EditText.class);
    target.editTextPlacementUserID = Utils.findRequiredViewAsType(source, R.id.et_Join_PlacementUserID, "field 'editTextPlacementUserID'", EditText.class);
    target.editTextUserPassword = Utils.findRequiredViewAsType(source, R.id.et_Join_UserPassword, "field 'editTextUserPassword'", EditText.class);
    target.editTextRepassword = Utils.findRequiredViewAsType(source, R.id.et_Join_RePassword, "field 'editTextRepassword'", EditText.class);
    // Three suggestion text views, tied by id to the user, referral id and placement user inputs.
    target.textViewJoinSuggest = Utils.findRequiredViewAsType(source, R.id.tv_Join_UserSuggest, "field 'textViewJoinSuggest'", TextView.class);
    target.textViewRefferalIDSugg = Utils.findRequiredViewAsType(source, R.id.tv_Join_RefferalIDSuggest, "field 'textViewRefferalIDSugg'", TextView.class);
    target.textViewPlacementSuggest = Utils.findRequiredViewAsType(source, R.id.tv_Join_PlacementUserSuggest, "field 'textViewPlacementSuggest'", TextView.class);
    // The two layouts around the image preview and around the upload button.
    target.linearLayoutImageSection = Utils.findRequiredViewAsType(source, R.id.lnr_userImageSection, "field 'linearLayoutImageSection'", LinearLayout.class);
    target.linearLayoutImageUploadSection = Utils.findRequiredViewAsType(source, R.id.lnr_userImageUploadBtnSection, "field 'linearLayoutImageUploadSection'", LinearLayout.class);
    // One frame layout around each of the nine text inputs above, in the same order.
    target.frameLayoutUser = Utils.findRequiredViewAsType(source, R.id.fl_Join_User, "field 'frameLayoutUser'", FrameLayout.class);
    target.frameLayoutUserEmail = Utils.findRequiredViewAsType(source, R.id.fl_Join_UserEmail, "field 'frameLayoutUserEmail'", FrameLayout.class);
    target.frameLayoutFullName = Utils.findRequiredViewAsType(source, R.id.fl_Join_UserFullName, "field 'frameLayoutFullName'", FrameLayout.class);
    target.frameLayoutPhoneNumber = Utils.findRequiredViewAsType(source, R.id.fl_Join_UserPhoneNumber, "field 'frameLayoutPhoneNumber'", FrameLayout.class);
    target.frameLayoutNID = Utils.findRequiredViewAsType(source, R.id.fl_Join_UserNID, "field 'frameLayoutNID'", FrameLayout.class);
    target.frameLayoutRefferalID = Utils.findRequiredViewAsType(source, R.id.fl_Join_RefferalID, "field 'frameLayoutRefferalID'", FrameLayout.class);
    target.frameLayoutPlacementUserID = Utils.findRequiredViewAsType(source, R.id.fl_Join_PlacementUserID, "field 'frameLayoutPlacementUserID'", FrameLayout.class);
    target.frameLayoutUserPassword = Utils.findRequiredViewAsType(source, R.id.fl_Join_UserPassword, "field 'frameLayoutUserPassword'", FrameLayout.class);
    target.frameLayoutRepassword = Utils.findRequiredViewAsType(source, R.id.fl_Join_RePassword, "field 'frameLayoutRepassword'", FrameLayout.class);
    target.spnrFounder = Utils.findRequiredViewAsType(source, R.id.spnr_Join_Founder, "field 'spnrFounder'", Spinner.class);
    // Adding a view to the form means a matching assignment here and a matching null in unbind.
    target.spnrCoFounder = Utils.findRequiredViewAsType(source, R.id.spnr_Join_CoFounder, "field 'spnrCoFounder'", Spinner.class);
  }

  @Override
  public void unbind() {
    // Reads the target into a local first, so the field can be cleared while the views are still
    // reachable for release.
    JoiningFormFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later call sees null in the check above and
    // throws instead of running twice.
    this.target = null;

    // Nulls every bound field so the fragment holds no view after its view is gone; this list must
    // match the constructor's assignments one for one.
    target.buttonChoseImage = null;
    target.profileImage = null;
    target.buttonSubmit = null;
    target.linearLayoutGender = null;
    target.linearLayoutCountry = null;
    target.linearLayoutDivision = null;
    target.linearLayoutDistrict = null;
    target.linearLayoutThana = null;
    target.linearLayoutUnion = null;
    target.linearLayoutProductList = null;
    target.linearLayoutPlacementHand = null;
    target.linearLayoutAgent = null;
    target.spinnerGender = null;
    target.spinnerCountry = null;
    target.spinnerDivision = null;
    target.spinnerDistrict = null;
    target.spinnerThana = null;
    target.spinnerUnion = null;
    target.spinnerProductList = null;
    target.spinnerPlacementHand = null;
    target.spinnerAgent = null;
    target.editTextUser = null;
    target.editTextFullName = null;
    target.editTextPhoneNumber = null;
    target.editTextUserEmail = null;
    target.editTextNID = null;
    target.editTextRefferalID = null;
    target.editTextPlacementUserID = null;
    target.editTextUserPassword = null;
    target.editTextRepassword = null;
    target.textViewJoinSuggest = null;
    target.textViewRefferalIDSugg = null;
    target.textViewPlacementSuggest = null;
    target.linearLayoutImageSection = null;
    target.linearLayoutImageUploadSection = null;
    target.frameLayoutUser = null;
    target.frameLayoutUserEmail = null;
    target.frameLayoutFullName = null;
    target.frameLayoutPhoneNumber = null;
    target.frameLayoutNID = null;
    target.frameLayoutRefferalID = null;
    target.frameLayoutPlacementUserID = null;
    target.frameLayoutUserPassword = null;
    target.frameLayoutRepassword = null;
    target.spnrFounder = null;
    target.spnrCoFounder = null;
  }
}
