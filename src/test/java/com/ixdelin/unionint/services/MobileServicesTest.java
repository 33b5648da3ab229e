/*
 * These tests cover the mobile recharge, package, banking and training screens. Each test starts a
 * Backend, logs a member in, opens a host screen and moves through it with taps. pick opens the
 * screen that a row of a host's list starts, and report switches the host to its second tab and
 * waits for rows in its report list, whose top row the tests read. The checks cover shown text,
 * toasts, and the rows and balances left in the Backend's tables. Two tests also check that report
 * lists drop late answers, retry a failed page, and start over when rebuilt.
 */
package com.ixdelin.unionint.services;

import static com.ixdelin.unionint.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import com.ixdelin.unionint.R;
import com.ixdelin.unionint.TestSupport;
import com.ixdelin.unionint.activity.BdMobileBankingActivity;
import com.ixdelin.unionint.activity.MobileBankingActivity;
import com.ixdelin.unionint.activity.MobilePakageActivity;
import com.ixdelin.unionint.activity.MobilePakageDetailsActivity;
import com.ixdelin.unionint.activity.MobileTopupActivity;
import com.ixdelin.unionint.activity.OtherCountryBankActivity;
import com.ixdelin.unionint.activity.TopUpActivity;
import com.ixdelin.unionint.activity.TrainingActivity;
import com.ixdelin.unionint.backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * A 2000dp-high screen lets each list lay out many rows at once, so the rows read through
 * getChildAt exist without scrolling.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class MobileServicesTest {
    private Backend backend;

    @Before
    public void setUp() {
        backend = TestSupport.startBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private static Activity open(Class<? extends Activity> host) {
        // Builds and sets up the host with no extras.
        return Robolectric.buildActivity(host).setup().get();
    }

    /** Taps the row of the host's picker tab (flags or operators) and opens the screen it starts. */
    private static <T extends Activity> T pick(Activity host, int recyclerId, int row, Class<T> expected) {
        ((RecyclerView) host.findViewById(recyclerId)).getChildAt(row).performClick();
        // The started Intent's target is checked before that screen is built from it, so the
        // extras the host set reach the new screen.
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Chooses the host screen's Report tab and waits for its rows. */
    private static RecyclerView report(Activity host) {
        ((TabLayout) host.findViewById(R.id.service_tabs)).getTabAt(1).select();
        // Idling runs the tab switch, so the report page exists before its list is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView report = host.findViewById(R.id.topUpReportRecycler);
        // Waits until at least one row is laid out, so that callers can read child 0.
        await(() -> report.getChildCount() > 0);
        return report;
    }

    private static String firstRow(RecyclerView report) {
        // Child 0 is the top row as laid out, which is the first row while the list is not
        // scrolled.
        return ((TextView) report.getChildAt(0).findViewById(R.id.topupReportNumber)).getText().toString();
    }

    private static TopUpActivity rechargeForm(Activity host, String number, String amount) {
        // Row 1 of the flag list opens the Bangladesh recharge form, which the recharge test
        // checks through the title.
        TopUpActivity form = pick(host, R.id.flagRecycler, 1, TopUpActivity.class);
        type(form, R.id.et_topupNumber, number);
        type(form, R.id.et_topupOperator, "Grameenphone");
        type(form, R.id.et_topupAmount, amount);
        return form;
    }

    @Test
    public void aRechargeLowersTheBalanceAndShowsInTheReport() {
        TestSupport.loginMember("member1", "pass1");
        Activity host = open(MobileTopupActivity.class);
        // Settling first runs any pending work, so the null check below would see a toast from a
        // report load.
        TestSupport.settle();
        // the hidden report is not asked for
        assertNull(ShadowToast.getTextOfLatestToast());
        TopUpActivity form = rechargeForm(host, "01712345678", "100");
        assertEquals("Bangladesh", form.getTitle().toString());
        // The rate button shows cost as amount times rate: 100 x 1.0 = 100.0.
        await(() -> text(form, R.id.tv_topupInfo).equals("Balance: 5000.0  Permission: 1000.0"));
        form.findViewById(R.id.btn_topupRate).performClick();
        await(() -> text(form, R.id.tv_topupRate).equals("Rate: 1.0  Cost: 100.0"));
        form.findViewById(R.id.btn_topupSubmit).performClick();
        await(form::isFinishing);
        // The toast is read right after the screen finishes, with no wait.
        assertEquals("Request submitted", ShadowToast.getTextOfLatestToast());

        // A report row shows the number, then the operator and country code in brackets.
        assertEquals("Number: 01712345678 (Grameenphone, BD)", firstRow(report(host)));
        // The second form, with blank fields, only serves to read the new balance: 5000.0 - 100.0
        // = 4900.0.
        TopUpActivity again = rechargeForm(open(MobileTopupActivity.class), "", "");
        await(() -> text(again, R.id.tv_topupInfo).startsWith("Balance: 4900.0"));
    }

    @Test
    public void aPackageIsBought() {
        TestSupport.loginMember("member1", "pass1");
        // Grameenphone, operator id "1".
        Activity host = open(MobilePakageActivity.class);
        // The picked row starts the package details screen, which loads that operator's packages.
        MobilePakageDetailsActivity details = pick(host, R.id.recycler_view_list_data, 2, MobilePakageDetailsActivity.class);
        ListView pakages = details.findViewById(R.id.lv_pakages);
        await(() -> pakages.getAdapter().getCount() == 2);
        // Each package item is a single string of name, price and validity.
        assertEquals("GP 1 GB Internet\nPrice: 48  Validity: 3 days", pakages.getAdapter().getItem(0));
        type(details, R.id.et_pakageNumber, "01798765432");
        // The number is typed first; tapping item 1 buys the second package for that number and
        // closes the screen.
        pakages.performItemClick(null, 1, 1);
        await(details::isFinishing);

        RecyclerView report = report(host);
        // A package row shows the operator id where a recharge row shows the typed operator name.
        assertEquals("Number: 01798765432 (1, BD)", firstRow(report));
        // From the 5000 start that the recharge test reads, a balance of 4802 means the second
        // package cost 198.
        assertEquals(4802, backend.find("members", "id", "1").get("balance").getAsInt());
    }

    @Test
    public void bankingRequestsOfBothKindsShowInTheReport() {
        TestSupport.loginMember("member1", "pass1");
        Activity host = open(MobileBankingActivity.class);
        // Row 1 opens the Bangladesh banking form, and row 0, below, opens the Malaysia bank form.
        BdMobileBankingActivity bd = pick(host, R.id.flagRecycler, 1, BdMobileBankingActivity.class);
        type(bd, R.id.et_topupNumber, "01711112222");
        type(bd, R.id.et_topupOperator, "bKash");
        type(bd, R.id.et_topupAmount, "500");
        bd.findViewById(R.id.btn_topupSubmit).performClick();
        await(bd::isFinishing);

        OtherCountryBankActivity my = pick(host, R.id.flagRecycler, 0, OtherCountryBankActivity.class);
        assertEquals("Malaysia", my.getTitle().toString());
        type(my, R.id.et_bankName, "Rahim Uddin");
        type(my, R.id.et_bankBank, "Maybank");
        type(my, R.id.et_bankBranch, "Kuala Lumpur");
        type(my, R.id.et_bankAccount, "1234567");
        type(my, R.id.et_bankNumber, "0123456789");
        type(my, R.id.et_bankOperator, "Bank transfer");
        type(my, R.id.et_bankAmount, "10");
        my.findViewById(R.id.btn_bankSubmit).performClick();
        await(my::isFinishing);

        RecyclerView report = report(host);
        // Both requests show in one report, newest first: the Malaysia request, submitted second,
        // is row 0.
        await(() -> report.getChildCount() == 2);
        assertEquals("Number: 0123456789 (Bank transfer, MY)", firstRow(report));
        // The stored request row keeps the bank name typed into the form.
        assertEquals("Maybank", backend.find("load_requests", "country", "MY").get("bank").getAsString());
        // 500 x 1 + 10 x 27
        assertEquals(4230, backend.find("members", "id", "1").get("balance").getAsInt());
    }

    @Test
    public void reportsLeftBeforeTheirAnswerDropIt() {
        TestSupport.loginMember("member1", "pass1");
        // the answers wait until the screens are gone
        synchronized (backend) {
            for (Class<? extends Activity> host : REPORT_HOSTS) {
                // Each host is set up and switched to its report tab so that a load starts, then
                // torn down while the monitor is still held.
                org.robolectric.android.controller.ActivityController<? extends Activity> c = Robolectric.buildActivity(host).setup();
                ((TabLayout) c.get().findViewById(R.id.service_tabs)).getTabAt(1).select();
                shadowOf(Looper.getMainLooper()).idle();
                c.pause().stop().destroy();
            }
        }
        // After the monitor is released, a fresh recharge host must still load its report and
        // reach the end-of-list toast. Settling lets the answers for the destroyed screens arrive
        // without failing the test.
        Activity again = open(MobileTopupActivity.class);
        ((TabLayout) again.findViewById(R.id.service_tabs)).getTabAt(1).select();
        await(() -> "Reached the limit!".equals(ShadowToast.getTextOfLatestToast()));
        TestSupport.settle();
    }

    /** The report hosts, in the order of their report types "1", "2" and "3". */
    private static final java.util.List<Class<? extends Activity>> REPORT_HOSTS =
            java.util.Arrays.asList(MobileTopupActivity.class, MobilePakageActivity.class, MobileBankingActivity.class);

    /**
     * A 470dp-high screen keeps only some rows laid out, so scrolling to the top takes row 9 off
     * screen.
     */
    @Test
    @Config(qualifiers = "h470dp")
    public void reportsRetryAPageLostOfflineAndStartOverWhenRebuilt() {
        // Twelve rows of each report type for user 1, numbered 01711000010 to 01711000021, give
        // two pages: ten rows, then two.
        for (int type = 1; type <= 3; type++) {
            for (int i = 0; i < 12; i++) {
                com.google.gson.JsonObject row = new com.google.gson.JsonObject();
                row.addProperty("user_id", "1");
                row.addProperty("type", String.valueOf(type));
                row.addProperty("number", "017110000" + (10 + i));
                backend.table("load_requests").add(row);
            }
        }
        TestSupport.loginMember("member1", "pass1");
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) org.robolectric.RuntimeEnvironment
                .getApplication().getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        // Kept so the network can be restored after going offline below.
        android.net.NetworkInfo network = cm.getActiveNetworkInfo();
        for (Class<? extends Activity> host : REPORT_HOSTS) {
            Activity a = open(host);
            RecyclerView list = report(a);
            await(() -> list.getAdapter().getItemCount() == 10);
            // Going offline before the scroll makes the ask for the second page fail with the
            // offline toast.
            shadowOf(cm).setActiveNetworkInfo(null);
            list.scrollToPosition(9);
            await(() -> "(*_*) Internet connection problem!".equals(ShadowToast.getTextOfLatestToast()));
            shadowOf(cm).setActiveNetworkInfo(network);
            // scrolled away and back, the last row is bound anew (no views kept aside)
            list.setItemViewCacheSize(0);
            list.scrollToPosition(0);
            shadowOf(Looper.getMainLooper()).idle();
            list.scrollToPosition(9);
            // Once the network is back, the retried page adds two rows and brings the list to 12.
            await(() -> list.getAdapter().getItemCount() == 12);

            androidx.fragment.app.FragmentManager fm = ((androidx.appcompat.app.AppCompatActivity) a).getSupportFragmentManager();
            androidx.fragment.app.Fragment page = fm.findFragmentById(R.id.service_page);
            // Detaching and attaching the service page rebuilds its view with the same fragment.
            // The new list must start at ten rows and reach 12 again, not keep the old rows.
            fm.beginTransaction().detach(page).commitNow();
            fm.beginTransaction().attach(page).commitNow();
            RecyclerView rebuilt = a.findViewById(R.id.topUpReportRecycler);
            await(() -> rebuilt.getAdapter().getItemCount() == 10);
            rebuilt.scrollToPosition(9);
            await(() -> rebuilt.getAdapter().getItemCount() == 12);
            TestSupport.settle();
            assertEquals(12, rebuilt.getAdapter().getItemCount());
        }
    }

    @Test
    public void aRequestOverThePermissionIsRefused() {
        TestSupport.loginMember("member2", "pass2");
        // member2's permission is 500, so 600 must be refused with a toast while the form stays
        // open.
        TopUpActivity overPermission = rechargeForm(open(MobileTopupActivity.class), "01712345678", "600");
        overPermission.findViewById(R.id.btn_topupSubmit).performClick();
        await(() -> "The amount is over your permission of 500.0.".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(overPermission.isFinishing());
        // No request row is stored for the refused amount.
        assertEquals(0, backend.table("load_requests").size());
    }

    @Test
    public void trainingListsCategoriesAndTheirItems() {
        TestSupport.loginMember("member1", "pass1");
        TrainingActivity training = Robolectric.buildActivity(TrainingActivity.class).setup().get();
        ListView categories = training.findViewById(R.id.lv_training);
        // The category list loads two entries from the backend.
        await(() -> categories.getAdapter().getCount() == 2);
        assertEquals("Leadership", categories.getAdapter().getItem(1));
        // Tapping category 1 loads its items into a second list on the same screen.
        categories.performItemClick(null, 1, 1);
        ListView items = training.findViewById(R.id.lv_trainingItems);
        await(() -> items.getAdapter().getCount() == 1);
        assertEquals("Building a team\nMonday 11am, Dhaka office\n2026-12-21", items.getAdapter().getItem(0));
    }
}
