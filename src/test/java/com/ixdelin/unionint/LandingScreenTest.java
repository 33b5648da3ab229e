/*
 * Checks the landing screen's menu grid with no session and no backend. The grid must show four
 * tiles with titles in a fixed order, and tapping the Login or the Campaigns tile must open the
 * login screen.
 */
package com.ixdelin.unionint;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixdelin.unionint.activity.LoginActivity;
import com.ixdelin.unionint.activity.New.HomePageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LandingScreenTest {

    @Test
    public void showsTheFourTilesAndSendsAGuestToLogin() {
        HomePageActivity activity = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        RecyclerView grid = activity.findViewById(R.id.Homepage_Recycler);
        String[] titles = {"Product", "Discount Market", "Campaigns", "Login"};
        // getChildCount counts only the rows that are laid out, so all four tiles must fit on the
        // test screen.
        assertEquals(titles.length, grid.getChildCount());
        for (int i = 0; i < titles.length; i++) {
            TextView title = grid.getChildAt(i).findViewById(R.id.tv_row_HomeMenu_Title);
            assertEquals(titles[i], title.getText().toString());
        }

        grid.getChildAt(3).performClick();
        // getNextStartedActivity removes the intent it returns, so the second check sees only the
        // intent from the Campaigns tap.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());

        grid.getChildAt(2).performClick();
        next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
