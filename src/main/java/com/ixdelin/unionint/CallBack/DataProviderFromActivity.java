/*
 * Supplies four user details, each as a String, from whatever implements it.
 */
package com.ixdelin.unionint.CallBack;

public interface DataProviderFromActivity {
    String getUserID();

    String getUserType();

    String getUserPlacementID();

    String getUserPlacementHand();
}
