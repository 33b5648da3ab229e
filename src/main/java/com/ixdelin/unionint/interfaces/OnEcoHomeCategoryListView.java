/*
 * View contract for the home category list: it gets the list, start and stop loading signals, and
 * a message to show.
 */
package com.ixdelin.unionint.interfaces;

import com.ixdelin.unionint.Networks.Model.ECOShoppingHomeCategoryListModel;

import java.util.List;

public interface OnEcoHomeCategoryListView {
    void onEcoHomeCategoryReqData(List<ECOShoppingHomeCategoryListModel> categoryList);

    void onEcoHomeCategoryStartLoading();

    void onEcoHomeCategoryStopLoading();

    void onEcoHomeCategoryShowMessage(String message);
}
