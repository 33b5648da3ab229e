/*
 * Click callback that passes the product id as a String, not an int.
 */
package com.ixdelin.unionint.interfaces;

public interface OnShoppingItemClickListener {
    void ShoppingItemOnClick(String productId);
}
