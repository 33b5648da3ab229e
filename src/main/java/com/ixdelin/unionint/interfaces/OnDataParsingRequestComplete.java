/*
 * Result callback: an untyped data object on success and a message string on error.
 */
package com.ixdelin.unionint.interfaces;

public interface OnDataParsingRequestComplete {
    void onDataParsingSuccess(Object data);

    void onDataParsingError(String message);
}
