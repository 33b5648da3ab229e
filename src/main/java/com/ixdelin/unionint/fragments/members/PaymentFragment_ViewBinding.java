/*
 * Connects each view field of PaymentFragment to its id in the inflated layout when
 * ButterKnife.bind runs, and unbind sets every one back to null. The lookups run in field order,
 * and the first missing or mistyped view throws, leaving the later fields unset.
 */
package com.ixdelin.unionint.fragments.members;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdelin.unionint.R;

public class PaymentFragment_ViewBinding implements Unbinder {
    private PaymentFragment target;

    public PaymentFragment_ViewBinding(PaymentFragment target, View source) {
        this.target = target;

        // Each call throws if the id is absent or the view is not of the given class, and the
        // quoted field name goes into the error message.
        target.spinnerPaymentMethod = Utils.findRequiredViewAsType(source, R.id.spnr_paymentMethod, "field 'spinnerPaymentMethod'", Spinner.class);
        target.linearLayoutMobilePaymentModul = Utils.findRequiredViewAsType(source, R.id.lnr_MobilePaymentModule, "field 'linearLayoutMobilePaymentModul'", LinearLayout.class);
        target.linearLayoutBankPaymentModule = Utils.findRequiredViewAsType(source, R.id.lnr_bankPaymentModule, "field 'linearLayoutBankPaymentModule'", LinearLayout.class);
        target.editTextMobileAccNo = Utils.findRequiredViewAsType(source, R.id.et_MobileAccountNo, "field 'editTextMobileAccNo'", EditText.class);
        target.buttonMobileAccSubmitl = Utils.findRequiredViewAsType(source, R.id.btn_MobileAccountSubmit, "field 'buttonMobileAccSubmitl'", Button.class);
        target.editTextBankHolderName = Utils.findRequiredViewAsType(source, R.id.et_BankAccountPayment_HolderName, "field 'editTextBankHolderName'", EditText.class);
        target.editTextBankName = Utils.findRequiredViewAsType(source, R.id.et_BankAccountPayment_BankName, "field 'editTextBankName'", EditText.class);
        target.editTextBankAccountNumber = Utils.findRequiredViewAsType(source, R.id.et_BankAccountPayment_AccountNumber, "field 'editTextBankAccountNumber'", EditText.class);
        target.buttonSubmitBankPayment = Utils.findRequiredViewAsType(source, R.id.btn_BankAccountPayment_Submit, "field 'buttonSubmitBankPayment'", Button.class);
    }

    @Override
    public void unbind() {
        PaymentFragment target = this.target;
        // target is nulled before the fields are cleared, so a second unbind throws instead of
        // clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing these references means the fragment no longer holds views from a layout that
        // has been torn down.
        target.spinnerPaymentMethod = null;
        target.linearLayoutMobilePaymentModul = null;
        target.linearLayoutBankPaymentModule = null;
        target.editTextMobileAccNo = null;
        target.buttonMobileAccSubmitl = null;
        target.editTextBankHolderName = null;
        target.editTextBankName = null;
        target.editTextBankAccountNumber = null;
        target.buttonSubmitBankPayment = null;
    }
}
