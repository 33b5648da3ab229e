/*
 * SubCategoryAdapter calls this on a row tap with the subcategory id and name.
 */
package com.ixdelin.unionint.free_ecommerce.CallBackInterface;

public interface SubcategoryCallBack {
    void subcatwiseProduct(String subCatId, String SubCatName);
}
