/*
 * Runs a product search for a view. The keyword is fixed at construction, and the request method
 * shows the loader and starts the search with it and this presenter as listener. Each completion
 * hides the loader, then passes on the result list or the message.
 */
package com.ixdelin.unionint.presenters;

import com.ixdelin.unionint.Networks.Model.ECOShoppingProductSearchListModel;
import com.ixdelin.unionint.interfaces.OnEcoProductSearchListView;
import com.ixdelin.unionint.interfaces.OnEcoProductSearchRequestComplete;
import com.ixdelin.unionint.serviceapis.InvokeEcoProductSearchApi;

import java.util.List;

public class EcoProductSearchPresenter implements OnEcoProductSearchRequestComplete {
    private final OnEcoProductSearchListView view;
    private final String keyword;

    /**
     * A different keyword needs a new presenter, because the field is final.
     */
    public EcoProductSearchPresenter(OnEcoProductSearchListView view, String keyword) {
        this.view = view;
        this.keyword = keyword;
    }

    public void EcoProductSearchDataResponse() {
        view.onEcoProductSearchStartLoading();
        new InvokeEcoProductSearchApi(keyword, this);
    }

    @Override
    public void onEcoProductSearchRequestSuccess(List<ECOShoppingProductSearchListModel> productList) {
        view.onEcoProductSearchStopLoading();
        view.onEcoProductSearchReqData(productList);
    }

    @Override
    public void onEcoProductSearchRequestError(String message) {
        view.onEcoProductSearchStopLoading();
        view.onEcoProductSearchMessage(message);
    }
}
