/*
 * Callback pair: the PaymentMethodModelListModel list on completion and a message string on error.
 * The success method shares the interface's name.
 */
package com.ixdelin.unionint.interfaces;

import com.ixdelin.unionint.Networks.Model.PaymentMethodModelListModel;

import java.util.List;

public interface OnPaymentMethodModelRequestComplete {
    void onPaymentMethodModelRequestComplete(List<PaymentMethodModelListModel> listModels);

    void onPaymentMethodModelRequestError(String message);
}
