package com.ixdelin.unionint;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import android.widget.EditText;

import com.ixdelin.unionint.activity.LoginActivity;
import com.ixdelin.unionint.backend.Backend;
import com.ixdelin.unionint.store.AppSessionManager;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.function.BooleanSupplier;

/**
 * Shared by the tests: the backend stand-in, fresh for each test, and waiting for the app's
 * asynchronous answers on the main looper.
 */
public final class TestSupport {
    private TestSupport() {
    }

    /** Starts the backend stand-in on a free port and points the app's hosts at it. */
    public static Backend startBackend() {
        forgetSnackbars();
        try {
            return Backend.start();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Forgets the snackbar that an earlier test or screen left up. Material's snackbar queue
     * outlives a test, and a snackbar waiting behind another is held only weakly, so a GC could
     * drop the one a test looks for.
     */
    public static void forgetSnackbars() {
        try {
            Class<?> manager = Class.forName("com.google.android.material.snackbar.SnackbarManager");
            java.lang.reflect.Method getInstance = manager.getDeclaredMethod("getInstance");
            getInstance.setAccessible(true);
            Object instance = getInstance.invoke(null);
            for (String name : new String[]{"currentSnackbar", "nextSnackbar"}) {
                java.lang.reflect.Field record = manager.getDeclaredField(name);
                record.setAccessible(true);
                record.set(instance, null);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Logs a member in through the real login screen. */
    public static void loginMember(String userName, String password) {
        login(userName, password, false);
        if (!session().isLoggedIn()) throw new AssertionError("member login failed");
    }

    /** Logs a shop customer in through the real login screen. */
    public static void loginCustomer(String userName, String password) {
        login(userName, password, true);
        if (!session().isFreeLoggedIn()) throw new AssertionError("shop login failed");
    }

    public static AppSessionManager session() {
        return new AppSessionManager(org.robolectric.RuntimeEnvironment.getApplication());
    }

    private static void login(String userName, String password, boolean shop) {
        try (ActivityController<LoginActivity> c = Robolectric.buildActivity(LoginActivity.class).setup()) {
            LoginActivity a = c.get();
            a.findViewById(shop ? R.id.rb_login_shop : R.id.rb_login_member).performClick();
            ((EditText) a.findViewById(R.id.et_login_user)).setText(userName);
            ((EditText) a.findViewById(R.id.et_login_password)).setText(password);
            a.findViewById(R.id.btn_login).performClick();
            await(a::isFinishing);
            // the screen the login opened is not the one a test looks for next
            shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        }
    }

    /** Runs the main looper until the condition holds (or fails after 10 s). */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not met in time");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Lets pending network answers arrive and be handled. */
    public static void settle() {
        long end = System.currentTimeMillis() + 600;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
