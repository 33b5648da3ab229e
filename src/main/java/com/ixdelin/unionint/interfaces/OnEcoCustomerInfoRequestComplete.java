/*
 * Callback pair: success carries one ECOShoppingCustomerInfoModel, and failure carries only a
 * message string.
 */
package com.ixdelin.unionint.interfaces;

import com.ixdelin.unionint.Networks.Model.ECOShoppingCustomerInfoModel;

public interface OnEcoCustomerInfoRequestComplete {
    void onEcoCustomerInfoRequestSuccess(ECOShoppingCustomerInfoModel customerInfoModel);

    void onEcoCustomerInfoRequestError(String message);
}
