/*
 * Callback pair for a category-detail request: success delivers a list of
 * ECOShoppingProductSearchListModel, and failure delivers only a message string.
 */
package com.ixdelin.unionint.interfaces;

import com.ixdelin.unionint.Networks.Model.ECOShoppingProductSearchListModel;

import java.util.List;

public interface OnEcoCategoryDetailRequestComplete {
    void onEcoCategoryDetailRequestSuccess(List<ECOShoppingProductSearchListModel> productList);

    void onEcoCategoryDetailRequestError(String message);
}
