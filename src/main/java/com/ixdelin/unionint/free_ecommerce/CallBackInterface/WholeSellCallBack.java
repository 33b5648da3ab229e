/*
 * WholeSellProductAdapter calls these: cart-add from the add button, and the product id on a row
 * tap.
 */
package com.ixdelin.unionint.free_ecommerce.CallBackInterface;

public interface WholeSellCallBack {

    void WholeSellcart_added(int wholesale_id,int qnty,String name,int price,String image);
    void wholesellCall(String productId);
}
