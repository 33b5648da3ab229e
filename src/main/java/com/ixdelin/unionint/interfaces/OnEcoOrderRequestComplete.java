/*
 * Success delivers the results as a String-to-String map, and failure delivers a message.
 */
package com.ixdelin.unionint.interfaces;

import java.util.HashMap;

public interface OnEcoOrderRequestComplete {
    void onEcoOrderRequestSuccess(HashMap<String, String> resultMap);

    void onEcoOrderRequestError(String message);
}
