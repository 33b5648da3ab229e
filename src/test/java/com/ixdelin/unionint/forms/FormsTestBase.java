/*
 * Shared setup and view helpers for the forms tests. Before each test a backend is started through
 * TestSupport and member1 is logged in, and after each test that backend is stopped. The static
 * helpers open forms by FRGID, act on views and then let the main looper run for 100 ms so posted
 * work shows, and wait on spinners and list rows. pickReceiver answers a pending
 * SearchUserActivity request the way a user would, and the instance helpers read rows from the
 * running backend.
 */
package com.ixdelin.unionint.forms;

import static com.ixdelin.unionint.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ixdelin.unionint.R;
import com.ixdelin.unionint.TestSupport;
import com.ixdelin.unionint.activity.MemberFormLoadActivity;
import com.ixdelin.unionint.activity.SearchUserActivity;
import com.ixdelin.unionint.backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** Backend, login and screen helpers shared by the forms tests. */
abstract class FormsTestBase {
    /**
     * Set by logIn before each test; member, last and balance read from it.
     */
    Backend backend;

    @Before
    public void logIn() {
        backend = TestSupport.startBackend();
        TestSupport.loginMember("member1", "pass1");
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /**
     * Builds MemberFormLoadActivity with only the FRGID extra and runs it through Robolectric's
     * setup, which takes it through create, start and resume; the form loads for whoever logIn
     * signed in.
     */
    static MemberFormLoadActivity form(String frgid) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MemberFormLoadActivity.class).putExtra("FRGID", frgid);
        return Robolectric.buildActivity(MemberFormLoadActivity.class, intent).setup().get();
    }

    /** Lets posted work and a layout pass run (spinner selections, list rows). */
    static void frame() {
        // idleFor moves the paused main looper's clock on by 100 ms and runs every task due in
        // that time, delayed ones included.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * setText fires any text watchers at once; frame then runs what they posted.
     */
    static void type(Activity a, int id, String value) {
        ((EditText) a.findViewById(id)).setText(value);
        frame();
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        frame();
    }

    static void select(Activity a, int id, int position) {
        Spinner spinner = a.findViewById(id);
        // a late list answer can reset the choice; pick again until it holds
        await(() -> {
            // setSelection is called again only when the position has drifted, so a choice that
            // holds is not re-picked on each poll.
            if (spinner.getSelectedItemPosition() != position) spinner.setSelection(position);
            frame();
            TestSupport.settle();
            return spinner.getSelectedItemPosition() == position;
        });
    }

    /**
     * Waits for at least count items, not exactly count; callers that need the exact number assert
     * it themselves.
     */
    static void awaitItems(Activity a, int spinnerId, int count) {
        Spinner spinner = a.findViewById(spinnerId);
        await(() -> spinner.getAdapter() != null && spinner.getAdapter().getCount() >= count);
        frame();
    }

    static View awaitRow(RecyclerView list, int index) {
        // Each poll runs a frame first so the RecyclerView can lay out new rows; only attached
        // child views are counted, so index must be within the rows laid out.
        await(() -> {
            frame();
            return list.getChildCount() > index;
        });
        return list.getChildAt(index);
    }

    /** Answers the host's pending SearchUserActivity request by searching and tapping the first row. */
    static void pickReceiver(Activity host, String query, String fundType) {
        // getNextStartedActivity takes the oldest started intent from the shadow's queue, so the
        // host must already have started this search and nothing before it may be left unread.
        Intent request = shadowOf(host).getNextStartedActivity();
        assertEquals(SearchUserActivity.class.getName(), request.getComponent().getClassName());
        assertEquals(fundType, request.getStringExtra("FUNDTYPE"));
        // The search screen is built from the same intent, so it sees the FUNDTYPE extra the host
        // sent.
        SearchUserActivity search = Robolectric.buildActivity(SearchUserActivity.class, request).setup().get();
        ((SearchView) search.findViewById(R.id.sv_sendTo)).setQuery(query, false);
        // Tapping the first row must finish the search with RESULT_OK; its result intent is then
        // delivered to the host as the answer to the request.
        awaitRow(search.findViewById(R.id.rv_sendTo), 0).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());
        shadowOf(host).receiveResult(request, Activity.RESULT_OK, shadowOf(search).getResultIntent());
        frame();
    }

    JsonObject member(String id) {
        return backend.find("members", "id", id);
    }

    JsonObject last(String table) {
        // On an empty table the index is -1, which JsonArray.get rejects with an exception.
        return backend.table(table).get(backend.table(table).size() - 1).getAsJsonObject();
    }

    double balance(String id, String field) {
        return member(id).get(field).getAsDouble();
    }
}
