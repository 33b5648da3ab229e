/*
 * Tests the grid dashboard and its sub-menu screens for a logged-in member, each screen built
 * directly with Robolectric rather than reached by clicks. setUp starts a fresh test backend, logs
 * member1 in and clears the started-activity queue, so every test begins with a session and an
 * empty queue; tearDown stops the backend. Menu tests pass a table of title, expected screen and
 * FRGID rows to Dash.checkTiles. Dialog tiles are then followed through their dialog choices, and
 * the joining flow feeds a search result back into the menu with receiveResult.
 */
package com.ixdelin.unionint.dash;

import static com.ixdelin.unionint.dash.Dash.checkTiles;
import static com.ixdelin.unionint.dash.Dash.clickTile;
import static com.ixdelin.unionint.dash.Dash.intent;
import static com.ixdelin.unionint.dash.Dash.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.ixdelin.unionint.R;
import com.ixdelin.unionint.TestSupport;
import com.ixdelin.unionint.activity.BalanceActivity;
import com.ixdelin.unionint.activity.EcommerceShoppingActivity;
import com.ixdelin.unionint.activity.LoginActivity;
import com.ixdelin.unionint.activity.MemberFormLoadActivity;
import com.ixdelin.unionint.activity.MemberReportLoadActivity;
import com.ixdelin.unionint.activity.MobileBankingActivity;
import com.ixdelin.unionint.activity.MobilePakageActivity;
import com.ixdelin.unionint.activity.MobileTopupActivity;
import com.ixdelin.unionint.activity.SearchActivity;
import com.ixdelin.unionint.activity.New.Gallery.GalleryActivity;
import com.ixdelin.unionint.activity.New.Home.ContactUs;
import com.ixdelin.unionint.activity.New.Home.HomeActivity;
import com.ixdelin.unionint.activity.New.Home.TermandCondition;
import com.ixdelin.unionint.activity.New.Hospital.HospitalActivity;
import com.ixdelin.unionint.activity.New.JoiningPart2Activity;
import com.ixdelin.unionint.activity.New.MainPageActivity;
import com.ixdelin.unionint.activity.New.MemberActivity;
import com.ixdelin.unionint.activity.New.OtherActivity;
import com.ixdelin.unionint.activity.New.PaymentActivity;
import com.ixdelin.unionint.activity.New.Shop.ShopActivity;
import com.ixdelin.unionint.backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The grid dashboard after a member login, its sub-menus and the logout. */
@RunWith(RobolectricTestRunner.class)
public class MemberMenusTest {
    private Backend backend;

    @Before
    public void setUp() {
        backend = TestSupport.startBackend();
        // The login must precede clearStarted, or the screens it opened would be the first ones
        // started() sees.
        TestSupport.loginMember("member1", "pass1");
        Dash.clearStarted();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void gridDashboardShowsTheMemberAndOpensEachTile() {
        MainPageActivity a = Robolectric.buildActivity(MainPageActivity.class).setup().get();
        // The header must show the user name of the member logged in by setUp.
        assertEquals("User Name: member1", Dash.text(a, R.id.user_name));
        // Eleven tiles, each opening a screen; Profile and Ads share the report host and differ
        // only by FRGID.
        checkTiles(a, a.findViewById(R.id.dashBoardRecycler), new Object[][]{
                {"Home", HomeActivity.class, null}, {"Profile", MemberReportLoadActivity.class, "19"},
                {"Ads", MemberReportLoadActivity.class, "20"}, {"Account Status", BalanceActivity.class, null},
                {"Member", MemberActivity.class, null}, {"Payment", PaymentActivity.class, null},
                {"Shop", ShopActivity.class, null}, {"Product", EcommerceShoppingActivity.class, null},
                {"Hospital", HospitalActivity.class, null}, {"Gallery", GalleryActivity.class, null},
                {"Other", OtherActivity.class, null}});
        a.findViewById(R.id.btn_mainPage_notice).performClick();
        started(a, MemberReportLoadActivity.class, "36");
    }

    @Test
    public void logoutClearsTheMemberSessionAndShowsLogin() {
        MainPageActivity a = Robolectric.buildActivity(MainPageActivity.class).setup().get();
        // Here logout has no confirmation dialog: one click must clear the session, drop the
        // stored userid, finish the screen and start the login.
        a.findViewById(R.id.btn_mainPage_logout).performClick();
        assertFalse(TestSupport.session().isLoggedIn());
        assertEquals(null, TestSupport.session().getUserDetails().get("userid"));
        assertTrue(a.isFinishing());
        started(a, LoginActivity.class, null);
    }

    @Test
    public void homeMenuOpensItsEntriesAndContactUsShowsTheCompany() {
        // The Home extra passed in must come back as the screen heading.
        Intent intent = intent(HomeActivity.class).putExtra("Home", "Home");
        HomeActivity a = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        assertEquals("Home", Dash.text(a, R.id.textView9));
        RecyclerView list = a.findViewById(R.id.PaymentRecycler);
        // favorite list is the one row that must start nothing.
        checkTiles(a, list, new Object[][]{{"Orders", MemberReportLoadActivity.class, "11"},
                {"Company Details", MemberReportLoadActivity.class, "22"}, {"Contact us", ContactUs.class, null},
                {"Terms & Condition", TermandCondition.class, null}, {"favorite list", null, null}});
        ContactUs contact = Robolectric.buildActivity(ContactUs.class).setup().get();
        // The phone text shows up after startup, so it is awaited; the company name is checked
        // once the phone is there.
        TestSupport.await(() -> Dash.text(contact, R.id.contact_company_phone).equals("Phone: 01711000000"));
        assertEquals("Union International", Dash.text(contact, R.id.contact_company_name));
    }

    @Test
    public void memberMenuOpensReportsAndTheJoiningChoices() {
        MemberActivity a = Robolectric.buildActivity(MemberActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.PaymentRecycler);
        // Joining Member is the last row and starts nothing, so its dialog is still the latest one
        // when the choices below are made.
        checkTiles(a, list, new Object[][]{{"Team Info", MemberReportLoadActivity.class, "02"},
                {"Binary Tree", MemberReportLoadActivity.class, "01"}, {"Binary Tree2", MemberReportLoadActivity.class, "40"},
                {"My Team", MemberReportLoadActivity.class, "04"}, {"Rank Gallery", MemberReportLoadActivity.class, "34"},
                {"Migration", MemberReportLoadActivity.class, "41"}, {"Joining Member", null, null}});

        ShadowDialog.getLatestDialog().findViewById(R.id.lnr_newusers).performClick();
        Intent form = started(a, MemberFormLoadActivity.class, "01");
        assertEquals("0", form.getStringExtra("USERTYPE"));
        assertEquals("0", form.getStringExtra("USERID"));

        // The tile is clicked again before each further choice so that the latest dialog is a new
        // one.
        clickTile(list, "Joining Member");
        ShadowDialog.getLatestDialog().findViewById(R.id.lnr_ExistingUser).performClick();
        // The existing-user path first opens the search screen with backResult 100; the RESULT_OK
        // with id 2 fed back must make the menu open the joining form with USERTYPE 1 and that id
        // as USERID.
        Intent search = started(a, SearchActivity.class, null);
        assertEquals(100, search.getIntExtra("backResult", 0));
        shadowOf(a).receiveResult(search, Activity.RESULT_OK, new Intent().putExtra("id", "2"));
        form = started(a, MemberFormLoadActivity.class, "01");
        assertEquals("1", form.getStringExtra("USERTYPE"));
        assertEquals("2", form.getStringExtra("USERID"));

        clickTile(list, "Joining Member");
        // The third choice opens the second part of joining.
        ShadowDialog.getLatestDialog().findViewById(R.id.lnr_Registrationsecondpart).performClick();
        started(a, JoiningPart2Activity.class, null);
    }

    @Test
    public void paymentMenuOpensItsFormsAndReports() {
        PaymentActivity a = Robolectric.buildActivity(PaymentActivity.class).setup().get();
        // Every tile here targets either the form host or the report host, so the FRGID is all
        // that tells the entries apart.
        checkTiles(a, a.findViewById(R.id.PaymentRecycler), new Object[][]{
                {"Income Balance Withdraw", MemberFormLoadActivity.class, "03"},
                {"Matching List", MemberReportLoadActivity.class, "38"}, {"Withdraw Report", MemberReportLoadActivity.class, "05"},
                {"Accepted Withdraw", MemberReportLoadActivity.class, "39"},
                {"Agent Withdraw Accept", MemberReportLoadActivity.class, "33"},
                {"Transfer Wallet", MemberFormLoadActivity.class, "04"}, {"Own Transfer", MemberFormLoadActivity.class, "30"},
                {"Transfer Report", MemberReportLoadActivity.class, "06"}, {"Payment Settings", MemberFormLoadActivity.class, "02"}});
    }

    @Test
    public void otherMenuOpensMobileServicesAndPostsABloodRequest() {
        OtherActivity a = Robolectric.buildActivity(OtherActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.PaymentRecycler);
        // News, Digital Education and Blood Request start nothing; Blood Request is last, so its
        // dialog is the latest one once the table has been checked.
        checkTiles(a, list, new Object[][]{{"Mobile Recharge", MobileTopupActivity.class, null},
                {"Mobile Packages", MobilePakageActivity.class, null}, {"Mobile Banking", MobileBankingActivity.class, null},
                {"News", null, null}, {"Digital Education", null, null}, {"Blood Request", null, null}});

        Dialog request = ShadowDialog.getLatestDialog();
        ((Spinner) request.findViewById(R.id.spnr_BloodGroup)).setSelection(6);
        request.findViewById(R.id.btn_bloodRequest).performClick();
        TestSupport.await(() -> "Your blood request has been posted.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("O+ blood needed", backend.table("blood_requests").get(0).getAsJsonObject().get("title").getAsString());
    }

    @Test
    public void otherMenuToastsForScreensNotThere() {
        OtherActivity a = Robolectric.buildActivity(OtherActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.PaymentRecycler);
        // The two unfinished tiles differ only in their toast, so each is clicked and checked on
        // its own.
        clickTile(list, "News");
        assertEquals("Under Development!", ShadowToast.getTextOfLatestToast());
        clickTile(list, "Digital Education");
        assertEquals("Coming soon!", ShadowToast.getTextOfLatestToast());
    }
}
