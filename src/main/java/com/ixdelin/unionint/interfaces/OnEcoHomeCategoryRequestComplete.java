/*
 * Callback pair for the home category request: the ECOShoppingHomeCategoryListModel list on
 * success and a message on error.
 */
package com.ixdelin.unionint.interfaces;

import com.ixdelin.unionint.Networks.Model.ECOShoppingHomeCategoryListModel;

import java.util.List;

public interface OnEcoHomeCategoryRequestComplete {
    void onEcoHomeCategoryRequestSuccess(List<ECOShoppingHomeCategoryListModel> categoryList);

    void onEcoHomeCategoryRequestError(String message);
}
