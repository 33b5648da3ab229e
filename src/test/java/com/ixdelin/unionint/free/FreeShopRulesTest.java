/*
 * Robolectric tests that drive the free-shop screens against the backend and Room cart prepared by
 * FreeShopTestBase, and check the rules those screens keep. Each test seeds state first, through
 * putInCart, loginCustomer or rows added to backend tables, and only then builds the activity, so
 * the seeded data is present from setup on. Several tests read private handler, runnable and timer
 * fields through reflection, to prove that leaving a screen or rebinding a row leaves nothing
 * scheduled. The last tests stop the backend or destroy screens early and pass as long as late
 * callbacks throw nothing.
 */
package com.ixdelin.unionint.free;

import static com.ixdelin.unionint.TestSupport.await;
import static com.ixdelin.unionint.TestSupport.loginCustomer;
import static com.ixdelin.unionint.TestSupport.session;
import static com.ixdelin.unionint.TestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ixdelin.unionint.R;
import com.ixdelin.unionint.activity.LoginActivity;
import com.ixdelin.unionint.free_ecommerce.Activity.ProductDetailsPageActivity;
import com.ixdelin.unionint.free_ecommerce.Activity.UserProfileActivity;
import com.ixdelin.unionint.free_ecommerce.BaseFreeEcommerceActivity;
import com.ixdelin.unionint.free_ecommerce.NewEcommerce.FeaturedEcommerceActivity;
import com.ixdelin.unionint.free_ecommerce.NewEcommerce.Flash_SellActivity;
import com.ixdelin.unionint.free_ecommerce.nagad.NagadPaymentGatewayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Timer;
import java.util.TimerTask;

@RunWith(RobolectricTestRunner.class)
public class FreeShopRulesTest extends FreeShopTestBase {

    /**
     * The tests that use cart views open the activity with this "from" extra; the test that builds
     * it with no extra awaits the slider pager instead.
     */
    private BaseFreeEcommerceActivity cart() {
        return start(new Intent(ctx, BaseFreeEcommerceActivity.class).putExtra("from", "ProductDetailsActivity"), BaseFreeEcommerceActivity.class);
    }

    /**
     * The view is cast to TextView, so an EditText id works too; an id absent from the layout
     * makes findViewById return null and this throws.
     */
    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void productIsAddedOnlyOnce() {
        FeaturedEcommerceActivity a = Robolectric.buildActivity(FeaturedEcommerceActivity.class).setup().get();
        // count returns 0 until the adapter is set, so this waits for the three featured products
        // to load.
        await(() -> count(a, R.id.recycler_featured) == 3);
        RecyclerView rv = a.findViewById(R.id.recycler_featured);
        // row lays the list out first, because an unlaid-out RecyclerView has no view holder to
        // click.
        row(rv, 0).findViewById(R.id.tv_addtocart).performClick();
        assertEquals("Your Product Successfully Added!", ShadowToast.getTextOfLatestToast());
        // A second click on the same product must not insert again; the assertion below confirms
        // that the Room cart holds a single row.
        row(rv, 0).findViewById(R.id.tv_addtocart).performClick();
        assertEquals("You Already added this Product!", ShadowToast.getTextOfLatestToast());
        assertEquals(1, db().freeDao().getall().size());
    }

    @Test
    public void unknownCouponIsRefused() {
        loginCustomer("customer1", "secret1");
        putInCart(2, "Denim Jeans", 1200, 1);
        BaseFreeEcommerceActivity cart = cart();
        // Called only to lay out the cart list so its rows bind before the coupon is applied; the
        // returned row is not needed.
        row(cart.findViewById(R.id.cart_recycler), 0);
        ((EditText) cart.findViewById(R.id.tv_coupon_details)).setText("NOPE");
        cart.findViewById(R.id.tv_coupon_apply).performClick();
        await(() -> "No Coupon found!!".equals(ShadowToast.getTextOfLatestToast()));
        // With no discount, the total stays 1200 × 1 = 1200.
        assertEquals("1200", text(cart, R.id.tv_total));
    }

    @Test
    public void shortPhoneStopsTheOrder() {
        loginCustomer("customer1", "secret1");
        putInCart(2, "Denim Jeans", 1200, 1);
        BaseFreeEcommerceActivity cart = cart();
        row(cart.findViewById(R.id.cart_recycler), 0);
        // Placing the order shows a payment dialog, and choosing cash on delivery there reveals
        // the name, phone and address fields on the cart activity itself.
        cart.findViewById(R.id.tv_place_order).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.lyt_cash_on_delivery).performClick();
        ((EditText) cart.findViewById(R.id.et_cart_cashon_name)).setText("Nusrat");
        ((EditText) cart.findViewById(R.id.et_cart_cashon_phone)).setText("0181100");
        ((EditText) cart.findViewById(R.id.et_cart_cashon_address)).setText("Mirpur");
        cart.findViewById(R.id.btn_cashon_submit).performClick();
        settle();
        // String.valueOf turns a missing error into "null", so the assertion fails instead of
        // throwing NullPointerException.
        assertEquals("Please add Correct Phone number", String.valueOf(((EditText) cart.findViewById(R.id.et_cart_cashon_phone)).getError()));
        // The refused order must not reach the backend's free_orders table.
        assertEquals(0, be.table("free_orders").size());
    }

    @Test
    public void orderWithoutLoginOpensLogin() {
        // No loginCustomer call, so placing the order has to send the shopper to LoginActivity.
        putInCart(2, "Denim Jeans", 1200, 1);
        BaseFreeEcommerceActivity cart = cart();
        cart.findViewById(R.id.tv_place_order).performClick();
        assertEquals(LoginActivity.class.getName(), next(cart).getComponent().getClassName());
    }

    @Test
    public void rejectedTokenLogsTheCustomerOut() {
        loginCustomer("customer1", "secret1");
        // Overwriting the stored token after login means the token the app holds no longer matches
        // the backend's.
        be.find("customers", "username", "customer1").addProperty("access_token", "revoked");
        UserProfileActivity a = Robolectric.buildActivity(UserProfileActivity.class).setup().get();
        // The profile screen is expected to finish itself after the backend refuses its token.
        await(a::isFinishing);
        assertFalse(session().isFreeLoggedIn());
        assertEquals(LoginActivity.class.getName(), next(a).getComponent().getClassName());
    }

    @Test
    public void unpaidNagadPaymentKeepsTheCart() {
        loginCustomer("customer1", "secret1");
        putInCart(5, "Leather Wallet", 650, 1);
        // An unpaid payment row whose transaction and amount match the cart's 650 item, so only
        // the status can make the order fail.
        be.table("nagad_payments").add(new Gson().fromJson(
                "{\"id\":1,\"transaction\":\"NGD100001\",\"customer_id\":1,\"amount\":650,\"status\":\"unpaid\"}", JsonObject.class));
        // The "nagadPayment" extras put the cart in its return-from-gateway state, where the
        // cash-on-delivery fields are filled directly, with no payment dialog.
        BaseFreeEcommerceActivity cart = start(new Intent(ctx, BaseFreeEcommerceActivity.class).putExtra("from", "nagadPayment")
                .putExtra("payment", "NGD100001").putExtra("coupons", "0").putExtra("amount", "650"), BaseFreeEcommerceActivity.class);
        ((EditText) cart.findViewById(R.id.et_cart_cashon_name)).setText("Nusrat");
        ((EditText) cart.findViewById(R.id.et_cart_cashon_phone)).setText("01811000001");
        ((EditText) cart.findViewById(R.id.et_cart_cashon_address)).setText("Mirpur");
        cart.findViewById(R.id.btn_cashon_submit).performClick();
        await(() -> "The Nagad payment was not made".equals(ShadowToast.getTextOfLatestToast()));
        // the refused order leaves the cart as it was
        assertEquals(1, db().freeDao().getall().size());
    }
    @Test
    public void cartTotalStaysRightWhenRowsAreBoundAgain() {
        // Two rows priced 500 and 750 give an expected total of 1250.
        putInCart(1, "Cotton T-Shirt", 500, 1);
        putInCart(4, "Table Lamp", 750, 1);
        BaseFreeEcommerceActivity cart = cart();
        RecyclerView rv = cart.findViewById(R.id.cart_recycler);
        row(rv, 0);
        assertEquals("1250", text(cart, R.id.tv_total));
        // Marks row 0 changed, so the next layout binds it again.
        rv.getAdapter().notifyItemChanged(0);
        row(rv, 0);
        // If binding added each row's price to a running total, the rebound 500 row would make
        // this 1750 rather than 1250.
        assertEquals("1250", text(cart, R.id.tv_total));
    }

    @Test
    public void nagadPageStaysOnTheGateway() {
        loginCustomer("customer1", "secret1");
        NagadPaymentGatewayActivity a = start(new Intent(ctx, NagadPaymentGatewayActivity.class)
                .putExtra("amount", "650").putExtra("coupon", "0"), NagadPaymentGatewayActivity.class);
        WebView web = a.findViewById(R.id.webViewPayment);
        // The gateway page loads its URL asynchronously, so the test waits for a first load.
        await(() -> shadowOf(web).getLastLoadedUrl() != null);
        WebViewClient client = shadowOf(web).getWebViewClient();
        // false lets the WebView load the gateway's own URL itself, while true for an outside
        // address keeps the WebView from navigating there.
        assertFalse(client.shouldOverrideUrlLoading(web, shadowOf(web).getLastLoadedUrl()));
        assertTrue(client.shouldOverrideUrlLoading(web, "https://example.org/"));
    }

    @Test
    public void refusedLocationLeavesTheCartUsable() {
        // Overrides the grant made in setUp, so the cart's permission request will be refused.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        putInCart(2, "Denim Jeans", 1200, 1);
        BaseFreeEcommerceActivity cart = cart();
        // The request the cart made during setup; if none was made, asked is null and the next
        // line throws.
        ShadowActivity.PermissionsRequest asked = shadowOf(cart).getLastRequestedPermission();
        // Robolectric does not answer permission requests on its own, so the denial is delivered
        // by hand.
        cart.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        // Assumes the cart had shown a dialog, because getLatestDialog returns null when none was
        // ever shown.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void gpsThatCannotBeTurnedOnLeavesTheCartUsable() {
        LocationManager lm = (LocationManager) ctx.getSystemService(Context.LOCATION_SERVICE);
        // With GPS disabled the cart cannot get a fix, and the assertion below checks that its
        // dialog is not left open.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        putInCart(2, "Denim Jeans", 1200, 1);
        cart();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void fixAfterLeavingTheCartIsIgnored() {
        LocationManager lm = (LocationManager) ctx.getSystemService(Context.LOCATION_SERVICE);
        // Clears the last known fix, so the cart has no location at setup and has to wait for an
        // update.
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, null);
        putInCart(2, "Denim Jeans", 1200, 1);
        ActivityController<BaseFreeEcommerceActivity> c = Robolectric.buildActivity(BaseFreeEcommerceActivity.class,
                new Intent(ctx, BaseFreeEcommerceActivity.class).putExtra("from", "ProductDetailsActivity")).setup();
        // The fix is delivered only after the activity is destroyed.
        c.pause().stop().destroy();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(23.78);
        fix.setLongitude(90.41);
        fix.setTime(System.currentTimeMillis());
        shadowOf(lm).simulateLocation(fix);
        // Runs anything the simulated fix queued on the main looper before the check.
        shadowOf(Looper.getMainLooper()).idle();
        // No location listener may stay registered once the cart is gone.
        assertTrue(shadowOf(lm).getLocationUpdateListeners().isEmpty());
    }

    @Test
    public void reboundFlashRowDropsTheOldDealsCountdown() throws Exception {
        Flash_SellActivity a = Robolectric.buildActivity(Flash_SellActivity.class).setup().get();
        // Waits for both flash-sale items to load.
        await(() -> count(a, R.id.recycler_flash_allsell) == 2);
        RecyclerView rv = a.findViewById(R.id.recycler_flash_allsell);
        row(rv, 0);
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(0);
        // The countdown runnable the adapter gave this holder when it was first bound.
        Runnable first = (Runnable) field(holder, "runnable");
        // Rebinds the same holder to another item, which must drop the earlier countdown from the
        // adapter's handler.
        rv.getAdapter().bindViewHolder(holder, 1);
        assertFalse(((Handler) field(rv.getAdapter(), "handler")).hasCallbacks(first));
    }

    @Test
    public void leavingShopScreensStopsTheirRepeatingTasks() throws Exception {
        ActivityController<ProductDetailsPageActivity> details = Robolectric.buildActivity(ProductDetailsPageActivity.class,
                new Intent(ctx, ProductDetailsPageActivity.class).putExtra("product_id", "3")).setup();
        ProductDetailsPageActivity d = details.get();
        await(() -> text(d, R.id.tv_product_name).equals("Rice Cooker"));
        details.pause().stop().destroy();
        Handler detailsHandler = (Handler) field(d, "handler");
        // hasCallbacks receives the activity itself as a Runnable, so it is checked alongside its
        // runnable field.
        assertFalse(detailsHandler.hasCallbacks(d));
        assertFalse(detailsHandler.hasCallbacks((Runnable) field(d, "runnable")));

        // Built with no "from" extra, this shop screen shows the slider fragment instead of the
        // cart.
        ActivityController<BaseFreeEcommerceActivity> shop = Robolectric.buildActivity(BaseFreeEcommerceActivity.class).setup();
        await(() -> ((ViewPager) shop.get().findViewById(R.id.slider_view_pager)).getAdapter() != null);
        Fragment f = shop.get().getSupportFragmentManager().findFragmentById(R.id.free_ecommerce_container);
        shop.pause().stop().destroy();
        // The fragment is cast to Runnable, so it must implement Runnable; nothing it posted may
        // stay queued after destroy.
        assertFalse(((Handler) field(f, "handler")).hasCallbacks((Runnable) f));
        Timer slider = (Timer) field(f, "timer");
        // Timer.schedule throws IllegalStateException only once the timer is cancelled, so this
        // proves the slider timer was stopped; the 60000 ms delay keeps the empty task from ever
        // running here.
        assertThrows(IllegalStateException.class, () -> slider.schedule(new TimerTask() {
            @Override
            public void run() {
            }
        }, 60000));
    }

    @Test
    public void failedRequestsAfterLeavingTheShopAreIgnored() {
        // Stopping the backend first makes every request from the shop fail.
        be.stop();
        // The screen is destroyed without being resumed, so its failures arrive after it is gone.
        Robolectric.buildActivity(BaseFreeEcommerceActivity.class).create().start().destroy();
        // The test passes as long as handling those late failures throws nothing.
        settle();
    }
}
