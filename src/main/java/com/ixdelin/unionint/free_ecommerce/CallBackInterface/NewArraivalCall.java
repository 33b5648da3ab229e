/*
 * Two callbacks: add an item with its details to the cart, or pass an id string.
 */
package com.ixdelin.unionint.free_ecommerce.CallBackInterface;

public interface NewArraivalCall {

    void cart_added(int new_arrival_id,int qnty,String name,int price,String image);


    void NewArrivalCall(String arrivalId);

}
