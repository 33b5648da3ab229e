/*
 * Single callback that hands over a category's id and name as strings.
 */
package com.ixdelin.unionint.free_ecommerce.CallBackInterface;

public interface CategoryCallBack {
    void subCategory(String catId, String catName);
}
