/*
 * View contract: untyped response data, start and stop loading signals, and an error message.
 */
package com.ixdelin.unionint.interfaces;

public interface OnMatchingListDataView {
    void onMatchingListResponseData(Object data);

    void onMatchingListStartLoading();

    void onMatchingListStopLoading();

    void onMatchingListShowMessage(String errorMessage);
}
