/*
 * Callback pair for a product-details request: success delivers one
 * ECOShoppingProductDetailsModel, and error delivers a message string.
 */
package com.ixdelin.unionint.interfaces;

import com.ixdelin.unionint.Networks.Model.ECOShoppingProductDetailsModel;

public interface OnEcoProductDetailsRequestComplete {
    void onEcoProductDetailRequestSuccess(ECOShoppingProductDetailsModel productDetailsModel);

    void onEcoProductDetailRequestError(String message);
}
