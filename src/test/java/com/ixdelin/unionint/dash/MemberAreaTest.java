/*
 * Drives the after-login bottom-navigation container under Robolectric against a test backend that
 * setUp starts and tearDown stops for each test. The open helper logs a member in, empties the
 * started-activity queue, builds the container and settles it, so later started() checks only see
 * what the container itself launched. Tile tests hand Dash.checkTiles a table of title, expected
 * screen and FRGID rows. Other tests drive dialogs, tabs, back presses, network state and backend
 * settings, then check toasts, snackbars, the session and the next started activity. The last test
 * builds the geo service directly and reaches its notifier by reflection.
 */
package com.ixdelin.unionint.dash;

import static com.ixdelin.unionint.dash.Dash.checkTiles;
import static com.ixdelin.unionint.dash.Dash.clickTile;
import static com.ixdelin.unionint.dash.Dash.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ixdelin.unionint.R;
import com.ixdelin.unionint.TestSupport;
import com.ixdelin.unionint.activity.AlQuranActivity;
import com.ixdelin.unionint.activity.BalanceActivity;
import com.ixdelin.unionint.activity.MemberFormLoadActivity;
import com.ixdelin.unionint.activity.MemberReportLoadActivity;
import com.ixdelin.unionint.activity.MobileBankingActivity;
import com.ixdelin.unionint.activity.MobilePakageActivity;
import com.ixdelin.unionint.activity.MobileTopupActivity;
import com.ixdelin.unionint.activity.PvUploadActivity;
import com.ixdelin.unionint.activity.SearchDetailsActivity;
import com.ixdelin.unionint.activity.TrainingActivity;
import com.ixdelin.unionint.activity.UnderDevelopmentActivity;
import com.ixdelin.unionint.activity.New.CouriourServiceActivity;
import com.ixdelin.unionint.activity.New.Ecommerce.AgentSearchActivity;
import com.ixdelin.unionint.activity.baseNavigationActivities.AfterLoginNavigationContainer;
import com.ixdelin.unionint.activity.baseNavigationActivities.BaseNavigationContainerActivity;
import com.ixdelin.unionint.bottomNav.afterLogin.Home_after_loginBottomNav;
import com.ixdelin.unionint.free_ecommerce.BaseFreeEcommerceActivity;
import com.ixdelin.unionint.backend.Backend;
import com.google.gson.JsonObject;

import java.lang.reflect.Method;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The bottom-nav member area: tiles, blood requests, tabs, logout and the maintenance gate. */
@RunWith(RobolectricTestRunner.class)
public class MemberAreaTest {
    /**
     * Created in setUp and stopped in tearDown for every test; tests read and change its tables
     * and settings through it.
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
     * The login must come before the container is built, because the container is expected to find
     * a member session. clearStarted then empties the application's started-activity queue so
     * screens opened during login cannot satisfy a later started() call. TestSupport.settle runs
     * before the activity is returned, so callers read the views after that step.
     */
    private AfterLoginNavigationContainer open(String user, String password) {
        TestSupport.loginMember(user, password);
        Dash.clearStarted();
        AfterLoginNavigationContainer a = Robolectric.buildActivity(AfterLoginNavigationContainer.class).setup().get();
        TestSupport.settle();
        return a;
    }

    /**
     * Finds whatever fragment currently fills the base_nav_after_login slot and asserts it is the
     * home page before returning its root view; it is looked up each call, so after a tab change
     * or back press it returns the current home, not an older one.
     */
    private static View home(AfterLoginNavigationContainer a) {
        Fragment f = a.getSupportFragmentManager().findFragmentById(R.id.base_nav_after_login);
        assertTrue(f instanceof Home_after_loginBottomNav);
        return f.getView();
    }

    /** The view has room and lies within the screen. */
    private static void assertOnScreen(View view) {
        // The view's bottom edge (window y plus height) must fit inside the root view: with a root
        // 1000 high, y 850 plus height 200 gives 1050 and fails; a height of 0 fails as well.
        int[] at = new int[2];
        view.getLocationInWindow(at);
        assertTrue(view.getHeight() > 0 && at[1] + view.getHeight() <= view.getRootView().getHeight());
    }

    @Test
    public void tilesOpenTheirScreensForACategoryOneMember() {
        AfterLoginNavigationContainer a = open("member1", "pass1");
        assertFalse(a.isFinishing());
        assertOnScreen(a.findViewById(R.id.base_nav_after_login));
        assertOnScreen(a.findViewById(R.id.bottom_navigation_after_login));
        // The top strip must hold exactly three tiles. Register must start no activity; it shows a
        // dialog, and that dialog is used next to follow the new-user path.
        checkTiles(a, home(a).findViewById(R.id.dashBoardRecyclerTop), new Object[][]{
                {"Profile", MemberReportLoadActivity.class, "19"}, {"Account Status", BalanceActivity.class, null},
                {"Register", null, null}});
        ShadowDialog.getLatestDialog().findViewById(R.id.lnr_newusers).performClick();
        assertEquals("0", started(a, MemberFormLoadActivity.class, "01").getStringExtra("USERTYPE"));

        Class<?> r = MemberReportLoadActivity.class, f = MemberFormLoadActivity.class;
        // Thirty-two tiles, and checkTiles asserts the count first, so adding or dropping a tile
        // fails here even if every listed row still works. Intent.class rows are matched on the
        // started intent's data URI instead of a screen class; null rows must start nothing at
        // all.
        checkTiles(a, home(a).findViewById(R.id.dashBoardRecycler), new Object[][]{
                {"Team Info", r, "02"}, {"Binary Tree", r, "01"}, {"PV Upload", PvUploadActivity.class, null},
                {"Income Balance Withdraw", f, "03"}, {"Withdraw Report", r, "05"}, {"Agent Withdraw Accept", r, "33"},
                {"Accepted Withdraw", r, "39"}, {"My Team", r, "04"}, {"Agent List", AgentSearchActivity.class, null},
                {"Mobile Recharge", MobileTopupActivity.class, null}, {"Mobile Packages", MobilePakageActivity.class, null},
                {"Mobile Banking", MobileBankingActivity.class, null}, {"Al-Quran", AlQuranActivity.class, null},
                {"Transfer Wallet", f, "04"}, {"Transfer Report", r, "06"}, {"Own Transfer", f, "30"},
                {"Matching List", r, "38"}, {"Help Line", r, "17"}, {"Migration", r, "41"}, {"News", null, null},
                {"Rank Gallery", r, "34"}, {"Training", TrainingActivity.class, null}, {"Message", r, "37"},
                {"Ride Share", null, null}, {"Digital Education", null, null},
                {"Games", null, null}, {"Payment Settings", f, "02"}, {"Courier Service", CouriourServiceActivity.class, null},
                {"Ad Media", r, "20"}, {"Blood Request", null, null},
                {"YouTube", Intent.class, "https://youtube.com/channel/EXAMPLE_CHANNEL_ID"},
                {"Update App", Intent.class, "market://details?id=com.ixdelin.unionint"}});
        // The notice button is outside the tile grid and opens the report host with its own FRGID.
        home(a).findViewById(R.id.notice).performClick();
        started(a, r, "36");
    }

    @Test
    public void trackNowIsForCategoryTwoAndPvUploadForCategoryOne() {
        AfterLoginNavigationContainer a = open("member2", "pass2");
        RecyclerView list = home(a).findViewById(R.id.dashBoardRecycler);
        // member2 must not see PV Upload but must see Track Now; the blood-request test checks the
        // reverse for member1, so together they pin each tile to one category.
        assertFalse(Dash.titles(list).contains("PV Upload"));
        clickTile(list, "Track Now");
        started(a, MemberReportLoadActivity.class, "35");
    }

    @Test
    public void bloodRequestsArePostedAndListedWithTheirRequester() {
        AfterLoginNavigationContainer a = open("member1", "pass1");
        assertFalse(Dash.titles(home(a).findViewById(R.id.dashBoardRecycler)).contains("Track Now"));
        clickTile(home(a).findViewById(R.id.dashBoardRecycler), "Blood Request");
        Dialog request = ShadowDialog.getLatestDialog();
        ((Spinner) request.findViewById(R.id.spnr_BloodGroup)).setSelection(4);
        // Spinner position 4 is chosen before posting; the second half expects the title AB+ for
        // this request, so that position and that title must stay in step.
        request.findViewById(R.id.btn_bloodRequest).performClick();
        // The post finishes only after the request is handled, so the test waits for the success
        // toast instead of reading the result at once.
        TestSupport.await(() -> "Your blood request has been posted.".equals(ShadowToast.getTextOfLatestToast()));

        // A second login and a new container make the blood-request list dialog appear; it must
        // hold exactly the one request just posted, shown with the requester's name.
        open("member2", "pass2");
        RecyclerView rows = ShadowDialog.getLatestDialog().findViewById(R.id.rv_bloodRequestList);
        assertEquals(1, rows.getAdapter().getItemCount());
        View row = Dash.row(rows, 0);
        assertEquals("Title: AB+ blood needed", ((TextView) row.findViewById(R.id.img_rowBloodReq_Title)).getText().toString());
        assertEquals("Name: Rahim Uddin", ((TextView) row.findViewById(R.id.img_rowBloodReq_Name)).getText().toString());
        // The details screen is built from the very intent the row started, so the ID and mobile
        // it shows follow from what that click sent.
        row.performClick();
        Intent details = started(a, SearchDetailsActivity.class, null);
        SearchDetailsActivity d = Robolectric.buildActivity(SearchDetailsActivity.class, details).setup().get();
        assertEquals("ID: 1", Dash.text(d, R.id.search_details_userID));
        assertEquals("Mobile: 01711000001", Dash.text(d, R.id.search_details_MobileNumber));
    }

    @Test
    public void logoutAsksFirstThenClearsTheSession() {
        AfterLoginNavigationContainer a = open("member1", "pass1");
        home(a).findViewById(R.id.logOut).performClick();
        // The first pass answers No and the session must survive; only the second pass with Yes
        // logs out, finishes the container and starts the free e-commerce screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.no).performClick();
        assertTrue(TestSupport.session().isLoggedIn());
        home(a).findViewById(R.id.logOut).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        assertFalse(TestSupport.session().isLoggedIn());
        assertTrue(a.isFinishing());
        started(a, BaseFreeEcommerceActivity.class, null);
    }

    @Test
    public void aboutContactAndShopTabs() {
        AfterLoginNavigationContainer a = open("member1", "pass1");
        BottomNavigationView nav = a.findViewById(R.id.bottom_navigation_after_login);
        nav.setSelectedItemId(R.id.aboutAfterLoginBottomNav);
        // The tab's content shows up after the switch, so the test waits until the about view
        // exists and holds the expected text.
        TestSupport.await(() -> a.findViewById(R.id.aboutCompany) != null
                && Dash.text(a, R.id.aboutCompany).trim().equals("Union International is a member network."));
        assertEquals("Version Name: 1.0", Dash.text(a, R.id.version_name));
        nav.setSelectedItemId(R.id.contactAfterLoginBottomNav);
        TestSupport.await(() -> a.findViewById(R.id.contact_company_email) != null
                && Dash.text(a, R.id.contact_company_email).equals("Email: info@unionportal.example"));
        assertEquals(R.id.contactAfterLoginBottomNav, nav.getSelectedItemId());

        // Back from a non-home tab must bring the home fragment back into the slot and move the
        // bottom-nav selection to the home item.
        a.getOnBackPressedDispatcher().onBackPressed();
        TestSupport.settle();
        home(a);
        assertEquals(R.id.home_after_loginBottomNav, nav.getSelectedItemId());

        // The shop tab swaps no fragment: it starts the other navigation container and finishes
        // this one.
        nav.setSelectedItemId(R.id.shopAfterLoginBottomNav);
        started(a, BaseNavigationContainerActivity.class, null);
        assertTrue(a.isFinishing());
    }

    @Test
    public void switchingTabsKeepsOneScreenInTheArea() {
        AfterLoginNavigationContainer a = open("member1", "pass1");
        BottomNavigationView nav = a.findViewById(R.id.bottom_navigation_after_login);
        // Three switches in a row must leave a single fragment in the content slot, which fails if
        // a switch adds a fragment instead of replacing one.
        nav.setSelectedItemId(R.id.aboutAfterLoginBottomNav);
        nav.setSelectedItemId(R.id.contactAfterLoginBottomNav);
        nav.setSelectedItemId(R.id.home_after_loginBottomNav);
        TestSupport.settle();
        assertEquals(1, a.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getId() == R.id.base_nav_after_login).count());
    }

    @Test
    public void blockedMemberGetsTheMaintenanceScreen() {
        // For member3 the container must close itself and start the maintenance screen; the close
        // comes after startup, so it is awaited.
        AfterLoginNavigationContainer a = open("member3", "pass3");
        TestSupport.await(a::isFinishing);
        started(a, UnderDevelopmentActivity.class, null);
    }

    @Test
    public void serverMaintenanceClosesTheMemberArea() {
        // Setting server_status to 1 in the backend before login must close the member area the
        // same way the member3 case does.
        JsonObject setting = backend.find("settings", "name", "server_status");
        setting.addProperty("value", "1");
        AfterLoginNavigationContainer a = open("member1", "pass1");
        TestSupport.await(a::isFinishing);
        started(a, UnderDevelopmentActivity.class, null);
    }
    @Test
    public void aboutTabOfflineSaysSoAndTheReplacedHomeStopsItsBanner() {
        AfterLoginNavigationContainer a = open("member1", "pass1");
        // The first home's banner logo is kept so it can still be watched after that home has been
        // replaced.
        View logo = home(a).findViewById(R.id.bannerlogo);
        // With no active network, switching to About must show the connection snackbar.
        shadowOf((ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        ((BottomNavigationView) a.findViewById(R.id.bottom_navigation_after_login)).setSelectedItemId(R.id.aboutAfterLoginBottomNav);
        TestSupport.await(() -> snackbarShows(a.getWindow().getDecorView(), "(*_*) Internet connection problem!"));
        // back from About puts a new home in place of the old one and About
        a.getOnBackPressedDispatcher().onBackPressed();
        TestSupport.settle();
        // A different bannerlogo view proves the home was rebuilt rather than reused.
        assertTrue(home(a).findViewById(R.id.bannerlogo) != logo);
        int shown = logo.getVisibility();
        // The old logo's visibility is sampled eight times, 250 ms of main-looper time apart (2 s
        // in all); any change means the replaced home still runs its banner.
        for (int i = 0; i < 8; i++) {
            ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS);
            assertEquals(shown, logo.getVisibility());
        }
    }

    /**
     * Depth-first search from the given view: a view with the snackbar text id and the exact text
     * returns true; any other leaf returns false; a group returns true as soon as one child's
     * subtree matches.
     */
    private static boolean snackbarShows(View view, String text) {
        if (view.getId() == R.id.snackbar_text && ((TextView) view).getText().toString().equals(text)) return true;
        if (!(view instanceof ViewGroup)) return false;
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            if (snackbarShows(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    @Test
    public void geoServiceGoesForegroundAndPostsItsAlertsOnAChannel() throws Exception {
        TestSupport.loginMember("member1", "pass1");
        // The service is created on its own after login, with no container or home fragment around
        // it.
        Home_after_loginBottomNav.GeoService geo = Robolectric.buildService(Home_after_loginBottomNav.GeoService.class).create().get();
        geo.foreground();
        assertNotNull(shadowOf(geo).getLastForegroundNotification());
        // an entry that the location query reports
        Method send = geo.getClass().getDeclaredMethod("sendNotification", String.class, String.class, int.class, String.class);
        // The notifier is not public, so it is opened with setAccessible; the call posts under id
        // 2018, the id read back from the notification manager below.
        send.setAccessible(true);
        send.invoke(geo, "Entered", "Rahim Uddin entered the selected area", 2018, "1");
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification alert = shadowOf(manager).getNotification(2018);
        // The alert must name a channel, and that channel must already exist in the manager.
        assertNotNull(alert.getChannelId());
        assertNotNull(manager.getNotificationChannel(alert.getChannelId()));
    }
}
