/*
 * TrendingAdapter calls these: cart-add from the cart icon, and the product id on a row tap.
 */
package com.ixdelin.unionint.free_ecommerce.CallBackInterface;

public interface TrendingCallBack {

    void trendingcart_added(int trending_id,int qnty,String name,int price,String image);

    void trendingCall(String productId);



}
