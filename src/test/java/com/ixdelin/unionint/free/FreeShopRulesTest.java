package com.ixdelin.unionint.free;

import static com.ixdelin.unionint.TestSupport.await;
import static com.ixdelin.unionint.TestSupport.loginCustomer;
import static com.ixdelin.unionint.TestSupport.session;
import static com.ixdelin.unionint.TestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ixdelin.unionint.R;
import com.ixdelin.unionint.activity.LoginActivity;
import com.ixdelin.unionint.free_ecommerce.Activity.UserProfileActivity;
import com.ixdelin.unionint.free_ecommerce.BaseFreeEcommerceActivity;
import com.ixdelin.unionint.free_ecommerce.NewEcommerce.FeaturedEcommerceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FreeShopRulesTest extends FreeShopTestBase {

    private BaseFreeEcommerceActivity cart() {
        return start(new Intent(ctx, BaseFreeEcommerceActivity.class).putExtra("from", "ProductDetailsActivity"), BaseFreeEcommerceActivity.class);
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void productIsAddedOnlyOnce() {
        FeaturedEcommerceActivity a = Robolectric.buildActivity(FeaturedEcommerceActivity.class).setup().get();
        await(() -> count(a, R.id.recycler_featured) == 3);
        RecyclerView rv = a.findViewById(R.id.recycler_featured);
        row(rv, 0).findViewById(R.id.tv_addtocart).performClick();
        assertEquals("Your Product Successfully Added!", ShadowToast.getTextOfLatestToast());
        row(rv, 0).findViewById(R.id.tv_addtocart).performClick();
        assertEquals("You Already added this Product!", ShadowToast.getTextOfLatestToast());
        assertEquals(1, db().freeDao().getall().size());
    }

    @Test
    public void unknownCouponIsRefused() {
        loginCustomer("customer1", "secret1");
        putInCart(2, "Denim Jeans", 1200, 1);
        BaseFreeEcommerceActivity cart = cart();
        row(cart.findViewById(R.id.cart_recycler), 0);
        ((EditText) cart.findViewById(R.id.tv_coupon_details)).setText("NOPE");
        cart.findViewById(R.id.tv_coupon_apply).performClick();
        await(() -> "No Coupon found!!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1200", text(cart, R.id.tv_total));
    }

    @Test
    public void shortPhoneStopsTheOrder() {
        loginCustomer("customer1", "secret1");
        putInCart(2, "Denim Jeans", 1200, 1);
        BaseFreeEcommerceActivity cart = cart();
        row(cart.findViewById(R.id.cart_recycler), 0);
        cart.findViewById(R.id.tv_place_order).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.lyt_cash_on_delivery).performClick();
        ((EditText) cart.findViewById(R.id.et_cart_cashon_name)).setText("Nusrat");
        ((EditText) cart.findViewById(R.id.et_cart_cashon_phone)).setText("0181100");
        ((EditText) cart.findViewById(R.id.et_cart_cashon_address)).setText("Mirpur");
        cart.findViewById(R.id.btn_cashon_submit).performClick();
        settle();
        assertEquals("Please add Correct Phone number", String.valueOf(((EditText) cart.findViewById(R.id.et_cart_cashon_phone)).getError()));
        assertEquals(0, be.table("free_orders").size());
    }

    @Test
    public void orderWithoutLoginOpensLogin() {
        putInCart(2, "Denim Jeans", 1200, 1);
        BaseFreeEcommerceActivity cart = cart();
        cart.findViewById(R.id.tv_place_order).performClick();
        assertEquals(LoginActivity.class.getName(), next(cart).getComponent().getClassName());
    }

    @Test
    public void rejectedTokenLogsTheCustomerOut() {
        loginCustomer("customer1", "secret1");
        be.find("customers", "username", "customer1").addProperty("access_token", "revoked");
        UserProfileActivity a = Robolectric.buildActivity(UserProfileActivity.class).setup().get();
        await(a::isFinishing);
        assertFalse(session().isFreeLoggedIn());
        assertEquals(LoginActivity.class.getName(), next(a).getComponent().getClassName());
    }

    @Test
    public void unpaidNagadPaymentKeepsTheCart() {
        loginCustomer("customer1", "secret1");
        putInCart(5, "Leather Wallet", 650, 1);
        be.table("nagad_payments").add(new Gson().fromJson(
                "{\"id\":1,\"transaction\":\"NGD100001\",\"customer_id\":1,\"amount\":650,\"status\":\"unpaid\"}", JsonObject.class));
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
}
