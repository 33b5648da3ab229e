/*
 * These tests drive the report screens that change data or page through it. Each test gets a
 * Backend from setUp, logs a member in through TestSupport, and opens a screen with Screens.report
 * and a two-digit FRGID. The tests act through real clicks on views and dialogs, then check both
 * the text the screen shows and the rows left in the Backend's tables. The helpers host,
 * pagesOnAfterAFailedPage, rowsAfterARebuild and rebuildView let one test body run against several
 * fragments: host puts a fragment into an otherwise empty report screen, and rebuildView makes
 * that fragment's view again. Two tests hold the Backend's monitor while destroying screens, so
 * that answers arrive only after the screens are gone.
 */
package com.ixdelin.unionint.reports;

import static com.ixdelin.unionint.reports.Screens.awaitShown;
import static com.ixdelin.unionint.reports.Screens.report;
import static com.ixdelin.unionint.reports.Screens.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixdelin.unionint.R;
import com.ixdelin.unionint.TestSupport;
import com.ixdelin.unionint.activity.AdViewActivity;
import com.ixdelin.unionint.activity.MemberReportLoadActivity;
import com.ixdelin.unionint.activity.ProfileEditActivity;
import com.ixdelin.unionint.backend.Backend;
import com.ixdelin.unionint.fragments.members.AutoClubFragment;
import com.ixdelin.unionint.fragments.members.GamesFragment;
import com.ixdelin.unionint.fragments.members.PIPClubFragment;
import com.ixdelin.unionint.fragments.members.ProductListFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Report screens that act: profile edit, ad work, withdraw accept, migration, paging, errors. */
@RunWith(RobolectricTestRunner.class)
public class ReportJobsTest {
    /**
     * Assigned by setUp before each test and stopped by tearDown after it; tests add rows and
     * install path handlers on it directly.
     */
    private Backend backend;

    @Before
    public void setUp() {
        backend = TestSupport.startBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Compares with String.equals against the latest toast, so a null latest toast counts as not
     * shown yet. An earlier toast that is no longer the latest does not satisfy the wait.
     */
    private void awaitToast(String text) {
        TestSupport.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void profileEditShowsOnTheProfile() {
        TestSupport.loginMember("member1", "pass1");
        // FRGID "19" opens the profile report; waiting for the member's name means the profile
        // data has loaded before the edit button is used.
        ActivityController<MemberReportLoadActivity> c = report("19");
        awaitShown(c.get(), "Rahim Uddin");
        c.get().findViewById(R.id.editProfile).performClick();
        // The Intent the edit button started is taken from the shadow and used to build the edit
        // screen, so any extras it carries reach the form.
        Intent edit = shadowOf(c.get()).getNextStartedActivity();
        ProfileEditActivity e = Robolectric.buildActivity(ProfileEditActivity.class, edit).setup().get();
        ((EditText) e.findViewById(R.id.et_ProfileEdit_Name)).setText("Rahim Khan");
        e.findViewById(R.id.btn_ProfileEdit_Submit).performClick();
        // Waiting for the edit screen to finish lets the submit complete before the profile is
        // reloaded below.
        TestSupport.await(e::isFinishing);
        // Pausing and resuming the profile screen is what makes it show the new name; the label
        // and the value must appear as consecutive lines of shown text.
        c.pause().resume();
        awaitShown(c.get(), "Name\nRahim Khan");
        // Only the name was edited, so the stored address must keep its earlier value.
        assertEquals("Dhaka", backend.find("members", "id", "1").get("address").getAsString());
    }

    @Test
    public void adWorkCreditsTheBonusOnce() {
        TestSupport.loginMember("member1", "pass1");
        ActivityController<MemberReportLoadActivity> c = report("20");
        awaitShown(c.get(), "Visit the shop");
        RecyclerView list = c.get().findViewById(R.id.adListRecycler);
        // The first child of the ad list is the ad awaited above.
        list.getChildAt(0).performClick();
        Intent work = shadowOf(c.get()).getNextStartedActivity();
        // The work screen gets the ad's address in the "url" extra.
        assertEquals("https://shop.example/", work.getStringExtra("url"));
        AdViewActivity ad = Robolectric.buildActivity(AdViewActivity.class, work).setup().get();
        JsonObject member = backend.find("members", "id", "1");
        // A member row without income_balance counts as zero, so the +5 check below holds either
        // way.
        double before = member.has("income_balance") ? member.get("income_balance").getAsDouble() : 0;
        ad.findViewById(R.id.btn_AdView_Submit).performClick();
        awaitToast("Work submitted. Bonus 5 added.");
        // member is the row fetched before the tap, read again here. A delta of exactly 5 with
        // zero tolerance shows that the bonus was credited once.
        assertEquals(before + 5, member.get("income_balance").getAsDouble(), 0);
        c.pause().resume();
        // After the screen is resumed, the worked ad must drop out of the list while the other ad
        // stays.
        TestSupport.await(() -> !shown(c.get()).contains("Visit the shop"));
        assertTrue(shown(c.get()).contains("Watch the product video"));
    }

    @Test
    public void agentAcceptsAWithdrawThatThenShowsAsAccepted() {
        TestSupport.loginMember("member2", "pass2");
        // Report "33" lists the withdraw requests that member2 can accept.
        Activity a = report("33").get();
        awaitShown(a, "Rahim Uddin: 300");
        // the paging stops at the last page: no loading dialog is left open
        TestSupport.settle();
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        ((RecyclerView) a.findViewById(R.id.rv_reportList)).getChildAt(0).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The positive button of the confirm dialog accepts the first listed request, which must
        // turn backend withdraw "2" to Accepted.
        TestSupport.await(() -> backend.find("withdraws", "id", "2").get("status").getAsString().equals("Accepted"));
        // With that request gone, the list reloads empty and says so.
        awaitToast("No withdraw request.");
        // Report "39" lists accepted withdraws; both the one just accepted and an earlier one must
        // appear.
        Activity accepted = report("39").get();
        awaitShown(accepted, "Withdraw: 300");
        assertTrue(shown(accepted).contains("Withdraw: 200"));
    }

    @Test
    public void migrationSubmitsThePickedProduct() {
        TestSupport.loginMember("member1", "pass1");
        Activity a = report("41").get();
        Spinner products = a.findViewById(R.id.spnrMigrateProductList);
        // The spinner fills from the backend, and four entries are expected before anything is
        // picked.
        TestSupport.await(() -> products.getCount() == 4);
        a.findViewById(R.id.migrateBtn).performClick();
        // With the default entry still selected, the tap must submit nothing.
        assertEquals(0, backend.table("migrations").size());
        // Position 2 is the third entry. The toast and the stored row both name it, and member_id
        // "1" ties the row to member1.
        products.setSelection(2);
        a.findViewById(R.id.migrateBtn).performClick();
        awaitToast("Migrated to Gold Package.");
        JsonObject row = backend.table("migrations").get(0).getAsJsonObject();
        assertEquals("1", row.get("member_id").getAsString());
        assertEquals("Gold Package", row.get("product").getAsString());
    }

    @Test
    public void withdrawReportLoadsTheNextPageAtTheBottom() {
        // Ten more Paid withdraws for member 1 give the report more than one page of ten rows.
        for (int i = 0; i < 10; i++) {
            JsonObject row = new JsonObject();
            row.addProperty("member_id", "1");
            row.addProperty("amount", String.valueOf(1000 + i));
            row.addProperty("status", "Paid");
            backend.table("withdraws").add(row);
        }
        TestSupport.loginMember("member1", "pass1");
        Activity a = report("05").get();
        RecyclerView list = a.findViewById(R.id.rv_WithdrawReport);
        TestSupport.await(() -> list.getAdapter().getItemCount() >= 10);
        // Row 9 is the last row of the first page, and scrolling to it asks for the next page. The
        // report then holds 13 rows: ten, plus three more.
        list.scrollToPosition(9);
        TestSupport.await(() -> list.getAdapter().getItemCount() == 13);
        list.scrollToPosition(12);
        // Reaching the bottom again finds nothing more, so a toast says so and the count stays at
        // 13.
        awaitToast("Reached the limit!");
        assertEquals(13, list.getAdapter().getItemCount());
    }

    @Test
    public void emergencyMessageStartsTheServiceAndTextsEachContact() {
        TestSupport.loginMember("member1", "pass1");
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        // The setup below does four things: it stores one contact in the app's local contact
        // table, grants fine location, turns SMS sending on in the session, and registers an app
        // that handles smsto: views. The emergency flow needs each of these.
        new com.ixdelin.unionint.helpers.DBHelper(app).getWritableDatabase().execSQL(
                "INSERT INTO tbl_contactlist (USER_NAME, PHONE_NUMBER) VALUES ('Brother', '01711000009')");
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        TestSupport.session().smsEnableDisable(true);
        Intent sms = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("smsto:"));
        android.content.pm.ResolveInfo smsApp = new android.content.pm.ResolveInfo();
        smsApp.activityInfo = new android.content.pm.ActivityInfo();
        smsApp.activityInfo.packageName = "sms.app";
        smsApp.activityInfo.name = "sms.app.Compose";
        smsApp.activityInfo.applicationInfo = new android.content.pm.ApplicationInfo();
        smsApp.activityInfo.applicationInfo.packageName = "sms.app";
        // Registered for the same smsto: ACTION_VIEW intent the screen starts, so the package
        // manager resolves it to this component.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(sms, smsApp);
        Activity a = report("22").get();
        a.findViewById(R.id.btn_emergencyMsg).performClick();
        // This runs the main-looper work posted within three seconds of the tap, after which the
        // confirm dialog is expected to be showing.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling after confirming runs the work that starts the service and the SMS screen.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(com.ixdelin.unionint.services.AutoMessagingService.class.getName(),
                shadowOf(a).getNextStartedService().getComponent().getClassName());
        // The SMS screen is addressed to the one stored contact and carries the fixed help text.
        Intent text = shadowOf(a).getNextStartedActivity();
        assertEquals("01711000009", text.getStringExtra("address"));
        assertEquals("I am in trouble, Please help me.", text.getStringExtra("sms_body"));
    }

    @Test
    public void emptyAndErrorAnswersAreShown() {
        // Two ad_works rows mark ads "1" and "2" as already worked by member 2, so report "20" has
        // nothing to offer.
        backend.table("ad_works").add(work("2", "1"));
        backend.table("ad_works").add(work("2", "2"));
        TestSupport.loginMember("member2", "pass2");
        // These screens are not kept; only the toast each one raises is checked. Each wait expects
        // the latest toast, so the opening order matters.
        report("04");
        awaitToast("No team member yet.");
        report("01");
        awaitToast("No member placed yet.");
        report("20");
        awaitToast("No work available now.");
        Activity withdraws = report("05").get();
        awaitToast("Reached the limit!");
        // An empty withdraw report raises the end-of-list toast and keeps zero rows.
        assertEquals(0, ((RecyclerView) withdraws.findViewById(R.id.rv_WithdrawReport)).getAdapter().getItemCount());
    }

    /** Club, product and game lists, which no tile opens, hosted in the report screen. */
    private static MemberReportLoadActivity host(Fragment list) {
        // FRGID "08" leaves the report frame empty, and commitNow puts the given fragment there
        // before this method returns.
        MemberReportLoadActivity a = report("08").get();
        a.getSupportFragmentManager().beginTransaction().replace(R.id.frame_memberReportLoad, list).commitNow();
        // the game list asks free or paid first
        if (list instanceof GamesFragment) ShadowDialog.getLatestDialog().findViewById(R.id.lnr_game_free).performClick();
        return a;
    }

    @Test
    public void clubAndProductListsOpenedOfflineSaySo() {
        TestSupport.loginMember("member1", "pass1");
        // With no active network, every list opened below sees the device as offline.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        for (Fragment list : new Fragment[]{new AutoClubFragment(), new PIPClubFragment(), new ProductListFragment()}) {
            TestSupport.forgetSnackbars();
            awaitShown(host(list), "(*_*) Internet connection problem!");
        }
    }

    @Test
    public void clubAndGameListsAskAgainForAPageThatFailed() {
        TestSupport.loginMember("member1", "pass1");
        // Each call passes the list's endpoint, the JSON key its rows come under, and its
        // RecyclerView id.
        pagesOnAfterAFailedPage(new PIPClubFragment(), "api/pip_club.php", "report", R.id.rv_PipClubReport);
        pagesOnAfterAFailedPage(new GamesFragment(), "api/game_selection.php", "games_info", R.id.rv_free_game_list);
        pagesOnAfterAFailedPage(new AutoClubFragment(), "api/auto_club.php", "report", R.id.rv_autoClubList);
        pagesOnAfterAFailedPage(new ProductListFragment(), "api/product_list.php", "search_result", R.id.rv_MLMProductList);
    }

    /** Fifteen rows, ten a page; the first ask for the second page fails. */
    private void pagesOnAfterAFailedPage(Fragment list, String path, String key, int listId) {
        // Holds each request's "limit" value in arrival order. It is a copy-on-write list because
        // the handler writes to it while the test's waits read it.
        List<String> asked = new CopyOnWriteArrayList<>();
        backend.on(path, (req, be) -> {
            asked.add(req.get("limit"));
            // The limit reads as "from,count"; only from is used, and every page is built as ten
            // rows.
            int from = Integer.parseInt(req.get("limit").split(",")[0]);
            // The first ask for any limit that starts at row 10 fails with status 500, and a later
            // ask for the same limit succeeds. For example, the asks go "0,10", then "10,10"
            // (500), then "10,10" again (rows 10 to 14).
            if (asked.stream().filter(req.get("limit")::equals).count() == 1 && from == 10) return Backend.status(500, new JsonObject());
            JsonArray rows = new JsonArray();
            // Rows stop at 15 in all, so from 10 the loop builds five rows, and from 20 it builds
            // none.
            for (int i = from; i < Math.min(from + 10, 15); i++) {
                JsonObject row = new JsonObject();
                row.addProperty("serial", "" + i);
                row.addProperty("title", "Row " + i);
                rows.add(row);
            }
            // An empty page is answered with a failure message rather than an empty list.
            return rows.size() == 0 ? Backend.fail("No more rows.") : Backend.list(key, rows);
        });
        RecyclerView rows = host(list).findViewById(listId);
        TestSupport.await(() -> rows.getAdapter().getItemCount() == 10);
        rows.scrollToPosition(9);
        // The second ask is the one that fails.
        TestSupport.await(() -> asked.size() == 2);
        TestSupport.settle();
        // the last row binds again, as when the user scrolls back down to it
        rows.getAdapter().notifyDataSetChanged();
        // Binding the last row again must ask again for the page that failed, instead of treating
        // the list as finished.
        TestSupport.await(() -> asked.size() == 3);
        TestSupport.settle();
        // The third ask repeats the failed limit, and its five rows bring the list from 10 to 15.
        assertEquals("10,10", asked.get(2));
        assertEquals(15, rows.getAdapter().getItemCount());
    }

    @Test
    public void clubAndGameListsLeftBeforeTheAnswerCloseQuietly() {
        TestSupport.loginMember("member1", "pass1");
        // paths and lists pair by index.
        String[] paths = {"api/auto_club.php", "api/game_selection.php", "api/pip_club.php", "api/product_list.php"};
        Fragment[] lists = {new AutoClubFragment(), new GamesFragment(), new PIPClubFragment(), new ProductListFragment()};
        for (int i = 0; i < lists.length; i++) {
            List<String> asked = new CopyOnWriteArrayList<>();
            backend.on(paths[i], (req, be) -> {
                asked.add(req.get("limit"));
                // Every ask is answered with a failure, which a screen still on show would report.
                return Backend.fail("Nothing found.");
            });
            MemberReportLoadActivity a = host(lists[i]);
            // The fragment is removed right after hosting, before the answer to its first ask can
            // be handled. The test passes as long as nothing throws when that answer arrives.
            a.getSupportFragmentManager().beginTransaction().remove(lists[i]).commitNow();
            // Waiting for the single ask and then settling lets the late answer be handled before
            // the next list is tried.
            TestSupport.await(() -> asked.size() == 1);
            TestSupport.settle();
        }
    }

    /**
     * Builds an ad_works row linking a member to an ad, which marks that ad as worked for that
     * member.
     */
    private static JsonObject work(String member, String ad) {
        JsonObject row = new JsonObject();
        row.addProperty("member_id", member);
        row.addProperty("ad_id", ad);
        return row;
    }
    @Test
    public void transferReportAsksForTheListedTypeWhenOneIsSwitchedOff() {
        // With transfer method "1" switched off, the screen shows Purchase Wallet, whose 80 row
        // appears while the 150 row does not.
        backend.find("fund_transfer_methods", "id", "1").addProperty("on", "0");
        TestSupport.loginMember("member1", "pass1");
        Activity a = report("06").get();
        awaitShown(a, "Purchase Wallet");
        awaitShown(a, "Amount: 80");
        assertFalse(shown(a).contains("Amount: 150"));
    }

    @Test
    public void withdrawAndTransferReportsOpenOffline() {
        TestSupport.loginMember("member1", "pass1");
        shadowOf((android.net.ConnectivityManager) org.robolectric.RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // The withdraw report "05" and the transfer report "06" must each show the offline
        // message.
        for (String frgId : new String[]{"05", "06"}) {
            TestSupport.forgetSnackbars();
            Activity a = report(frgId).get();
            awaitShown(a, "(*_*) Internet connection problem!");
        }
    }

    @Test
    public void withdrawReportLeftBeforeItsAnswerClosesQuietly() {
        TestSupport.loginMember("member2", "pass2");
        // Holding the Backend's monitor while the screen is created and destroyed holds its answer
        // back until the screen is gone. The test passes if that late answer causes no failure.
        synchronized (backend) {
            report("05").pause().stop().destroy();
        }
        TestSupport.settle();
    }

    @Test
    public void screensLeftBeforeTheirAnswerDropIt() {
        backend.table("ad_works").add(work("2", "1"));
        backend.table("ad_works").add(work("2", "2"));
        TestSupport.loginMember("member2", "pass2");
        // the answers wait until both screens are gone
        synchronized (backend) {
            report("20").pause().stop().destroy();
            report("19").pause().stop().destroy();
        }
        // Once the monitor is released, new screens for the same reports must still get and show
        // their answers.
        report("20");
        awaitToast("No work available now.");
        awaitShown(report("19").get(), "Karim Ali");
        TestSupport.settle();
    }

    @Test
    public void rebuiltReportViewsStartTheirListsOver() {
        // Ten more matching rows for member 1; together with the rows already there, the report is
        // expected to reach 12 rows over two pages.
        for (int i = 0; i < 10; i++) {
            JsonObject match = new JsonObject();
            match.addProperty("member_id", "1");
            match.addProperty("matching", "1");
            match.addProperty("per_matching", "100");
            match.addProperty("amount", "100");
            match.addProperty("date", "2026-12-1" + i);
            backend.table("matching").add(match);
        }
        // Twelve Accepted withdraws by member 2 with agent 1; the accepted-withdraw report is
        // expected to hold 12 rows once both pages load.
        for (int i = 0; i < 12; i++) {
            JsonObject row = new JsonObject();
            row.addProperty("member_id", "2");
            row.addProperty("agent_id", "1");
            row.addProperty("amount", String.valueOf(100 + i));
            row.addProperty("status", "Accepted");
            backend.table("withdraws").add(row);
        }
        TestSupport.loginMember("member1", "pass1");
        // A count of 12 after a rebuild means the rebuilt list started again from the first page
        // rather than adding to the rows it held before.
        assertEquals(12, rowsAfterARebuild(report("38").get(), R.id.matchingListRecycler));
        assertEquals(12, rowsAfterARebuild(report("39").get(), R.id.acceptedWithdrawRecycler));

        Activity migration = report("41").get();
        TestSupport.await(() -> ((Spinner) migration.findViewById(R.id.spnrMigrateProductList)).getCount() == 4);
        // After the rebuild, the migration spinner must fill again with the same four entries, not
        // eight.
        rebuildView(migration);
        Spinner products = migration.findViewById(R.id.spnrMigrateProductList);
        TestSupport.await(() -> products.getAdapter() != null);
        TestSupport.settle();
        assertEquals(4, products.getCount());
    }

    /** Loads both pages, rebuilds the view and reaches its bottom again: the rows then shown. */
    private static int rowsAfterARebuild(Activity a, int listId) {
        RecyclerView list = a.findViewById(listId);
        TestSupport.await(() -> list.getAdapter().getItemCount() >= 10);
        // Scrolling to row 9 asks for the second page.
        list.scrollToPosition(9);
        TestSupport.await(() -> list.getAdapter().getItemCount() == 12);
        // The fragment instance survives the rebuild, so any list state kept in it survives as
        // well, yet the new view must still load from the start.
        rebuildView(a);
        RecyclerView rebuilt = a.findViewById(listId);
        // rebuilt is the new RecyclerView made by the rebuild, not the one read before it.
        TestSupport.await(() -> rebuilt.getAdapter().getItemCount() >= 10);
        rebuilt.scrollToPosition(9);
        TestSupport.await(() -> rebuilt.getAdapter().getItemCount() == 12);
        // Settling lets any further page ask finish, so an extra page would show in the returned
        // count.
        TestSupport.settle();
        return rebuilt.getAdapter().getItemCount();
    }

    /** The fragment's view is destroyed and made again, the fragment kept (as on a back stack). */
    private static void rebuildView(Activity a) {
        androidx.fragment.app.FragmentManager fm = ((androidx.fragment.app.FragmentActivity) a).getSupportFragmentManager();
        androidx.fragment.app.Fragment f = fm.findFragmentById(R.id.frame_memberReportLoad);
        // Detaching and then attaching, each committed at once, destroys the fragment's view and
        // creates it again while the same instance stays in the manager.
        fm.beginTransaction().detach(f).commitNow();
        fm.beginTransaction().attach(f).commitNow();
    }

    @Test
    public void offlineScreensSayTheConnectionIsDown() {
        TestSupport.loginMember("member1", "pass1");
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) org.robolectric.RuntimeEnvironment
                .getApplication().getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        // AboutUsFragment is put into the empty "08" screen. Company details "22" and the member
        // form "30" follow, and each must show the offline message.
        MemberReportLoadActivity about = report("08").get();
        about.getSupportFragmentManager().beginTransaction()
                .replace(R.id.frame_memberReportLoad, new com.ixdelin.unionint.fragments.AboutUsFragment()).commitNow();
        awaitShown(about, "(*_*) Internet connection problem!");
        TestSupport.forgetSnackbars();
        awaitShown(report("22").get(), "(*_*) Internet connection problem!");
        TestSupport.forgetSnackbars();
        Intent own = new Intent(org.robolectric.RuntimeEnvironment.getApplication(),
                com.ixdelin.unionint.activity.MemberFormLoadActivity.class).putExtra("FRGID", "30");
        awaitShown(Robolectric.buildActivity(com.ixdelin.unionint.activity.MemberFormLoadActivity.class, own).setup().get(),
                "(*_*) Internet connection problem!");
    }

}
