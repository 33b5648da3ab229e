/*
 * ButterKnife binder for WonFundTransferFragment: it assigns the fragment's four view fields from
 * the inflated view by id and casts each one, and unbind clears them all.
 */
package com.ixdelin.unionint.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdelin.unionint.R;

public class WonFundTransferFragment_ViewBinding implements Unbinder {
  private WonFundTransferFragment target;

  /**
   * findRequiredViewAsType throws if an id is missing or has the wrong view type, and the quoted
   * field name appears in that error.
   */
  public WonFundTransferFragment_ViewBinding(WonFundTransferFragment target, View source) {
    this.target = target;

    target.editTextAmount = Utils.findRequiredViewAsType(source, R.id.et_WonFundTransfer_Amount, "field 'editTextAmount'", EditText.class);
    target.buttonSubmit = Utils.findRequiredViewAsType(source, R.id.btn_WonFundTransfer_Submit, "field 'buttonSubmit'", Button.class);
    target.ownFundBalance = Utils.findRequiredViewAsType(source, R.id.ownFundBalance, "field 'ownFundBalance'", TextView.class);
    target.ownFundTitle = Utils.findRequiredViewAsType(source, R.id.ownFundTitle, "field 'ownFundTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    WonFundTransferFragment target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTextAmount = null;
    target.buttonSubmit = null;
    target.ownFundBalance = null;
    target.ownFundTitle = null;
  }
}
