/*
 * Callback pair for the slide list: success passes the ECOShoppingSlideListModel list, and error
 * passes a message.
 */
package com.ixdelin.unionint.interfaces;

import com.ixdelin.unionint.Networks.Model.ECOShoppingSlideListModel;

import java.util.List;

public interface OnEcoSlideListRequestComplete {
    void onEcoRequestSuccess(List<ECOShoppingSlideListModel> slideList);

    void onEcoRequestError(String message);
}
