/*
 * Holds fixed server base addresses as string constants.
 */
package com.ixdelin.unionint.store;

public class ConstantValues {

    public static final String URL = "https://shop.example/private/";
    public static final String TEST_URL = "https://shop.example/";

    /**
     * Each image constant is a folder prefix ending in "/", so an image file name is appended
     * directly; featured and wholesale product images share the same folder.
     */
    public static final String Slider_IMAGE = "https://shop.example/assets/backend/image/slider/small/";
    public static final String Gellery_IMAGE = "https://shop.example/assets/backend/image/gallery/small/";
    public static final String BRAND_IMAGE = "https://shop.example/assets/backend/image/brand/small/";
    public static final String PAYMENT_IMAGE = "https://shop.example/assets/backend/image/payment/small/";
    public static final String FEATURED_IMAGE = "https://shop.example/assets/backend/image/product/small/";
    public static final String WHOLESELL_IMAGE = "https://shop.example/assets/backend/image/product/small/";
    public static final String Category_IMAGE = "https://shop.example/assets/backend/image/category/small/";


}
