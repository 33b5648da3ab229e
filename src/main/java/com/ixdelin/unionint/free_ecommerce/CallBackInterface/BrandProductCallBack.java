/*
 * Single callback that hands over a brand's id and name as strings.
 */
package com.ixdelin.unionint.free_ecommerce.CallBackInterface;

public interface BrandProductCallBack {
    void brandWIseproduct(String brandId, String brandName);
}
