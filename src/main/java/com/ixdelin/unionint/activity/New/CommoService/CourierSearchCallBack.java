/*
 * Same shape for couriers: onClickCourier hands over id, name, mobile and address.
 */
package com.ixdelin.unionint.activity.New.CommoService;

public interface CourierSearchCallBack {
    void onClickCourier(String id, String name, String mobile, String address);


}
