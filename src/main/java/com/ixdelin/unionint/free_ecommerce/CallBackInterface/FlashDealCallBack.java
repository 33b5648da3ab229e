/*
 * Two callbacks: cart-add with the item's details, and an open call by int id.
 */
package com.ixdelin.unionint.free_ecommerce.CallBackInterface;

public interface FlashDealCallBack {
    void flashcart_added(int flash_sell_id, int qnty, String name, int price, String imageUrl);
    void flashCall(int flash_id);
}
