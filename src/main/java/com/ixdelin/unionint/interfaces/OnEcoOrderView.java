/*
 * onEcoOrderData takes a raw HashMap, so its keys and values reach the view untyped.
 */
package com.ixdelin.unionint.interfaces;

import java.util.HashMap;

public interface OnEcoOrderView {
    void onEcoOrderData(HashMap hashMap);

    void onEcoOrderStartLoading();

    void onEcoOrderStopLoading();

    void onEcoOrderShowMessage(String message);
}
