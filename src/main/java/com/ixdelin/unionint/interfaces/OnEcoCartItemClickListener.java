/*
 * Cart callbacks: a total passed as a String, an item id to remove, and a model to update.
 */
package com.ixdelin.unionint.interfaces;

import com.ixdelin.unionint.Networks.Model.EcoCartListModel;

public interface OnEcoCartItemClickListener {
    void setTotalPrice(String totalAmount);

    void removeSingleEcoCart(int id);

    void updateEcoCartQty(EcoCartListModel ecoCartListModel);
}
