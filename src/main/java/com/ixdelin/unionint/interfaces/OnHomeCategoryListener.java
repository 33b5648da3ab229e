/*
 * Single-method callback that receives a category as a String.
 */
package com.ixdelin.unionint.interfaces;

public interface OnHomeCategoryListener {
    void onHomeCategoryListener(String category);
}
