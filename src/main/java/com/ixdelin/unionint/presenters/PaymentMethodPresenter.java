/*
 * Fetches the logged-in user's payment methods for a view, reading the user id from the session
 * store; each completion callback hides the loader first, then delivers the list or the message.
 */
package com.ixdelin.unionint.presenters;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.ixdelin.unionint.Networks.Model.PaymentMethodModelListModel;
import com.ixdelin.unionint.interfaces.OnPaymentMethodModelListView;
import com.ixdelin.unionint.interfaces.OnPaymentMethodModelRequestComplete;
import com.ixdelin.unionint.serviceapis.InvokePaymentMethodApi;
import com.ixdelin.unionint.store.AppSessionManager;

import java.util.List;

/**
 * Asks for the payment methods as soon as it is built (the checkout screens only build it).
 */
public class PaymentMethodPresenter implements OnPaymentMethodModelRequestComplete {
    private final OnPaymentMethodModelListView view;

    public PaymentMethodPresenter(OnPaymentMethodModelListView view) {
        this.view = view;
        // Resolves a Context from the view: a Fragment supplies requireContext, which throws if
        // the fragment is not attached, and any other view must itself be a Context or the cast
        // throws.
        Context context = view instanceof Fragment ? ((Fragment) view).requireContext() : (Context) view;
        view.onPaymentMethodStartLoading();
        new InvokePaymentMethodApi(new AppSessionManager(context).getUserDetails().get("userid"), this);
    }

    @Override
    public void onPaymentMethodModelRequestComplete(List<PaymentMethodModelListModel> listModels) {
        view.onPaymentMethodStopLoading();
        view.onPaymentMethodResponseData(listModels);
    }

    @Override
    public void onPaymentMethodModelRequestError(String message) {
        view.onPaymentMethodStopLoading();
        view.onPaymentMethodShowMessage(message);
    }
}
