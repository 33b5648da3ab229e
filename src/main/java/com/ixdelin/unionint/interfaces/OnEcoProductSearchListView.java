/*
 * View contract for product search results: the result list, start and stop loading signals, and a
 * message to show.
 */
package com.ixdelin.unionint.interfaces;

import com.ixdelin.unionint.Networks.Model.ECOShoppingProductSearchListModel;

import java.util.List;

public interface OnEcoProductSearchListView {
    void onEcoProductSearchReqData(List<ECOShoppingProductSearchListModel> productList);

    void onEcoProductSearchStartLoading();

    void onEcoProductSearchStopLoading();

    void onEcoProductSearchMessage(String message);
}
