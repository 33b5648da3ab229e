package com.ixdelin.unionint.free_ecommerce.Model.FeaturedModel;

import com.ixdelin.unionint.free_ecommerce.Model.BestSellModel.BestSellDetailsModelClass;

/**
 * A featured product: the same fields as a best-selling one.
 */
public class FeaturedDetailsModelClass extends BestSellDetailsModelClass {
}
