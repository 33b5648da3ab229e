/*
 * Fetches one product's details for a view. The product id is fixed at construction, and the
 * request method shows the loader and starts the call with that id and this presenter as listener.
 * Each completion hides the loader before it delivers the model or the message.
 */
package com.ixdelin.unionint.presenters;

import com.ixdelin.unionint.Networks.Model.ECOShoppingProductDetailsModel;
import com.ixdelin.unionint.interfaces.OnEcoProductDetailView;
import com.ixdelin.unionint.interfaces.OnEcoProductDetailsRequestComplete;
import com.ixdelin.unionint.serviceapis.InvokeEcoProductDetailApi;

public class EcoProductDetailsPresenter implements OnEcoProductDetailsRequestComplete {
    private final String productId;
    private final OnEcoProductDetailView view;

    public EcoProductDetailsPresenter(String productId, OnEcoProductDetailView view) {
        this.productId = productId;
        this.view = view;
    }

    /**
     * Calling this again reloads the same product, because the id field is final.
     */
    public void ecoProductDetailDataResponse() {
        view.onEcoProductDetailStartLoading();
        new InvokeEcoProductDetailApi(productId, this);
    }

    @Override
    public void onEcoProductDetailRequestSuccess(ECOShoppingProductDetailsModel productDetailsModel) {
        view.onEcoProductDetailStopLoading();
        view.onEcoProductDetailData(productDetailsModel);
    }

    @Override
    public void onEcoProductDetailRequestError(String message) {
        view.onEcoProductDetailStopLoading();
        view.onEcoProductDetailShowMessage(message);
    }
}
