/*
 * Callback given the int position at which a list reached its bottom.
 */
package com.ixdelin.unionint.CallBack;

public interface OnBottomReachedListener {
    void onBottomReached(int position);
}
