/*
 * These tests open report screens by FRGID as member1 and wait, through Screens.awaitShown, for
 * one known line of backend data before checking more of the shown text. Each test gets a Backend
 * from setUp, and one test removes a field from a table before opening its screen.
 */
package com.ixdelin.unionint.reports;

import static com.ixdelin.unionint.reports.Screens.awaitShown;
import static com.ixdelin.unionint.reports.Screens.report;
import static com.ixdelin.unionint.reports.Screens.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.ixdelin.unionint.TestSupport;
import com.ixdelin.unionint.backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Each report tile (FRGID) opens its report after a real login and shows the backend's rows. */
@RunWith(RobolectricTestRunner.class)
public class ReportScreensTest {
    private Backend backend;

    @Before
    public void setUp() {
        backend = TestSupport.startBackend();
        // Logging in after the backend starts means every report here opens as member1.
        TestSupport.loginMember("member1", "pass1");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Returns only once text is shown, so the checks that follow can read shown at once without
     * waiting again.
     */
    private Activity open(String frgId, String text) {
        Activity activity = report(frgId).get();
        awaitShown(activity, text);
        return activity;
    }

    @Test
    public void binaryTreeShowsBothHands() {
        Activity a = open("01", "Left: Karim Ali");
        assertTrue(shown(a).contains("Right: Nasir Khan"));
    }

    @Test
    public void teamInfoCountsEachHand() {
        Activity a = open("02", "Left team");
        // Labels and counts sit in consecutive views, so the team sizes are matched together with
        // their newlines.
        assertTrue(shown(a).contains("1 members\nRight team\n1 members"));
    }

    @Test
    public void myTeamCountsGenerations() {
        open("04", "Generation 1\nMembers: 2");
    }

    @Test
    public void withdrawReportListsTheMembersWithdrawals() {
        Activity a = open("05", "Amount: 500 (Paid)");
        assertTrue(shown(a).contains("Amount: 300 (Pending)"));
    }

    @Test
    public void transferReportShowsTheChosenType() {
        Activity a = open("06", "From: Rahim Uddin To: Karim Ali");
        // By default the transfer report shows a type other than the one holding the 80 row.
        assertFalse(shown(a).contains("Amount: 80"));
    }

    @Test
    public void ordersListThePurchases() {
        open("11", "Order 1: Gold Package");
    }

    @Test
    public void rankGalleryListsRanks() {
        Activity a = open("34", "Star\nRahim Uddin");
        assertTrue(shown(a).contains("Diamond"));
    }

    @Test
    public void trackNowListsPeople() {
        open("35", "Karim Ali 01711000002");
    }

    @Test
    public void noticesAreListed() {
        open("36", "Withdrawals are processed every Sunday.");
    }

    @Test
    public void matchingListShowsRows() {
        Activity a = open("38", "1\n2\n100\n200\n2026-12-01");
        // Each matching row shows its fields as consecutive lines; this check reads a later row
        // than the one awaited.
        assertTrue(shown(a).contains("2\n1\n100\n100\n2026-12-08"));
    }

    @Test
    public void binaryTree2ListsDirectReferrals() {
        Activity a = open("40", "Nasir Khan");
        assertTrue(shown(a).contains("Karim Ali"));
    }

    @Test
    public void companyDetailsShowTheInstitute() {
        Activity a = open("22", "Union International");
        assertTrue(shown(a).contains("Abdul Karim\nManaging Director"));
        a.findViewById(com.ixdelin.unionint.R.id.btn_emergencyMsg).performClick();
        // With no contact saved, the emergency button only raises a toast, which is read right
        // away without waiting.
        assertEquals("Contact number not set.", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void companyDetailsShowWithoutAWebsite() {
        // Without the website field, the rest of the company data must still show.
        backend.table("institute").get(0).getAsJsonObject().remove("institute_website");
        Activity a = open("22", "Union International");
        assertTrue(shown(a).contains("Abdul Karim\nManaging Director"));
    }

    @Test
    public void unknownFrgIdShowsNothing() {
        Activity a = report("08").get();
        // "08" opens no report, so the frame that holds reports has no child view.
        assertEquals(0, ((android.view.ViewGroup) a.findViewById(com.ixdelin.unionint.R.id.frame_memberReportLoad)).getChildCount());
    }
}
