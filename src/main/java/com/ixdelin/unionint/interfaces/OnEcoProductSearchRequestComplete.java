/*
 * Callback pair for a product search: a list of ECOShoppingProductSearchListModel on success and a
 * message string on error.
 */
package com.ixdelin.unionint.interfaces;

import com.ixdelin.unionint.Networks.Model.ECOShoppingProductSearchListModel;

import java.util.List;

public interface OnEcoProductSearchRequestComplete {
    void onEcoProductSearchRequestSuccess(List<ECOShoppingProductSearchListModel> productList);

    void onEcoProductSearchRequestError(String message);
}
