/*
 * Callback that receives one int position through onBottomReached.
 */
package com.ixdelin.unionint.interfaces;

public interface OnBottomReachedListener {
    void onBottomReached(int position);
}
