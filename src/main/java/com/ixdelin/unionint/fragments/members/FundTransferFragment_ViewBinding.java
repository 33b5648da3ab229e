/*
 * Binds seven views of the fund transfer screen into a FundTransferFragment and releases them
 * again. The constructor looks up each view by id inside the given source view and assigns it to
 * the matching fragment field. unbind sets those same fields back to null. The binding holds the
 * fragment as its target until unbind, which may run only once.
 */
package com.ixdelin.unionint.fragments.members;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdelin.unionint.R;

public class FundTransferFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a second unbind call is detected.
   */
  private FundTransferFragment target;

  public FundTransferFragment_ViewBinding(FundTransferFragment target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field if the id is absent from source or
    // the view there is of another type.
    target.spinnerOptions = Utils.findRequiredViewAsType(source, R.id.spnr_FundTransferOption, "field 'spinnerOptions'", Spinner.class);
    target.textViewBalance = Utils.findRequiredViewAsType(source, R.id.tv_FundTransferOption_Balance, "field 'textViewBalance'", TextView.class);
    target.linearLayoutSubmitSec = Utils.findRequiredViewAsType(source, R.id.lnr_FundTransferOption_SubmitSection, "field 'linearLayoutSubmitSec'", LinearLayout.class);
    target.textViewSendTo = Utils.findRequiredViewAsType(source, R.id.tv_FundTransferOption_SendTo, "field 'textViewSendTo'", TextView.class);
    target.editTextAmount = Utils.findRequiredViewAsType(source, R.id.et_FundTransferOption_Amount, "field 'editTextAmount'", EditText.class);
    target.editTextComments = Utils.findRequiredViewAsType(source, R.id.et_FundTransferOption_Comments, "field 'editTextComments'", EditText.class);
    target.buttonSubmit = Utils.findRequiredViewAsType(source, R.id.btn_FundTransferOption_Submit, "field 'buttonSubmit'", Button.class);
  }

  @Override
  public void unbind() {
    // Copied to a local first so the fields can still be cleared after the target reference is
    // dropped.
    FundTransferFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spinnerOptions = null;
    target.textViewBalance = null;
    target.linearLayoutSubmitSec = null;
    target.textViewSendTo = null;
    target.editTextAmount = null;
    target.editTextComments = null;
    target.buttonSubmit = null;
  }
}
