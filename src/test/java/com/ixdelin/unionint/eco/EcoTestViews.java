package com.ixdelin.unionint.eco;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixdelin.unionint.R;

/** View look-ups shared by the shop tests. */
final class EcoTestViews {
    private EcoTestViews() {
    }

    /**
     * True when a snackbar of the activity shows the text. The clock moves on in small steps, up to
     * a long snackbar's time, so that one still shown from before is dismissed and the next comes up.
     */
    static boolean snack(Activity activity, String text) {
        for (int waited = 0; waited <= 2750; waited += 50) {
            if (snack(activity.getWindow().getDecorView(), text)) return true;
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        }
        return false;
    }

    private static boolean snack(View view, String text) {
        if (view.getId() == R.id.snackbar_text && ((TextView) view).getText().toString().equals(text)) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (snack(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    static int count(RecyclerView recyclerView) {
        return recyclerView.getAdapter() == null ? -1 : recyclerView.getAdapter().getItemCount();
    }

    /** Lays the list out and returns the view of one row. */
    static View row(RecyclerView recyclerView, int position) {
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 1080, 4000);
        return recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
