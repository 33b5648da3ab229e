/*
 * Connects a customer-info view to its request. The request method shows the loader and creates
 * the API call with this presenter as listener. Whichever completion callback fires hides the
 * loader before it hands over the parsed model or the error message.
 */
package com.ixdelin.unionint.presenters;

import com.ixdelin.unionint.Networks.Model.ECOShoppingCustomerInfoModel;
import com.ixdelin.unionint.interfaces.OnEcoCustomerInfoRequestComplete;
import com.ixdelin.unionint.interfaces.OnEcoCustomerInfoView;
import com.ixdelin.unionint.serviceapis.InvokeEcoCustomerInfoApi;

public class EcoCustomerInfoPresenter implements OnEcoCustomerInfoRequestComplete {
    private final OnEcoCustomerInfoView view;

    public EcoCustomerInfoPresenter(OnEcoCustomerInfoView view) {
        this.view = view;
    }

    /**
     * The request object is not kept, so the presenter learns the outcome only through the two
     * callbacks below.
     */
    public void ecoCustomerInfoDataResponse(String uniqueId, String paymentMethod, String transId, String deviceId, String userName, String name, String mobile, String address) {
        view.onEcoCustomerInfoStartLoading();
        new InvokeEcoCustomerInfoApi(uniqueId, paymentMethod, transId, deviceId, userName, name, mobile, address, this);
    }

    @Override
    public void onEcoCustomerInfoRequestSuccess(ECOShoppingCustomerInfoModel customerInfoModel) {
        view.onEcoCustomerInfoStopLoading();
        view.onEcoCustomerInfoReqData(customerInfoModel);
    }

    @Override
    public void onEcoCustomerInfoRequestError(String message) {
        view.onEcoCustomerInfoStopLoading();
        view.onEcoCustomerInfoShowMessage(message);
    }
}
