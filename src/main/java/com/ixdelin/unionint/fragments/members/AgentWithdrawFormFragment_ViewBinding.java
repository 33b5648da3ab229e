/*
 * Binds the views of AgentWithdrawFormFragment's inflated layout to its fields and clears them
 * again. The constructor looks up fifteen views by id with Utils.findRequiredViewAsType, which
 * fails at bind time if an id is missing from the layout or has another view type. unbind nulls
 * the same fields and may run only once per binding; a second call throws.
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

public class AgentWithdrawFormFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind; null afterwards, which is how unbind tells that the
   * bindings were already cleared.
   */
  private AgentWithdrawFormFragment target;

  /**
   * Must run after the layout is inflated, because every view is looked up inside source.
   */
  public AgentWithdrawFormFragment_ViewBinding(AgentWithdrawFormFragment target, View source) {
    this.target = target;

    // The quoted field name is used only in the error message when the view is missing or of the
    // wrong type.
    target.textViewCurrentBalance = Utils.findRequiredViewAsType(source, R.id.txt_WithdrawForm_Balance, "field 'textViewCurrentBalance'", TextView.class);
    target.linearLayoutPaymentModule = Utils.findRequiredViewAsType(source, R.id.lnr_PaymentModule, "field 'linearLayoutPaymentModule'", LinearLayout.class);
    target.linearLayoutCalculationModule = Utils.findRequiredViewAsType(source, R.id.lnr_CalculationModule, "field 'linearLayoutCalculationModule'", LinearLayout.class);
    target.editTextAmount = Utils.findRequiredViewAsType(source, R.id.et_WithdrawForm_Amount, "field 'editTextAmount'", EditText.class);
    target.spinnerPaymentOption = Utils.findRequiredViewAsType(source, R.id.spnr_WithdrawForm_PaymentMtd, "field 'spinnerPaymentOption'", Spinner.class);
    target.buttonCalculate = Utils.findRequiredViewAsType(source, R.id.btn_WithdrawForm_Calculate, "field 'buttonCalculate'", Button.class);
    target.textViewRequestChargeName = Utils.findRequiredViewAsType(source, R.id.txt_WithdrawForm_RequestChargeName, "field 'textViewRequestChargeName'", TextView.class);
    target.textViewSystemChargeName = Utils.findRequiredViewAsType(source, R.id.txt_WithdrawForm_SystemChargeName, "field 'textViewSystemChargeName'", TextView.class);
    target.textViewRequestMoney = Utils.findRequiredViewAsType(source, R.id.txt_WithdrawForm_RequestMoney, "field 'textViewRequestMoney'", TextView.class);
    target.textViewRequestCharge = Utils.findRequiredViewAsType(source, R.id.txt_WithdrawForm_RequestCharge, "field 'textViewRequestCharge'", TextView.class);
    target.textViewSystemCharge = Utils.findRequiredViewAsType(source, R.id.txt_WithdrawForm_SystemCharge, "field 'textViewSystemCharge'", TextView.class);
    target.textViewNetWithdrawable = Utils.findRequiredViewAsType(source, R.id.txt_WithdrawForm_NetWithdrawAble, "field 'textViewNetWithdrawable'", TextView.class);
    target.buttonConfirm = Utils.findRequiredViewAsType(source, R.id.btn_WithdrawForm_Confirm, "field 'buttonConfirm'", Button.class);
    target.buttonCancel = Utils.findRequiredViewAsType(source, R.id.btn_WithdrawForm_Cancel, "field 'buttonCancel'", Button.class);
    target.textViewSendTo = Utils.findRequiredViewAsType(source, R.id.tv_FundTransferOption_SendTo, "field 'textViewSendTo'", TextView.class);
  }

  @Override
  public void unbind() {
    // Takes a local copy so the field can be cleared first and a repeated call is rejected.
    AgentWithdrawFormFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means any later unbind call hits the IllegalStateException
    // above.
    this.target = null;

    // Nulling each field drops the fragment's references to the views, so they are not held after
    // unbind.
    target.textViewCurrentBalance = null;
    target.linearLayoutPaymentModule = null;
    target.linearLayoutCalculationModule = null;
    target.editTextAmount = null;
    target.spinnerPaymentOption = null;
    target.buttonCalculate = null;
    target.textViewRequestChargeName = null;
    target.textViewSystemChargeName = null;
    target.textViewRequestMoney = null;
    target.textViewRequestCharge = null;
    target.textViewSystemCharge = null;
    target.textViewNetWithdrawable = null;
    target.buttonConfirm = null;
    target.buttonCancel = null;
    target.textViewSendTo = null;
  }
}
