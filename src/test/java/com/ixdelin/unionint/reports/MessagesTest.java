/*
 * Robolectric tests of member messaging, reached through Screens.report with code "37" for the
 * mail boxes and "17" for the help line, against a backend started for each test. send drives
 * ComposeMailActivity from whatever intent a screen started, and assertions then read the
 * backend's "mails" table or the text shown on screen. The tests log in as member1 or member2
 * before opening a screen, and later tests destroy screens early, with pending refreshes or
 * failing answers, passing if nothing throws afterwards.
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
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.ixdelin.unionint.R;
import com.ixdelin.unionint.TestSupport;
import com.ixdelin.unionint.activity.ComposeMailActivity;
import com.ixdelin.unionint.activity.MailDetailsActivity;
import com.ixdelin.unionint.activity.SearchDetailsActivity;
import com.ixdelin.unionint.backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Messages: what one member sends another reads; the help line writes to an admin. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {
    /**
     * Assigned in setUp and stopped in tearDown.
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
     * A null receiverId leaves the receiver field as the compose intent set it, as in the
     * admin-list and user-details flows.
     */
    private void send(Intent compose, String receiverId, String subject, String message) {
        ComposeMailActivity c = Robolectric.buildActivity(ComposeMailActivity.class, compose).setup().get();
        if (receiverId != null) ((EditText) c.findViewById(R.id.et_ComposeMail_ReceiverID)).setText(receiverId);
        ((EditText) c.findViewById(R.id.et_ComposeMail_Subject)).setText(subject);
        ((EditText) c.findViewById(R.id.et_ComposeMail_Message)).setText(message);
        c.findViewById(R.id.btn_ComposeMail_Send).performClick();
        // The compose screen finishes after a successful send, and only then is the toast checked.
        TestSupport.await(c::isFinishing);
        assertEquals("Mail sent.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void memberSendsAMailThatTheOtherReads() {
        TestSupport.loginMember("member1", "pass1");
        Activity messages = report("37").get();
        messages.findViewById(R.id.fab_compose_mail).performClick();
        // Receiver id "2" is member2, whose name the sent mail shows below.
        send(shadowOf(messages).getNextStartedActivity(), "2", "Meeting", "See you at ten.");
        ((ViewPager) messages.findViewById(R.id.message_viewpager)).setCurrentItem(1);
        awaitShown(messages, "Meeting\nTo: Karim Ali");

        // After switching login to member2, a new messages screen shows member1's mail in the
        // inbox.
        TestSupport.loginMember("member2", "pass2");
        Activity inbox = report("37").get();
        awaitShown(inbox, "Meeting\nFrom: Rahim Uddin");
        ((RecyclerView) inbox.findViewById(R.id.recycler_view_for_inbox)).getChildAt(0).performClick();
        Intent read = shadowOf(inbox).getNextStartedActivity();
        // The details screen is told which box the mail came from.
        assertEquals("inbox", read.getStringExtra("MSGCATEGORY"));
        MailDetailsActivity details = Robolectric.buildActivity(MailDetailsActivity.class, read).setup().get();
        awaitShown(details, "See you at ten.");
        // This mail is the first one in the table, so it has id "1"; opening it must mark it read
        // on the backend.
        TestSupport.await(() -> backend.find("mails", "id", "1").get("status").getAsString().equals("read"));
    }

    @Test
    public void helpLineListsFiltersAndWritesToAnAdmin() {
        TestSupport.loginMember("member1", "pass1");
        Activity help = report("17").get();
        awaitShown(help, "Name: Helal Ahmed");
        ((EditText) help.findViewById(R.id.et_SearchAdmin)).setText("far");
        TestSupport.await(() -> !shown(help).contains("Helal Ahmed"));
        assertTrue(shown(help).contains("Name: Farzana Haque"));
        ((RecyclerView) help.findViewById(R.id.rv_memberAdminList)).getChildAt(0).performClick();
        Intent compose = shadowOf(help).getNextStartedActivity();
        // The compose intent is marked as coming from the admin list, which fills the receiver, so
        // send passes null.
        assertEquals("ADMINLIST", compose.getStringExtra("ACTIONIDENTY"));
        send(compose, null, "Payout", "When is the payout?");
        JsonObject mail = backend.table("mails").get(0).getAsJsonObject();
        // The clicked admin's id, "2", is stored as the receiver, with the category "admin".
        assertEquals("2", mail.get("receiver_id").getAsString());
        assertEquals("admin", mail.get("receiver_category").getAsString());
    }

    @Test
    public void emptyInboxShowsNoRows() {
        // member2 starts with no mails, so both boxes answer with empty results.
        TestSupport.loginMember("member2", "pass2");
        Activity inbox = report("37").get();
        RecyclerView rows = inbox.findViewById(R.id.recycler_view_for_inbox);
        // the loading dialogs close once the empty answers are handled
        TestSupport.await(() -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        // An empty answer must leave the list with no rows, rather than leftover or placeholder
        // items.
        assertEquals(0, rows.getAdapter().getItemCount());
        assertFalse(shown(inbox).contains("From:"));
    }

    @Test
    public void aRefreshLeftWithinTwoSecondsLoadsNothing() {
        TestSupport.loginMember("member1", "pass1");
        org.robolectric.android.controller.ActivityController<com.ixdelin.unionint.activity.MemberReportLoadActivity> c = report("37");
        TestSupport.settle();
        java.util.List<androidx.fragment.app.Fragment> boxes = c.get().getSupportFragmentManager()
                .findFragmentById(R.id.frame_memberReportLoad).getChildFragmentManager().getFragments();
        // The messages frame holds two box fragments, and each implements OnRefreshListener.
        assertEquals(2, boxes.size());
        for (androidx.fragment.app.Fragment box : boxes) {
            ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener) box).onRefresh();
        }
        // Destroyed right after the refreshes, before any delayed load would fire.
        c.pause().stop().destroy();
        // Idling three seconds runs anything the refreshes scheduled within two seconds; the test
        // passes if none of it throws on the destroyed screen.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
    }

    @Test
    public void failedAnswersAfterLeavingTheMessagesAreDropped() {
        TestSupport.loginMember("member1", "pass1");
        // the answers wait until the screen is gone
        synchronized (backend) {
            for (String box : new String[]{"inbox", "outbox"}) {
                // Both box endpoints answer with HTTP 500 and an empty body.
                backend.on("api/" + box + ".php", (req, be) -> Backend.status(500, new JsonObject()));
            }
            org.robolectric.android.controller.ActivityController<com.ixdelin.unionint.activity.MemberReportLoadActivity> c = report("37");
            ((ViewPager) c.get().findViewById(R.id.message_viewpager)).setCurrentItem(1);
            shadowOf(android.os.Looper.getMainLooper()).idle();
            c.pause().stop().destroy();
        }
        // Once the lock is released, a second messages screen receives the same failure and shows
        // "Error!", proving the failing answers were delivered.
        report("37");
        TestSupport.await(() -> "Error!".equals(ShadowToast.getTextOfLatestToast()));
        // Lets the first, destroyed screen's failures be handled too; nothing may throw.
        TestSupport.settle();
    }

    @Test
    public void composeRefusesABlankReceiver() {
        TestSupport.loginMember("member1", "pass1");
        Intent blank = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), ComposeMailActivity.class);
        // The "BLANK" action opens compose with no receiver filled in.
        blank.putExtra("ACTIONIDENTY", "BLANK");
        ComposeMailActivity c = Robolectric.buildActivity(ComposeMailActivity.class, blank).setup().get();
        ((EditText) c.findViewById(R.id.et_ComposeMail_Subject)).setText("Hi");
        c.findViewById(R.id.btn_ComposeMail_Send).performClick();
        // Sending with an empty receiver sets "Blank!" on that field and stores no mail.
        assertEquals("Blank!", ((EditText) c.findViewById(R.id.et_ComposeMail_ReceiverID)).getError().toString());
        assertEquals(0, backend.table("mails").size());
    }

    @Test
    public void userDetailsComposeWritesToThatUser() {
        TestSupport.loginMember("member1", "pass1");
        Intent user = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), SearchDetailsActivity.class);
        // These extras describe member2 as the user whose details are shown.
        user.putExtra("PNAME", "MainActivity");
        user.putExtra("UID", "2");
        user.putExtra("UNAME", "Karim Ali");
        user.putExtra("UMOBILE", "01711000002");
        SearchDetailsActivity d = Robolectric.buildActivity(SearchDetailsActivity.class, user).setup().get();
        d.findViewById(R.id.fab).performClick();
        Intent compose = shadowOf(d).getNextStartedActivity();
        // A separate compose screen is built only to read its "To" line; send then reuses the same
        // intent to send the mail.
        assertEquals("To: Karim Ali", ((android.widget.TextView) Robolectric.buildActivity(ComposeMailActivity.class, compose)
                .setup().get().findViewById(R.id.txt_ComposeMail_To)).getText().toString());
        send(compose, null, "Hello", "Welcome to the team.");
        assertEquals("2", backend.table("mails").get(0).getAsJsonObject().get("receiver_id").getAsString());
    }
}
