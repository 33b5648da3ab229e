/*
 * Success passes a product list together with a category string, and error passes only a message.
 */
package com.ixdelin.unionint.interfaces;

import com.ixdelin.unionint.Networks.Model.ECOShoppingProductSearchListModel;

import java.util.List;

public interface OnHomeSpecialOfferRequestComplete {
    void onHomeSpecialOfferRequestSuccess(List<ECOShoppingProductSearchListModel> productList, String category);

    void onHomeSpecialOfferRequestError(String message);
}
