/*
 * report builds and fully sets up a MemberReportLoadActivity carrying a FRGID extra. shown turns
 * every visible TextView under the window into newline-separated text, and awaitShown waits until
 * that text contains a given string.
 */
package com.ixdelin.unionint.reports;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixdelin.unionint.TestSupport;
import com.ixdelin.unionint.activity.MemberReportLoadActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Opens report screens and reads what they show. */
public final class Screens {
    private Screens() {
    }

    public static ActivityController<MemberReportLoadActivity> report(String frgId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MemberReportLoadActivity.class);
        intent.putExtra("FRGID", frgId);
        // setup() runs create, start and resume; the controller is returned so tests can pause,
        // resume or destroy the screen later.
        return Robolectric.buildActivity(MemberReportLoadActivity.class, intent).setup();
    }

    /** All text the screen shows, one view per line. */
    static String shown(Activity activity) {
        StringBuilder out = new StringBuilder();
        collect(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // A view that is not VISIBLE is skipped together with all of its children, so hidden pages
        // and rows add no text.
        if (view.getVisibility() != View.VISIBLE) return;
        // Buttons and EditTexts are TextViews too, so their text is included.
        if (view instanceof TextView) out.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    public static void awaitShown(Activity activity, String text) {
        TestSupport.await(() -> shown(activity).contains(text));
    }
}
