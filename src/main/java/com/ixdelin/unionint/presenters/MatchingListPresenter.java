/*
 * Fetches a matching list for a view: getMatchingList shows the loader and starts the call with an
 * anonymous listener, which hides the loader and then passes on the parsed data or the message.
 */
package com.ixdelin.unionint.presenters;

import com.ixdelin.unionint.interfaces.OnDataParsingRequestComplete;
import com.ixdelin.unionint.interfaces.OnMatchingListDataView;
import com.ixdelin.unionint.serviceapis.InvokeMatchingListApi;

public class MatchingListPresenter {
    private OnMatchingListDataView matchingListDataView;

    public MatchingListPresenter(OnMatchingListDataView matchingListDataView) {
        this.matchingListDataView = matchingListDataView;
    }

    public void getMatchingList(String userId, String limit) {
        matchingListDataView.onMatchingListStartLoading();
        // The anonymous listener reads the view field when the callback runs, and the data arrives
        // as a plain Object, so the view must cast it.
        new InvokeMatchingListApi(userId, limit, new OnDataParsingRequestComplete() {
            @Override
            public void onDataParsingSuccess(Object data) {
                matchingListDataView.onMatchingListStopLoading();
                matchingListDataView.onMatchingListResponseData(data);
            }

            @Override
            public void onDataParsingError(String message) {
                matchingListDataView.onMatchingListStopLoading();
                matchingListDataView.onMatchingListShowMessage(message);
            }
        });
    }
}
