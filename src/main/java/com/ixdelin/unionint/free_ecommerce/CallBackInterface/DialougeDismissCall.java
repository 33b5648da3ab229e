/*
 * Single callback that receives an order id passed as a string.
 */
package com.ixdelin.unionint.free_ecommerce.CallBackInterface;

public interface DialougeDismissCall {
    void dialougedismiss(String orderId);
}
