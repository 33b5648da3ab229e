/*
 * Declares two callbacks: add an item's details to the cart, or pass a product id.
 */
package com.ixdelin.unionint.free_ecommerce.CallBackInterface;

public interface BestSellCallBack {

    void bestSellcart_added(int best_sell_id, int qnty, String name, int price, String image);
    void bestSellCall(String productId);


}
