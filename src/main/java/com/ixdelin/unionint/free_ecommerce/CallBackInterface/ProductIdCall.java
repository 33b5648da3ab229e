/*
 * Two callbacks: add a featured item to the cart, or pass its id string.
 */
package com.ixdelin.unionint.free_ecommerce.CallBackInterface;

public interface ProductIdCall {

    void featuredcart_added(int feature_id,int qnty,String name,int currentPrice,String image);


    void FeaturedCall(String featureproductId);

}
