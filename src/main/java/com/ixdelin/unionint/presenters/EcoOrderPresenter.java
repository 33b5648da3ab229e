/*
 * Places a shop order for a view. The request method shows the loader and passes fourteen order
 * fields to the API call, with this presenter as listener. Each completion hides the loader, then
 * hands on the result map or the message.
 */
package com.ixdelin.unionint.presenters;

import com.ixdelin.unionint.interfaces.OnEcoOrderRequestComplete;
import com.ixdelin.unionint.interfaces.OnEcoOrderView;
import com.ixdelin.unionint.serviceapis.InvokeEcoOrderApi;

import java.util.HashMap;

public class EcoOrderPresenter implements OnEcoOrderRequestComplete {
    private final OnEcoOrderView view;

    public EcoOrderPresenter(OnEcoOrderView view) {
        this.view = view;
    }

    /**
     * Every argument is a String forwarded in the same order, so swapping two at a call site still
     * compiles but sends the wrong fields.
     */
    public void ecoOrderDataResponse(String uniqueId, String productId, String quantity, String point, String size, String color, String specialPrice, String price, String deviceId, String userId, String shipCost, String paymentMethod, String transId, String agentId) {
        view.onEcoOrderStartLoading();
        new InvokeEcoOrderApi(uniqueId, productId, quantity, point, size, color, specialPrice, price, deviceId, userId, shipCost, paymentMethod, transId, agentId, this);
    }

    @Override
    public void onEcoOrderRequestSuccess(HashMap<String, String> resultMap) {
        view.onEcoOrderStopLoading();
        view.onEcoOrderData(resultMap);
    }

    @Override
    public void onEcoOrderRequestError(String message) {
        view.onEcoOrderStopLoading();
        view.onEcoOrderShowMessage(message);
    }
}
