/*
 * Loads the shop's home category list for a view. The request method shows the loader and creates
 * the API call with this presenter as listener. Each completion callback hides the loader, then
 * passes on the category list or the message.
 */
package com.ixdelin.unionint.presenters;

import com.ixdelin.unionint.Networks.Model.ECOShoppingHomeCategoryListModel;
import com.ixdelin.unionint.interfaces.OnEcoHomeCategoryListView;
import com.ixdelin.unionint.interfaces.OnEcoHomeCategoryRequestComplete;
import com.ixdelin.unionint.serviceapis.InvokeEcoHomeCategoryApi;

import java.util.List;

public class EcoHomeCategoryPresenter implements OnEcoHomeCategoryRequestComplete {
    private final OnEcoHomeCategoryListView view;

    public EcoHomeCategoryPresenter(OnEcoHomeCategoryListView view) {
        this.view = view;
    }

    public void ecoHomeCategoryDataResponse() {
        view.onEcoHomeCategoryStartLoading();
        new InvokeEcoHomeCategoryApi(this);
    }

    @Override
    public void onEcoHomeCategoryRequestSuccess(List<ECOShoppingHomeCategoryListModel> categoryList) {
        view.onEcoHomeCategoryStopLoading();
        view.onEcoHomeCategoryReqData(categoryList);
    }

    @Override
    public void onEcoHomeCategoryRequestError(String message) {
        view.onEcoHomeCategoryStopLoading();
        view.onEcoHomeCategoryShowMessage(message);
    }
}
