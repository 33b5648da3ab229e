/*
 * Success takes a wildcard list, so implementers must cast its elements themselves.
 */
package com.ixdelin.unionint.interfaces;

import java.util.List;

public interface OnEcoHomeProductRequestComplete {
    void onEcoHomeProductRequestSuccess(List<?> productList);

    void onEcoHomeProductRequestError(String message);
}
