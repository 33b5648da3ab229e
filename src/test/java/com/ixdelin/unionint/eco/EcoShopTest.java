/*
 * Drives the shop screens under Robolectric against a backend started for each test, then checks
 * what the screens show and what the backend tables and the local cart store hold afterwards. Each
 * test opens activities or fragments through the start and intent helpers, waits on loads with
 * await, and reads views through the EcoTestViews helpers. Rows the tests insert into the cart
 * store show up in the cart screens, and checkouts that succeed empty it, as the assertions check.
 * Logging in with TestSupport.loginMember switches a test from guest checkout to member checkout.
 */
package com.ixdelin.unionint.eco;

import static com.ixdelin.unionint.TestSupport.await;
import static com.ixdelin.unionint.eco.EcoTestViews.count;
import static com.ixdelin.unionint.eco.EcoTestViews.row;
import static com.ixdelin.unionint.eco.EcoTestViews.snack;
import static com.ixdelin.unionint.eco.EcoTestViews.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import org.robolectric.RuntimeEnvironment;

import com.google.gson.JsonObject;
import com.ixdelin.unionint.Networks.ApiUtil.ApiUtils;
import com.ixdelin.unionint.Networks.Model.EcoCartListModel;
import com.ixdelin.unionint.R;
import com.ixdelin.unionint.TestSupport;
import com.ixdelin.unionint.activity.EcoCartCheckOutActivity;
import com.ixdelin.unionint.activity.EcoProductsDetailsActivity;
import com.ixdelin.unionint.activity.EcoSearchProductActivity;
import com.ixdelin.unionint.activity.EcommerceShoppingActivity;
import com.ixdelin.unionint.activity.EcommerceShoppingByCategoryActivity;
import com.ixdelin.unionint.activity.LoginActivity;
import com.ixdelin.unionint.activity.New.Ecommerce.AgentSearchActivity;
import com.ixdelin.unionint.activity.baseNavigationActivities.AfterLoginNavigationContainer;
import com.ixdelin.unionint.activity.baseNavigationActivities.BaseNavigationContainerActivity;
import com.ixdelin.unionint.adapter.BridgeDatabaseAdapter;
import com.ixdelin.unionint.backend.Backend;
import com.ixdelin.unionint.bottomNav.CategoryNavBottom;
import com.ixdelin.unionint.bottomNav.CartNavBottom;
import com.ixdelin.unionint.bottomNav.CategoryNavBottom;
import com.ixdelin.unionint.bottomNav.ShopNavBottom;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EcoShopTest {
    /**
     * A new one is started before each test and stopped after it, so every test reads the order
     * and customer tables it alone wrote to.
     */
    private Backend backend;
    /**
     * Seeds and reads the local cart; tests insert rows before opening a screen so the screen
     * finds them when it loads.
     */
    private BridgeDatabaseAdapter cart;

    @Before
    public void setUp() {
        backend = TestSupport.startBackend();
        cart = new BridgeDatabaseAdapter(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        // Because this runs in an @After step, it runs even when an assertion fails, so a failed
        // test does not leave the backend running for the next.
        backend.stop();
    }

    /**
     * setup() takes the activity through create, start, post-create, resume and visible, so its
     * views exist and its loads have begun before the test touches it.
     */
    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Explicit intent for the class in the test application; callers add extras such as tag or key
     * to choose what the screen loads.
     */
    private static Intent intent(Class<?> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    /**
     * Row at the given position of the backend's eco_orders table, read as a JSON object; callers
     * check or await the table size first so the index exists.
     */
    private JsonObject order(int index) {
        return backend.table("eco_orders").get(index).getAsJsonObject();
    }

    /**
     * Member path end to end: a search for rice yields two rows, the first opens its details,
     * adding twice keeps one cart row, checkout places one order, and the home screen shows its
     * voucher.
     */
    @Test
    public void foundProductGoesIntoTheCartAndItsOrderIsRecordedAndShown() {
        TestSupport.loginMember("member1", "pass1");
        EcoSearchProductActivity search = start(EcoSearchProductActivity.class, intent(EcoSearchProductActivity.class).putExtra("tag", "Load shop"));
        ((EditText) search.findViewById(R.id.eco_product_search_et)).setText("rice");
        search.findViewById(R.id.eco_product_search_ic).performClick();
        RecyclerView results = search.findViewById(R.id.eco_product_search_recycler);
        // The search answer arrives asynchronously, so the list is read only after its adapter
        // reports both rice products.
        await(() -> count(results) == 2);
        assertEquals("Search result for \"rice\"", text(search, R.id.search_result));
        row(results, 0).performClick();

        // getNextStartedActivity returns the intent the row click launched, so the details screen
        // is built from exactly what search sent.
        EcoProductsDetailsActivity details = start(EcoProductsDetailsActivity.class, shadowOf(search).getNextStartedActivity());
        await(() -> text(details, R.id.details_product_name).equals("Miniket Rice 5kg"));
        assertEquals("Polished miniket rice. Packed in 5&10 kg bags.", text(details, R.id.eco_product_details_tv));
        assertEquals("In Stock", text(details, R.id.eco_product_detail_stock));
        details.findViewById(R.id.eco_product_add_to_cart).performClick();
        // The cart badge on the details screen counts cart rows; after one add it reads 1.
        assertEquals("1", text(details, R.id.eco_product_details_cart_count));
        // A second add of the same product is refused with a snackbar, and the store still holds a
        // single row.
        details.findViewById(R.id.eco_product_add_to_cart).performClick();
        assertTrue(snack(details, "This product is already in cart!"));
        assertEquals(1, cart.getAllEcoCartProduct().size());

        EcoCartCheckOutActivity checkout = start(EcoCartCheckOutActivity.class, intent(EcoCartCheckOutActivity.class));
        // The total is price times quantity followed by the taka sign: one bag at 420 with
        // quantity 1 gives 420 and the sign.
        assertEquals("420\u09f3", text(checkout, R.id.eco_cart_total_price));
        checkout.findViewById(R.id.eco_checkout_confirm).performClick();
        // The next activity starts only after the order request answers, so the test polls with
        // peek, which leaves the intent queued for the get call below.
        await(() -> shadowOf(checkout).peekNextStartedActivity() != null);
        Intent voucher = shadowOf(checkout).getNextStartedActivity();
        assertEquals(EcommerceShoppingActivity.class.getName(), voucher.getComponent().getClassName());
        assertEquals(1, backend.table("eco_orders").size());
        // The voucher extra must equal the unique_id the backend stored for the order, and the
        // order is filed under user_id 1 for the logged-in member.
        assertEquals(voucher.getStringExtra("voucher"), order(0).get("unique_id").getAsString());
        assertEquals("1", order(0).get("user_id").getAsString());
        // After the one-unit order, the stored stock of product 1 reads 19 and the local cart is
        // empty.
        assertEquals(19, backend.find("eco_products", "id", "1").get("stock").getAsInt());
        assertEquals(0, cart.getAllEcoCartProduct().size());

        // The voucher intent is reused to start the shop home, which shows the voucher panel and
        // lists each line as name x quantity = amount.
        EcommerceShoppingActivity home = start(EcommerceShoppingActivity.class, voucher);
        await(() -> home.findViewById(R.id.eco_voucher_layout).getVisibility() == View.VISIBLE);
        assertTrue(text(home, R.id.eco_voucher_details).contains("Miniket Rice 5kg x 1 = 420"));
    }

    /**
     * Cart tab of the navigation host for a member: payment details are filled, confirming without
     * an agent is refused with nothing sent, and then an agent picked through AgentSearchActivity
     * lets the order through.
     */
    @Test
    public void cartTabAsksForAnAgentThenOrdersWithThePickedOneAndPayment() {
        TestSupport.loginMember("member1", "pass1");
        cart.inserEcoProductToCart(new EcoCartListModel("4", "LED Bulb 12W", "products/4.jpg", "220", "1", "3", null, null, null));
        BaseNavigationContainerActivity host = start(BaseNavigationContainerActivity.class,
                intent(BaseNavigationContainerActivity.class).putExtra("key", "Load Cart"));
        // tvUnreadChats serves as the cart badge and counts the one seeded row.
        assertEquals("1", text(host, R.id.tvUnreadChats));
        Spinner payment = host.findViewById(R.id.payment_spinner);
        // The payment spinner is filled asynchronously with four entries; selecting index 1 makes
        // the screen fill in the payment number that goes with it.
        await(() -> payment.getAdapter() != null && payment.getAdapter().getCount() == 4);
        payment.setSelection(1);
        await(() -> text(host, R.id.eco_payment_number).equals("01711000001"));
        ((EditText) host.findViewById(R.id.eco_transaction_id)).setText("BK7781");

        host.findViewById(R.id.ecoOrderConfirm).performClick();
        // The refusal happens before any request, so eco_orders stays empty.
        assertTrue(snack(host, "Please select an agent"));
        assertEquals(0, backend.table("eco_orders").size());

        host.findViewById(R.id.tv_agentSearch).performClick();
        Intent pick = shadowOf(host).getNextStartedActivity();
        assertEquals(AgentSearchActivity.class.getName(), pick.getComponent().getClassName());
        // receiveResult hands the host the agent picker's answer as if the picker had finished
        // with RESULT_OK; the agent id 7 sent here is what the stored order carries in its agent
        // field.
        shadowOf(host).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("agentID", "7")
                .putExtra("agentName", "Agent Seven").putExtra("agentPlace", "Mirpur").putExtra("imageUrl", "a.jpg"));
        assertEquals("Agent Seven", text(host, R.id.payment_method_name));
        host.findViewById(R.id.ecoOrderConfirm).performClick();
        // Waits for the order row and the toast together; money 220 is the one bulb at 220 with
        // quantity 1.
        await(() -> backend.table("eco_orders").size() == 1 && "Order placed.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("7", order(0).get("agent").getAsString());
        assertEquals("220", order(0).get("money").getAsString());
        assertEquals("BK7781", order(0).get("trans_id").getAsString());
        assertEquals(0, cart.getAllEcoCartProduct().size());
        // back on the Shop tab, the emptied cart is refused
        await(() -> text(host, R.id.tvUnreadChats).equals("0"));
        host.findViewById(R.id.cartNavBottom).performClick();
        assertTrue(snack(host, "Please first add a product to cart"));
    }

    /**
     * The category tab lists three categories, and opening the first passes its id 1 and shows
     * five products; opening the category screen with no extra lists every product, ten at a time.
     */
    @Test
    public void categoryTabOpensACategoryWhoseProductsComePageByPage() {
        BaseNavigationContainerActivity host = start(BaseNavigationContainerActivity.class,
                intent(BaseNavigationContainerActivity.class).putExtra("key", "Load Category"));
        RecyclerView categories = host.findViewById(R.id.ecoCategoryRecyclerView);
        await(() -> count(categories) == 3);
        row(categories, 0).performClick();
        Intent open = shadowOf(host).getNextStartedActivity();
        assertEquals("1", open.getStringExtra("category"));
        EcommerceShoppingByCategoryActivity grocery = start(EcommerceShoppingByCategoryActivity.class, open);
        RecyclerView products = grocery.findViewById(R.id.eco_category_products_recycler);
        await(() -> count(products) == 5);

        // Without a category extra, the first page holds 10, load more adds the remaining 2 for
        // 12, and a third request finds nothing, shows No more products and hides the button.
        EcommerceShoppingByCategoryActivity all = start(EcommerceShoppingByCategoryActivity.class, intent(EcommerceShoppingByCategoryActivity.class));
        RecyclerView allProducts = all.findViewById(R.id.eco_category_products_recycler);
        await(() -> count(allProducts) == 10);
        all.findViewById(R.id.eco_category_load_more).performClick();
        await(() -> count(allProducts) == 12);
        all.findViewById(R.id.eco_category_load_more).performClick();
        await(() -> snack(all, "No more products"));
        assertEquals(View.GONE, all.findViewById(R.id.eco_category_load_more).getVisibility());
    }

    /**
     * Picks the Category tab and recreates the activity as on a configuration change; the fragment
     * restored in base_nav must still be CategoryNavBottom.
     */
    @Test
    public void theShownTabStaysWhenTheScreenIsRecreated() {
        // The ActivityController is kept so that recreate can be called, and settle lets the
        // fragment transactions run before and after it.
        ActivityController<BaseNavigationContainerActivity> host = Robolectric.buildActivity(BaseNavigationContainerActivity.class,
                intent(BaseNavigationContainerActivity.class)).setup();
        host.get().findViewById(R.id.categoryNavBottom).performClick();
        TestSupport.settle();
        host.recreate();
        TestSupport.settle();
        assertTrue(host.get().getSupportFragmentManager().findFragmentById(R.id.base_nav) instanceof CategoryNavBottom);
    }

    /**
     * Bottom tabs as a guest and then as a member: the cart tab refuses while the cart is empty,
     * and the profile tab opens LoginActivity for a guest and AfterLoginNavigationContainer once
     * logged in. Clearing a cart that has a row, through its dialog, empties the store and resets
     * the badge to 0.
     */
    @Test
    public void tabsRefuseAnEmptyCartAndOpenLoginOrTheMemberArea() {
        BaseNavigationContainerActivity host = start(BaseNavigationContainerActivity.class,
                intent(BaseNavigationContainerActivity.class).putExtra("key", "Load Category"));
        host.findViewById(R.id.cartNavBottom).performClick();
        assertTrue(snack(host, "Please first add a product to cart"));
        host.findViewById(R.id.profileLoginNavBottom).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        TestSupport.loginMember("member1", "pass1");
        host.findViewById(R.id.profileLoginNavBottom).performClick();
        assertEquals(AfterLoginNavigationContainer.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        // With a row now in the store the cart tab opens, and settle lets its fragment attach
        // before clearCarts is clicked.
        cart.inserEcoProductToCart(new EcoCartListModel("3", "Red Lentil 1kg", "products/3.jpg", "130", "1", "1", null, null, null));
        host.findViewById(R.id.cartNavBottom).performClick();
        TestSupport.settle();
        // Clearing asks first, so the positive button of the latest AlertDialog is pressed to
        // confirm.
        host.findViewById(R.id.clearCarts).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.settle();
        assertEquals(0, cart.getAllEcoCartProduct().size());
        assertEquals("0", text(host, R.id.tvUnreadChats));
    }

    /**
     * Shop home loads four products, three categories, two special offers with their title and two
     * slide views. Tapping the first product sends its id 1 with tag Load Shop, while the search
     * icon sends tag Load shop, each exactly as that screen passes it.
     */
    @Test
    public void shopHomeShowsTheCatalogueAndLeadsToDetailsAndSearch() {
        EcommerceShoppingActivity home = start(EcommerceShoppingActivity.class, intent(EcommerceShoppingActivity.class));
        RecyclerView products = home.findViewById(R.id.eco_home_product_recycler);
        await(() -> count(products) == 4 && count(home.findViewById(R.id.eco_home_category_recycler)) == 3
                && count(home.findViewById(R.id.eco_special_offer_recycler)) == 2);
        assertEquals("Winter Offer", text(home, R.id.eco_special_offer_title));
        assertEquals(2, ((LinearLayout) home.findViewById(R.id.eco_slide_container)).getChildCount());
        row(products, 0).performClick();
        Intent details = shadowOf(home).getNextStartedActivity();
        assertEquals("1", details.getStringExtra("ShoppingProduct_id"));
        assertEquals("Load Shop", details.getStringExtra("tag"));
        home.findViewById(R.id.eco_shopping_search).performClick();
        assertEquals("Load shop", shadowOf(home).getNextStartedActivity().getStringExtra("tag"));
    }

    /**
     * Guest checkout: the plus button on the only row raises quantity 1 to 2, so the total goes
     * from 399 to 798 with the taka sign, and confirming before the form is filled asks for login.
     */
    @Test
    public void guestChecksOutWithTheFormAfterChangingTheQuantity() {
        cart.inserEcoProductToCart(new EcoCartListModel("6", "Cotton T-Shirt", "products/6.jpg", "399", "1", "4", null, null, null));
        EcoCartCheckOutActivity checkout = start(EcoCartCheckOutActivity.class, intent(EcoCartCheckOutActivity.class));
        RecyclerView rows = checkout.findViewById(R.id.eco_cart_recycler);
        row(rows, 0).findViewById(R.id.eco_cart_item_plus).performClick();
        assertEquals("798\u09f3", text(checkout, R.id.eco_cart_total_price));

        checkout.findViewById(R.id.eco_checkout_confirm).performClick();
        assertTrue(snack(checkout, "Please Login For Confirm Your Order!"));
        ((EditText) checkout.findViewById(R.id.eco_customer_name)).setText("Guest Buyer");
        ((EditText) checkout.findViewById(R.id.eco_customer_mobile)).setText("01800000000");
        ((EditText) checkout.findViewById(R.id.eco_customer_address)).setText("Sylhet");
        ((EditText) checkout.findViewById(R.id.eco_customer_password)).setText("secret");
        // Selection 2 of the payment spinner is stored as payment method Bank on the new customer,
        // and it reveals the transaction id field that the test fills next.
        Spinner payment = checkout.findViewById(R.id.payment_spinner);
        await(() -> payment.getAdapter() != null && payment.getAdapter().getCount() == 4);
        payment.setSelection(2);
        await(() -> checkout.findViewById(R.id.transaction_id_layout).getVisibility() == View.VISIBLE);
        ((EditText) checkout.findViewById(R.id.eco_transaction_id)).setText("RK5512");
        checkout.findViewById(R.id.eco_checkout_confirm).performClick();
        // The guest's details create a row in eco_customers, and the order is filed under that
        // customer's id with quantity 2 and the entered transaction id.
        await(() -> backend.table("eco_orders").size() == 1);
        JsonObject customer = backend.table("eco_customers").get(0).getAsJsonObject();
        assertEquals("Guest Buyer", customer.get("name").getAsString());
        assertEquals("Bank", customer.get("payment_method").getAsString());
        assertEquals(customer.get("id").getAsString(), order(0).get("user_id").getAsString());
        assertEquals("2", order(0).get("quantity").getAsString());
        assertEquals("RK5512", order(0).get("trans_id").getAsString());
    }

    /**
     * With the guest form filled but the API host property pointing at a closed local port,
     * confirming fails; the screen reports Something went wrong and its latest dialog is no longer
     * showing.
     */
    @Test
    public void guestWhoseDetailsCannotBeSentIsToldSo() {
        cart.inserEcoProductToCart(new EcoCartListModel("6", "Cotton T-Shirt", "products/6.jpg", "399", "1", "4", null, null, null));
        EcoCartCheckOutActivity checkout = start(EcoCartCheckOutActivity.class, intent(EcoCartCheckOutActivity.class));
        ((EditText) checkout.findViewById(R.id.eco_customer_name)).setText("Guest Buyer");
        ((EditText) checkout.findViewById(R.id.eco_customer_mobile)).setText("01800000000");
        ((EditText) checkout.findViewById(R.id.eco_customer_address)).setText("Sylhet");
        ((EditText) checkout.findViewById(R.id.eco_customer_password)).setText("secret");
        // the shop cannot be reached
        System.setProperty(ApiUtils.HOST_PROPERTY, "http://127.0.0.1:1");
        checkout.findViewById(R.id.eco_checkout_confirm).performClick();
        await(() -> snack(checkout, "Something went wrong!"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * Member checkout of products 2 and 3, where product 2 reads Out of Stock on its details
     * screen in rulesOfSearchCartAndStock: the order is reported as failed, both cart rows stay,
     * and no voucher screen starts.
     */
    @Test
    public void anOrderWithARefusedRowIsNotConfirmed() {
        TestSupport.loginMember("member1", "pass1");
        cart.inserEcoProductToCart(new EcoCartListModel("2", "Soybean Oil 1L", "products/2.jpg", "170", "1", "1", null, null, null));
        cart.inserEcoProductToCart(new EcoCartListModel("3", "Red Lentil 1kg", "products/3.jpg", "130", "1", "1", null, null, null));
        EcoCartCheckOutActivity checkout = start(EcoCartCheckOutActivity.class, intent(EcoCartCheckOutActivity.class));
        checkout.findViewById(R.id.eco_checkout_confirm).performClick();
        await(() -> snack(checkout, "Something went wrong"));
        assertEquals(2, cart.getAllEcoCartProduct().size());
        assertNull(shadowOf(checkout).peekNextStartedActivity());
    }

    /**
     * An empty search hides the result header and never sets an adapter, which count reports as
     * -1. A product that is out of stock cannot be added, removing a row updates both the store
     * and the total, and a member order of three power banks is refused without touching the
     * orders or the cart.
     */
    @Test
    public void rulesOfSearchCartAndStock() {
        EcoSearchProductActivity search = start(EcoSearchProductActivity.class, intent(EcoSearchProductActivity.class).putExtra("tag", "Load shop"));
        search.findViewById(R.id.eco_product_search_ic).performClick();
        TestSupport.settle();
        assertEquals(View.GONE, search.findViewById(R.id.search_result).getVisibility());
        assertEquals(-1, count(search.findViewById(R.id.eco_product_search_recycler)));

        EcoProductsDetailsActivity oil = start(EcoProductsDetailsActivity.class,
                intent(EcoProductsDetailsActivity.class).putExtra("ShoppingProduct_id", "2"));
        await(() -> text(oil, R.id.eco_product_detail_stock).equals("Out of Stock"));
        oil.findViewById(R.id.eco_product_add_to_cart).performClick();
        assertEquals(0, cart.getAllEcoCartProduct().size());

        TestSupport.loginMember("member1", "pass1");
        cart.inserEcoProductToCart(new EcoCartListModel("5", "Power Bank 10000mAh", "products/5.jpg", "1650", "3", "20", null, null, null));
        cart.inserEcoProductToCart(new EcoCartListModel("12", "Sugar 1kg", "products/12.jpg", "125", "1", "1", null, null, null));
        EcoCartCheckOutActivity checkout = start(EcoCartCheckOutActivity.class, intent(EcoCartCheckOutActivity.class));
        // Removing row 1, the sugar, leaves only the power bank at 1650 × 3 = 4950.
        row(checkout.findViewById(R.id.eco_cart_recycler), 1).findViewById(R.id.eco_cart_item_remove).performClick();
        assertEquals(1, cart.getAllEcoCartProduct().size());
        assertEquals("4950\u09f3", text(checkout, R.id.eco_cart_total_price));
        checkout.findViewById(R.id.eco_checkout_confirm).performClick();
        await(() -> snack(checkout, "Something went wrong"));
        assertEquals(0, backend.table("eco_orders").size());
        assertEquals(1, cart.getAllEcoCartProduct().size());
    }
    /**
     * Cart tab as a guest after a partial earlier attempt: one success answer is fed straight to
     * onEcoOrderData and a row is removed. The retry with bKash payment must still end with one
     * order, an empty cart and the payment details stored on the new customer.
     */
    @Test
    public void cartTabRetriesAnOrderAfterALostAnswerAndSendsThePaymentDetails() {
        cart.inserEcoProductToCart(new EcoCartListModel("4", "LED Bulb 12W", "products/4.jpg", "220", "1", "3", null, null, null));
        cart.inserEcoProductToCart(new EcoCartListModel("12", "Sugar 1kg", "products/12.jpg", "125", "1", "1", null, null, null));
        BaseNavigationContainerActivity host = start(BaseNavigationContainerActivity.class,
                intent(BaseNavigationContainerActivity.class).putExtra("key", "Load Cart"));
        CartNavBottom cartTab = (CartNavBottom) host.getSupportFragmentManager().findFragmentById(R.id.base_nav);
        // an earlier try got one row's answer back and lost the other's
        HashMap<String, String> answer = new HashMap<>();
        answer.put("error", "0");
        answer.put("error_report", "Order placed.");
        // Calling the callback directly, with no request behind it, leaves the tab holding one
        // success while two rows are in the cart.
        cartTab.onEcoOrderData(answer);
        row(host.findViewById(R.id.eco_cart_recycler), 1).findViewById(R.id.eco_cart_item_remove).performClick();
        assertEquals(1, cart.getAllEcoCartProduct().size());

        ((EditText) host.findViewById(R.id.eco_customer_name)).setText("Guest Buyer");
        ((EditText) host.findViewById(R.id.eco_customer_mobile)).setText("01800000000");
        ((EditText) host.findViewById(R.id.eco_customer_address)).setText("Sylhet");
        ((EditText) host.findViewById(R.id.eco_customer_password)).setText("secret");
        Spinner payment = host.findViewById(R.id.payment_spinner);
        await(() -> payment.getAdapter() != null && payment.getAdapter().getCount() == 4);
        payment.setSelection(1);
        ((EditText) host.findViewById(R.id.eco_transaction_id)).setText("BK9001");
        // The retry sends the remaining row, and the test waits until the order exists and the
        // cart is empty; spinner selection 1 is stored as bKash with transaction id BK9001 on the
        // customer.
        host.findViewById(R.id.ecoOrderConfirm).performClick();
        await(() -> backend.table("eco_orders").size() == 1 && cart.getAllEcoCartProduct().isEmpty());
        JsonObject customer = backend.table("eco_customers").get(0).getAsJsonObject();
        assertEquals("bKash", customer.get("payment_method").getAsString());
        assertEquals("BK9001", customer.get("trans_id").getAsString());
    }

    /**
     * Two row answers arrive, the first refused with error 1; although the second succeeds, the
     * tab reports Something went wrong and keeps both cart rows, so one refusal fails the order.
     */
    @Test
    public void cartTabDoesNotConfirmAnOrderWithARefusedRow() {
        cart.inserEcoProductToCart(new EcoCartListModel("4", "LED Bulb 12W", "products/4.jpg", "220", "1", "3", null, null, null));
        cart.inserEcoProductToCart(new EcoCartListModel("12", "Sugar 1kg", "products/12.jpg", "125", "1", "1", null, null, null));
        BaseNavigationContainerActivity host = start(BaseNavigationContainerActivity.class,
                intent(BaseNavigationContainerActivity.class).putExtra("key", "Load Cart"));
        CartNavBottom cartTab = (CartNavBottom) host.getSupportFragmentManager().findFragmentById(R.id.base_nav);
        HashMap<String, String> refused = new HashMap<>();
        refused.put("error", "1");
        refused.put("error_report", "Out of stock.");
        HashMap<String, String> placed = new HashMap<>();
        placed.put("error", "0");
        placed.put("error_report", "Order placed.");
        cartTab.onEcoOrderData(refused);
        cartTab.onEcoOrderData(placed);
        assertTrue(snack(host, "Something went wrong"));
        assertEquals(2, cart.getAllEcoCartProduct().size());
    }

    /**
     * A cart tab created through newInstance with category as its first argument goes back to
     * CategoryNavBottom when back is pressed.
     */
    @Test
    public void cartMadeWithArgumentsGoesBackWhereTheySay() {
        BaseNavigationContainerActivity host = start(BaseNavigationContainerActivity.class,
                intent(BaseNavigationContainerActivity.class).putExtra("key", "Load Category"));
        FragmentManager fm = host.getSupportFragmentManager();
        // commitNow places the cart fragment in base_nav at once, so no transaction is pending
        // when back is pressed.
        fm.beginTransaction().replace(R.id.base_nav, CartNavBottom.newInstance("category", null, null)).commitNow();
        host.getOnBackPressedDispatcher().onBackPressed();
        TestSupport.settle();
        assertTrue(fm.findFragmentById(R.id.base_nav) instanceof CategoryNavBottom);
    }

    /**
     * Shop tab checks: detaching and attaching again must not add a second set of slider dots,
     * auto-scroll ticks that run before the flash deals load must not push the position past the
     * list, and after the tab is left neither the flash list nor the slider moves.
     */
    @Test
    public void shopTabBuildsItsSliderOnceStartsLateFlashDealsAtTheTopAndStopsWhenLeft() throws Exception {
        BaseNavigationContainerActivity host = start(BaseNavigationContainerActivity.class,
                intent(BaseNavigationContainerActivity.class).putExtra("key", "Load Category"));
        FragmentManager fm = host.getSupportFragmentManager();
        ShopNavBottom shop = new ShopNavBottom();
        fm.beginTransaction().replace(R.id.base_nav, shop).commitNow();
        // Waits for the first build of the slider before the detach and attach recreate the view.
        await(() -> ((ViewPager) host.findViewById(R.id.slider_view_pager)).getAdapter() != null);
        fm.beginTransaction().detach(shop).commitNow();
        fm.beginTransaction().attach(shop).commitNow();

        RecyclerView flash = host.findViewById(R.id.recycler_flash);
        List<Integer> scrolledTo = new ArrayList<>();
        // The replacement layout manager records each requested position instead of scrolling, so
        // every run() call can be checked without animation.
        flash.setLayoutManager(new LinearLayoutManager(host, LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public void smoothScrollToPosition(RecyclerView view, RecyclerView.State state, int position) {
                scrolledTo.add(position);
            }
        });
        // the auto-scroll moves on three times before the two deals come in
        for (int i = 0; i < 3; i++) shop.run();
        ViewPager slider = host.findViewById(R.id.slider_view_pager);
        await(() -> slider.getAdapter() != null && count(flash) == 2);
        // Two dots after the reattach show that the dot row was not filled a second time.
        assertEquals(2, ((LinearLayout) host.findViewById(R.id.dot_detector)).getChildCount());
        shop.run();
        // With two deals, positions 0 and 1 are the only valid ones, and the scroll requested
        // after the three early ticks must still fall below the count.
        assertTrue(scrolledTo.get(scrolledTo.size() - 1) < count(flash));

        fm.beginTransaction().replace(R.id.base_nav, new CategoryNavBottom()).commitNow();
        int scrolls = scrolledTo.size();
        int page = slider.getCurrentItem();
        // Advances the main looper and real time by 4 seconds in 100 ms steps, so delayed posts
        // and timer threads get the chance to fire; the scroll count and the slider page must stay
        // as they were when the tab was left.
        for (int waited = 0; waited < 4000; waited += 100) {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(100);
        }
        assertEquals(scrolls, scrolledTo.size());
        assertEquals(page, slider.getCurrentItem());
    }
}
