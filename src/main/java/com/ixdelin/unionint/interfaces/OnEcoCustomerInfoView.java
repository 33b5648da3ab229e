/*
 * View contract for customer info: it receives the model, is told to start and stop a loading
 * state, and shows a message string.
 */
package com.ixdelin.unionint.interfaces;

import com.ixdelin.unionint.Networks.Model.ECOShoppingCustomerInfoModel;

public interface OnEcoCustomerInfoView {
    void onEcoCustomerInfoReqData(ECOShoppingCustomerInfoModel ecoShoppingCustomerInfoModel);

    void onEcoCustomerInfoStartLoading();

    void onEcoCustomerInfoStopLoading();

    void onEcoCustomerInfoShowMessage(String message);
}
