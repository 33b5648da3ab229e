/*
 * View contract for product detail: it receives one ECOShoppingProductDetailsModel, start and stop
 * loading signals, and a message to display.
 */
package com.ixdelin.unionint.interfaces;

import com.ixdelin.unionint.Networks.Model.ECOShoppingProductDetailsModel;

public interface OnEcoProductDetailView {
    void onEcoProductDetailData(ECOShoppingProductDetailsModel productDetailsModel);

    void onEcoProductDetailStartLoading();

    void onEcoProductDetailStopLoading();

    void onEcoProductDetailShowMessage(String message);
}
