/*
 * Drives the real login screen against a backend that TestSupport starts fresh before each test
 * and stops after it. Member login must store the user's id, password, category and base URL in
 * the session and open the dashboard. A wrong password must show the server's report as a toast,
 * and an empty user name must be refused on the field. Shop login must store the customer's access
 * token and open no other screen.
 */
package com.ixdelin.unionint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.ixdelin.unionint.activity.LoginActivity;
import com.ixdelin.unionint.activity.New.MainPageActivity;
import com.ixdelin.unionint.backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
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
     * Builds a resumed login screen and types the credentials; it leaves the member/shop choice at
     * the screen's default, which the member tests rely on.
     */
    private LoginActivity fill(String user, String password) {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.et_login_user)).setText(user);
        ((EditText) a.findViewById(R.id.et_login_password)).setText(password);
        return a;
    }

    @Test
    public void memberLoginWritesTheSessionAndOpensTheDashboard() {
        LoginActivity a = fill("member1", "pass1");
        a.findViewById(R.id.btn_login).performClick();
        // The login answer arrives asynchronously, so the test runs the main looper until the
        // screen finishes itself.
        TestSupport.await(a::isFinishing);
        Map<String, String> user = TestSupport.session().getUserDetails();
        assertEquals("1", user.get("userid"));
        assertEquals("pass1", user.get("UserPass"));
        assertEquals("1", user.get("categoryType"));
        assertTrue(user.get("baseURL").endsWith("/"));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(MainPageActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void wrongPasswordShowsTheServersReportAndEmptyFieldsAreRefused() {
        LoginActivity a = fill("member1", "nope");
        a.findViewById(R.id.btn_login).performClick();
        // The latest toast text is null until a toast is shown, so this waits for the server's
        // answer.
        TestSupport.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Wrong user name or password.", ShadowToast.getTextOfLatestToast());
        assertFalse(TestSupport.session().isLoggedIn());

        LoginActivity empty = fill("", "pass1");
        empty.findViewById(R.id.btn_login).performClick();
        // No wait here: the empty field is checked synchronously on the click, so the error is
        // already set without running the looper.
        assertEquals("Insert User Name", ((EditText) empty.findViewById(R.id.et_login_user)).getError().toString());
    }

    @Test
    public void shopLoginWritesTheShopSessionAndReturns() {
        LoginActivity wrong = fill("customer1", "nope");
        wrong.findViewById(R.id.rb_login_shop).performClick();
        wrong.findViewById(R.id.btn_login).performClick();
        TestSupport.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertFalse(TestSupport.session().isFreeLoggedIn());

        LoginActivity a = fill("customer1", "secret1");
        a.findViewById(R.id.rb_login_shop).performClick();
        a.findViewById(R.id.btn_login).performClick();
        TestSupport.await(a::isFinishing);
        assertTrue(TestSupport.session().isFreeLoggedIn());
        // The stored token must equal the one the backend holds in that customer's record.
        assertEquals(backend.find("customers", "username", "customer1").get("access_token").getAsString(),
                TestSupport.session().getFreeUserDetails().get("access_token"));
        // Shop login only finishes the screen, returning to the caller without starting another
        // screen.
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}
