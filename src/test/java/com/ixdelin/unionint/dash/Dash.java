package com.ixdelin.unionint.dash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import androidx.recyclerview.widget.RecyclerView;

import com.ixdelin.unionint.R;

import org.robolectric.RuntimeEnvironment;

/** Tile clicks and started-screen checks shared by the dash tests. */
final class Dash {
    private Dash() {
    }

    /** The titles of a dashboard grid or list, in order. */
    static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) titles.add(((TextView) row(list, i).findViewById(R.id.tv_row_HomeMenu_Title)).getText().toString().trim());
        return titles;
    }

    static View row(RecyclerView list, int i) {
        list.scrollToPosition(i);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    /** Clicks the tile with this title in a dashboard grid or list. */
    static void clickTile(RecyclerView list, String title) {
        int i = titles(list).indexOf(title);
        if (i < 0) fail("no tile " + title);
        row(list, i).performClick();
    }

    /** Forgets the screens started so far (e.g. by the login). */
    static void clearStarted() {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
    }

    /** The screen the activity started last, checked by class and (for report/form hosts) FRGID. */
    static Intent started(Activity from, Class<?> screen, String frgid) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) fail("nothing started, expected " + screen.getSimpleName());
        assertEquals(screen.getName(), next.getComponent().getClassName());
        if (frgid != null) assertEquals(frgid, next.getStringExtra("FRGID"));
        return next;
    }

    /** Clicks each tile {title, screen, FRGID} and checks what it opens (screen null: nothing). */
    static void checkTiles(Activity a, RecyclerView list, Object[][] tiles) {
        assertEquals(tiles.length, list.getAdapter().getItemCount());
        for (Object[] t : tiles) {
            clickTile(list, (String) t[0]);
            if (t[1] == Intent.class) assertEquals(t[2], shadowOf(a).getNextStartedActivity().getDataString());
            else if (t[1] == null) assertNull(t[0] + " opened something", shadowOf(a).getNextStartedActivity());
            else started(a, (Class<?>) t[1], (String) t[2]);
        }
    }

    static Intent intent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
