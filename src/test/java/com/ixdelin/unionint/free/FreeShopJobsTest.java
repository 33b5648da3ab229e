/*
 * Robolectric tests that walk the free shop as a visitor, a customer and a member: the home lists,
 * the see-all screens, brand products, product details, the cart's quantity, remove and coupon
 * controls, the coupon list, a cash on delivery order, both outcomes of a Nagad payment, and the
 * profile. Screens are built directly or from the intent a click started, using next and start
 * from FreeShopTestBase. Checks read views, the backend's tables through be, and the local cart
 * through db().freeDao(); putInCart seeds that cart before a screen opens.
 */
package com.ixdelin.unionint.free;

import static com.ixdelin.unionint.TestSupport.await;
import static com.ixdelin.unionint.TestSupport.loginCustomer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;
import com.ixdelin.unionint.R;
import com.ixdelin.unionint.TestSupport;
import com.ixdelin.unionint.activity.baseNavigationActivities.AfterLoginNavigationContainer;
import com.ixdelin.unionint.activity.baseNavigationActivities.BaseNavigationContainerActivity;
import com.ixdelin.unionint.free_ecommerce.Activity.BrandWiseProductActivity;
import com.ixdelin.unionint.free_ecommerce.Activity.CouponNotificationActivity;
import com.ixdelin.unionint.free_ecommerce.Activity.ProductDetailsPageActivity;
import com.ixdelin.unionint.free_ecommerce.Activity.UserProfileActivity;
import com.ixdelin.unionint.free_ecommerce.Activity.WebAppInterface;
import com.ixdelin.unionint.free_ecommerce.BaseFreeEcommerceActivity;
import com.ixdelin.unionint.free_ecommerce.NewEcommerce.FeaturedEcommerceActivity;
import com.ixdelin.unionint.free_ecommerce.NewEcommerce.Flash_SellActivity;
import com.ixdelin.unionint.free_ecommerce.NewEcommerce.WholSaleEcommerceActivity;
import com.ixdelin.unionint.free_ecommerce.nagad.NagadPaymentGatewayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class FreeShopJobsTest extends FreeShopTestBase {

    /**
     * Opens the shop home and waits until its product list has 3 rows and its brand list 4, so
     * callers can tap rows right away.
     */
    private BaseFreeEcommerceActivity home() {
        BaseFreeEcommerceActivity a = Robolectric.buildActivity(BaseFreeEcommerceActivity.class).setup().get();
        await(() -> count(a, R.id.recycler_home_product) == 3 && count(a, R.id.recycler_brand) == 4);
        return a;
    }

    /**
     * The cart icon starts an intent, and the cart screen is that intent built as a new
     * BaseFreeEcommerceActivity.
     */
    private BaseFreeEcommerceActivity openCart(BaseFreeEcommerceActivity shop) {
        shop.findViewById(R.id.eco_product_cart).performClick();
        return start(next(shop), BaseFreeEcommerceActivity.class);
    }

    /**
     * Fills the three cash on delivery fields and submits; callers await the order in the backend
     * themselves.
     */
    private void fillAddressAndSubmit(BaseFreeEcommerceActivity cart) {
        ((EditText) cart.findViewById(R.id.et_cart_cashon_name)).setText("Nusrat Jahan");
        ((EditText) cart.findViewById(R.id.et_cart_cashon_phone)).setText("01811000001");
        ((EditText) cart.findViewById(R.id.et_cart_cashon_address)).setText("House 5, Mirpur");
        cart.findViewById(R.id.btn_cashon_submit).performClick();
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void homeShowsSectionsAndProfileRowForCustomer() {
        BaseFreeEcommerceActivity a = home();
        await(() -> count(a, R.id.recycler_flash) == 2 && count(a, R.id.recycler_home_trending) == 2
                && count(a, R.id.recycler_bestsell_product) == 2);
        // Logged out, the profile row is hidden and the cart badge reads 0.
        assertEquals(View.GONE, a.findViewById(R.id.lnr_user_profile).getVisibility());
        assertEquals("0", text(a, R.id.free_shop_cart_count));

        // A new home is built after login, since the first one was set up while logged out.
        loginCustomer("customer1", "secret1");
        BaseFreeEcommerceActivity again = home();
        assertEquals(View.VISIBLE, again.findViewById(R.id.lnr_user_profile).getVisibility());
        again.findViewById(R.id.lnr_user_profile).performClick();
        assertEquals(UserProfileActivity.class.getName(), next(again).getComponent().getClassName());
    }

    @Test
    public void memberShopTabShowsTheSameShop() {
        // The item is put in the cart before the member logs in, and the shop opened from the
        // member area must still show a badge of 1.
        putInCart(1, "Cotton T-Shirt", 500, 1);
        TestSupport.loginMember("member1", "pass1");
        AfterLoginNavigationContainer area = Robolectric.buildActivity(AfterLoginNavigationContainer.class).setup().get();
        ((BottomNavigationView) area.findViewById(R.id.bottom_navigation_after_login)).setSelectedItemId(R.id.shopAfterLoginBottomNav);
        BaseNavigationContainerActivity host = start(next(area), BaseNavigationContainerActivity.class);
        await(() -> count(host, R.id.recycler_home_product) == 3 && count(host, R.id.recycler_flash) == 2);
        assertEquals("1", text(host, R.id.free_shop_cart_count));
        host.findViewById(R.id.eco_product_cart).performClick();
        // Here the cart icon starts the shop with from set to ProductDetailsActivity, the same
        // extra the cart tests below use to open the cart screen.
        assertEquals("ProductDetailsActivity", next(host).getStringExtra("from"));
    }

    @Test
    public void seeAllListsAndBrandProducts() {
        FeaturedEcommerceActivity f = Robolectric.buildActivity(FeaturedEcommerceActivity.class).setup().get();
        await(() -> count(f, R.id.recycler_featured) == 3);
        WholSaleEcommerceActivity w = Robolectric.buildActivity(WholSaleEcommerceActivity.class).setup().get();
        await(() -> count(w, R.id.recycler_wholesell_product) == 2);
        Flash_SellActivity fl = Robolectric.buildActivity(Flash_SellActivity.class).setup().get();
        await(() -> count(fl, R.id.recycler_flash_allsell) == 2);

        BaseFreeEcommerceActivity shop = home();
        // The second brand row, index 1, starts an intent carrying brand_id 2.
        row(shop.findViewById(R.id.recycler_brand), 1).performClick();
        Intent brand = next(shop);
        assertEquals("2", brand.getStringExtra("brand_id"));
        BrandWiseProductActivity b = start(brand, BrandWiseProductActivity.class);
        await(() -> count(b, R.id.recycler_brandwise_products) == 2);
    }

    @Test
    public void productDetailsAddsToCart() {
        Intent i = new Intent(ctx, ProductDetailsPageActivity.class).putExtra("product_id", "3");
        ProductDetailsPageActivity a = start(i, ProductDetailsPageActivity.class);
        // Product 3 must show as Rice Cooker at ৳ 2500 with its timer row visible.
        await(() -> text(a, R.id.tv_product_name).equals("Rice Cooker"));
        assertEquals("৳ 2500", text(a, R.id.tv_offer_rate));
        assertEquals(View.VISIBLE, a.findViewById(R.id.lnr_timer).getVisibility());

        // Tapping tv_id adds the product: the badge becomes 1 and the local database holds item 3
        // at 2500.
        a.findViewById(R.id.tv_id).performClick();
        assertEquals("1", text(a, R.id.free_product_details_cart_count));
        assertEquals(2500, db().freeDao().getItemById(3).get(0).getProductprice());
        a.findViewById(R.id.cart_product).performClick();
        assertEquals("ProductDetailsActivity", next(a).getStringExtra("from"));
    }

    @Test
    public void cartEditsQuantitiesAndAppliesCoupon() {
        loginCustomer("customer1", "secret1");
        putInCart(1, "Cotton T-Shirt", 500, 1);
        putInCart(4, "Table Lamp", 750, 1);
        BaseFreeEcommerceActivity cart = start(new Intent(ctx, BaseFreeEcommerceActivity.class).putExtra("from", "ProductDetailsActivity"), BaseFreeEcommerceActivity.class);
        RecyclerView rv = cart.findViewById(R.id.cart_recycler);
        // The cart starts at 500 + 750 = 1250; plus on row 0 raises the shirt to 2, giving 2 × 500
        // + 750 = 1750.
        row(rv, 0).findViewById(R.id.free_add_cart_qty).performClick();
        // row is called again so the list is laid out after the change before anything is read.
        row(rv, 0);
        assertEquals(2, db().freeDao().getItemById(1).get(0).getProductquantity());
        assertEquals("1750", text(cart, R.id.tv_total));
        // Removing the lamp row leaves 2 × 500 = 1000.
        row(rv, 1).findViewById(R.id.img_remove_cart).performClick();
        row(rv, 0);
        assertEquals("1000", text(cart, R.id.tv_total));

        ((EditText) cart.findViewById(R.id.tv_coupon_details)).setText("SAVE10");
        // SAVE10 is refused on a total of exactly 1000: the toast shows, the coupon box stays
        // hidden and the total stays 1000.
        cart.findViewById(R.id.tv_coupon_apply).performClick();
        await(() -> text(cart, R.id.tv_total).equals("1000") && cart.findViewById(R.id.lnr_coupon_bg).getVisibility() == View.GONE
                && "Pleas Shopping More then 1000Tk for apply this Coupon".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) cart.findViewById(R.id.tv_coupon_details)).setText("FLAT100");
        // FLAT100 takes 100 off, so 1000 − 100 = 900.
        cart.findViewById(R.id.tv_coupon_apply).performClick();
        await(() -> text(cart, R.id.tv_total).equals("900"));
        // Cancelling the coupon puts the total back to 1000 at once, with no await.
        cart.findViewById(R.id.tv_show_coupon_cancel).performClick();
        assertEquals("1000", text(cart, R.id.tv_total));
    }

    @Test
    public void couponListUseReturnsToCartWithCode() {
        loginCustomer("customer1", "secret1");
        putInCart(2, "Denim Jeans", 1200, 1);
        CouponNotificationActivity a = Robolectric.buildActivity(CouponNotificationActivity.class).setup().get();
        await(() -> count(a, R.id.recycler_coupon) == 3);
        RecyclerView rv = a.findViewById(R.id.recycler_coupon);
        // Three coupons are listed and the third row shows no details button.
        assertEquals(View.GONE, row(rv, 2).findViewById(R.id.btn_details).getVisibility());
        // Use in the first coupon's dialog starts the cart with that coupon's code, FLAT100,
        // already in the coupon field.
        row(rv, 0).findViewById(R.id.btn_details).performClick();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        d.findViewById(R.id.btn_coupon_use).performClick();
        BaseFreeEcommerceActivity cart = start(next(a), BaseFreeEcommerceActivity.class);
        assertEquals("FLAT100", text(cart, R.id.tv_coupon_details));
    }

    /** A whole order: log in, add two products, apply a coupon, order cash on delivery. */
    @Test
    public void customerOrdersCashOnDelivery() {
        loginCustomer("customer1", "secret1");
        BaseFreeEcommerceActivity shop = home();
        RecyclerView featured = shop.findViewById(R.id.recycler_home_product);
        // Adding the first two featured products brings the badge to 2, and the cart totals 1700
        // for them.
        row(featured, 0).findViewById(R.id.tv_addtocart).performClick();
        row(featured, 1).findViewById(R.id.tv_addtocart).performClick();
        assertEquals("2", text(shop, R.id.free_shop_cart_count));

        BaseFreeEcommerceActivity cart = openCart(shop);
        row(cart.findViewById(R.id.cart_recycler), 0);
        assertEquals("1700", text(cart, R.id.tv_total));
        ((EditText) cart.findViewById(R.id.tv_coupon_details)).setText("SAVE10");
        // SAVE10 on 1700 takes 10 percent: 1700 − 170 = 1530.
        cart.findViewById(R.id.tv_coupon_apply).performClick();
        await(() -> text(cart, R.id.tv_total).equals("1530"));

        // Place order opens a sheet; choosing cash on delivery writes that method's name on the
        // cart.
        cart.findViewById(R.id.tv_place_order).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.lyt_cash_on_delivery).performClick();
        assertEquals("Cash On Delivery", text(cart, R.id.tv_cart_payment_name));
        fillAddressAndSubmit(cart);
        // The order that reaches the backend carries the discounted 1530, both products, the
        // method and a latitude of 23.78.
        await(() -> be.table("free_orders").size() == 1);
        JsonObject order = be.table("free_orders").get(0).getAsJsonObject();
        assertEquals(1530, order.get("total").getAsInt());
        assertEquals(2, order.getAsJsonArray("products").size());
        assertEquals("cash_on_delivery", order.get("payment_method").getAsString());
        assertEquals("23.78", order.get("latitude").getAsString());
        // The local cart empties after the order, which is awaited because it happens after the
        // backend answers.
        await(() -> db().freeDao().getall().isEmpty());
    }

    @Test
    public void nagadPaymentUnpaidThenPaid() throws Exception {
        loginCustomer("customer1", "secret1");
        putInCart(5, "Leather Wallet", 650, 1);
        // unpaid: the gateway page hands "error" to the app's page script
        BaseFreeEcommerceActivity cart = start(new Intent(ctx, BaseFreeEcommerceActivity.class).putExtra("from", "ProductDetailsActivity"), BaseFreeEcommerceActivity.class);
        BaseFreeEcommerceActivity back = payWithNagad(cart, false);
        assertEquals("You are Cancel Nagad Payment option", ShadowToast.getTextOfLatestToast());
        assertEquals(0, be.table("free_orders").size());

        // paid (only a test can make the page answer so)
        BaseFreeEcommerceActivity paid = payWithNagad(back, true);
        assertEquals("Nagad Payment", text(paid, R.id.tv_cart_payment_name));
        fillAddressAndSubmit(paid);
        await(() -> be.table("free_orders").size() == 1);
        JsonObject order = be.table("free_orders").get(0).getAsJsonObject();
        assertEquals("nagad", order.get("payment_method").getAsString());
        assertEquals(650, order.get("total").getAsInt());
    }

    /**
     * Runs one Nagad round from the cart: place order, choose Nagad, build the gateway screen from
     * the started intent and wait for its WebView to load a URL. With markPaid the newest
     * nagad_payments row is set to paid first. The page at that URL is read as JSON, and its
     * result string is handed to the Android script interface's showToast, as the page's script
     * would do. The intent that call starts must carry from=nagadPayment, and it is built as the
     * cart again and returned.
     */
    private BaseFreeEcommerceActivity payWithNagad(BaseFreeEcommerceActivity cart, boolean markPaid) throws Exception {
        row(cart.findViewById(R.id.cart_recycler), 0);
        cart.findViewById(R.id.tv_place_order).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.lyt_nagad).performClick();
        NagadPaymentGatewayActivity nagad = start(next(cart), NagadPaymentGatewayActivity.class);
        WebView web = nagad.findViewById(R.id.webViewPayment);
        await(() -> shadowOf(web).getLastLoadedUrl() != null);
        if (markPaid) {
            // The status is changed before the page is fetched, so the page's answer reflects it.
            JsonObject pay = be.table("nagad_payments").get(be.table("nagad_payments").size() - 1).getAsJsonObject();
            pay.addProperty("status", "paid");
        }
        String page;
        // The URL is opened directly because Robolectric's WebView only records loads and neither
        // fetches nor runs the page.
        try (InputStream in = new URL(shadowOf(web).getLastLoadedUrl()).openStream()) {
            page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        String result = new Gson().fromJson(page, JsonObject.class).get("result").getAsString();
        ((WebAppInterface) shadowOf(web).getJavascriptInterface("Android")).showToast(result);
        Intent back = next(nagad);
        assertEquals("nagadPayment", back.getStringExtra("from"));
        return start(back, BaseFreeEcommerceActivity.class);
    }

    @Test
    public void profileShowsCustomer() {
        loginCustomer("customer1", "secret1");
        UserProfileActivity a = Robolectric.buildActivity(UserProfileActivity.class).setup().get();
        // The profile fills in asynchronously, so the name is awaited before the phone and picture
        // are checked.
        await(() -> text(a, R.id.tv_freeprofile_name).equals("Nusrat Jahan"));
        assertEquals("01811000001", text(a, R.id.tv_freeprofile_phone));
        assertTrue(a.findViewById(R.id.img_freeprofile).getVisibility() == View.VISIBLE);
    }
}
