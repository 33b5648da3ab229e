/*
 * Looks up each widget of the registration screen by resource id and stores it in the matching
 * field of a RegistrationActivity, then clears those fields again on unbind. The constructor does
 * every lookup at once, so the layout must already be inflated. Unbind is the only other operation
 * and works once per binding: it drops its activity reference first and rejects a second call.
 */
package com.ixdelin.unionint.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ixdelin.unionint.R;

import r21nomi.com.glrippleview.GLRippleView;

public class RegistrationActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity from construction until the first unbind and is null afterwards, which is
   * how unbind detects a repeated call.
   */
  private RegistrationActivity target;

  @UiThread
  public RegistrationActivity_ViewBinding(RegistrationActivity target) {
    // Searches the window's decor view, so this constructor must run only after setContentView has
    // inflated the registration layout; otherwise the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegistrationActivity_ViewBinding(RegistrationActivity target, View source) {
    this.target = target;

    // Each lookup finds the view by id under source and casts it to the given class. If the id is
    // missing or the view has another type, it throws IllegalStateException with the quoted field
    // name in the message, so a layout change that drops one of these ids fails here at bind time.
    target.userNameInput = Utils.findRequiredViewAsType(source, R.id.userNameInput, "field 'userNameInput'", TextInputEditText.class);
    target.userEmailInput = Utils.findRequiredViewAsType(source, R.id.userEmailInput, "field 'userEmailInput'", TextInputEditText.class);
    target.userPhoneInput = Utils.findRequiredViewAsType(source, R.id.userPhoneInput, "field 'userPhoneInput'", TextInputEditText.class);
    target.userFullNameInput = Utils.findRequiredViewAsType(source, R.id.userFullNameInput, "field 'userFullNameInput'", TextInputEditText.class);
    target.userReferId = Utils.findRequiredViewAsType(source, R.id.userReferId, "field 'userReferId'", TextInputEditText.class);
    target.userPassword = Utils.findRequiredViewAsType(source, R.id.userPassword, "field 'userPassword'", TextInputEditText.class);
    target.goRegistration = Utils.findRequiredViewAsType(source, R.id.goRegistration, "field 'goRegistration'", Button.class);
    target.userConPassword = Utils.findRequiredViewAsType(source, R.id.userConPassword, "field 'userConPassword'", TextInputEditText.class);
    target.rbtnMaleInput = Utils.findRequiredViewAsType(source, R.id.rbtnMaleInput, "field 'rbtnMaleInput'", RadioButton.class);
    // R.id.userNId, with a capital I, feeds the edit text userNid, while R.id.userNid feeds the
    // TextInputLayout userNidF further down; the two ids differ only in case and must stay
    // separate resources.
    target.userNid = Utils.findRequiredViewAsType(source, R.id.userNId, "field 'userNid'", TextInputEditText.class);
    target.userPlacementHand = Utils.findRequiredViewAsType(source, R.id.userPlacementHand, "field 'userPlacementHand'", TextInputEditText.class);
    target.userPlacementId = Utils.findRequiredViewAsType(source, R.id.userPlacementId, "field 'userPlacementId'", TextInputEditText.class);
    target.genderRadioGroup = Utils.findRequiredViewAsType(source, R.id.genderRadioGroup, "field 'genderRadioGroup'", RadioGroup.class);
    target.rbtnFemaleInput = Utils.findRequiredViewAsType(source, R.id.rbtnFemaleInput, "field 'rbtnFemaleInput'", RadioButton.class);
    // From here on the fields hold TextInputLayout wrappers, not the edit texts bound above, and
    // their ids do not follow the field names; for example, R.id.userP feeds userPass and
    // R.id.userHid feeds userPHid.
    target.user = Utils.findRequiredViewAsType(source, R.id.user, "field 'user'", TextInputLayout.class);
    target.userF_name = Utils.findRequiredViewAsType(source, R.id.userfName, "field 'userF_name'", TextInputLayout.class);
    target.userPlaId = Utils.findRequiredViewAsType(source, R.id.userPId, "field 'userPlaId'", TextInputLayout.class);
    target.userRefId = Utils.findRequiredViewAsType(source, R.id.userRid, "field 'userRefId'", TextInputLayout.class);
    target.userPass = Utils.findRequiredViewAsType(source, R.id.userP, "field 'userPass'", TextInputLayout.class);
    target.userRp = Utils.findRequiredViewAsType(source, R.id.userRp, "field 'userRp'", TextInputLayout.class);
    target.userNidF = Utils.findRequiredViewAsType(source, R.id.userNid, "field 'userNidF'", TextInputLayout.class);
    target.userPHid = Utils.findRequiredViewAsType(source, R.id.userHid, "field 'userPHid'", TextInputLayout.class);
    target.mail = Utils.findRequiredViewAsType(source, R.id.mail, "field 'mail'", TextInputLayout.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextInputLayout.class);
    // The ripple background comes from R.id.contentRipple, an id that differs from the field name
    // rippleBackground.
    target.rippleBackground = Utils.findRequiredViewAsType(source, R.id.contentRipple, "field 'rippleBackground'", GLRippleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegistrationActivity target = this.target;
    // A second unbind on the same binding throws rather than passing silently, because the first
    // call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to its views, so activity code that
    // reads them after unbind sees null.
    target.userNameInput = null;
    target.userEmailInput = null;
    target.userPhoneInput = null;
    target.userFullNameInput = null;
    target.userReferId = null;
    target.userPassword = null;
    target.goRegistration = null;
    target.userConPassword = null;
    target.rbtnMaleInput = null;
    target.userNid = null;
    target.userPlacementHand = null;
    target.userPlacementId = null;
    target.genderRadioGroup = null;
    target.rbtnFemaleInput = null;
    target.user = null;
    target.userF_name = null;
    target.userPlaId = null;
    target.userRefId = null;
    target.userPass = null;
    target.userRp = null;
    target.userNidF = null;
    target.userPHid = null;
    target.mail = null;
    target.phone = null;
    target.rippleBackground = null;
  }
}
