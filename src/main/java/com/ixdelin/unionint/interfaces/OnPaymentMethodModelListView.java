/*
 * View contract for payment methods: it receives the PaymentMethodModelListModel list, start and
 * stop loading signals, and a message to show.
 */
package com.ixdelin.unionint.interfaces;

import com.ixdelin.unionint.Networks.Model.PaymentMethodModelListModel;

import java.util.List;

public interface OnPaymentMethodModelListView {
    void onPaymentMethodResponseData(List<PaymentMethodModelListModel> listModels);

    void onPaymentMethodStartLoading();

    void onPaymentMethodStopLoading();

    void onPaymentMethodShowMessage(String message);
}
