/*
 * The start command's runner (Robolectric is the host): starts the backend stand-in, opens the
 * launcher, carries out the steps given in -Dsteps ("tap Login; type et_login_user member1; ..."),
 * prints what each screen shows and saves a PNG of the last one (target/screen.png).
 * Steps: tap <id name or shown text>, type <id name> <text>, scroll <id name> (half a screen down),
 * back, wait.
 */
package com.ixdelin.unionint.backend;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ixdelin.unionint.activity.New.HomePageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    private final Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();
    /** The intent and request code (-1: no result asked) each started screen came with. */
    private final Map<ActivityController<?>, IntentForResult> startedWith = new HashMap<>();
    private int toastsShown;

    @Test
    public void start() throws Exception {
        Backend backend = Backend.start();
        try {
            screens.push(Robolectric.buildActivity(HomePageActivity.class).setup());
            settle();
            show();
            for (String step : System.getProperty("steps", "").split(";")) {
                step = step.trim();
                if (step.isEmpty()) continue;
                System.out.println("\n> " + step);
                run(step);
                settle();
                show();
            }
            savePng(new File("target/screen.png"));
        } finally {
            backend.stop();
        }
    }

    private void run(String step) {
        String[] parts = step.split("\\s+", 3);
        View root = currentRoot();
        switch (parts[0]) {
            case "tap":
                View target = find(root, step.substring(4).trim());
                if (target == null) throw new IllegalArgumentException("nothing to tap: " + step);
                target.performClick();
                break;
            case "type":
                ((EditText) find(root, parts[1])).setText(parts.length > 2 ? parts[2] : "");
                break;
            case "back":
                Dialog dialog = ShadowDialog.getLatestDialog();
                if (dialog != null && dialog.isShowing()) dialog.onBackPressed();
                else screens.peek().get().onBackPressed();
                break;
            case "scroll":
                find(root, parts[1]).scrollBy(0, root.getHeight() / 2);
                break;
            case "wait":
                break;
            default:
                throw new IllegalArgumentException("unknown step: " + step);
        }
    }

    /** Follows started and finished activities, like the system would. */
    private void settle() throws Exception {
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
            ActivityController<? extends Activity> below = screens.peek();
            IntentForResult next = shadowOf(below.get()).getNextStartedActivityForResult();
            if (next != null && next.intent.getComponent() != null) {
                Class<? extends Activity> cls = Class.forName(next.intent.getComponent().getClassName()).asSubclass(Activity.class);
                below.pause();
                screens.push(Robolectric.buildActivity(cls, next.intent).setup());
                startedWith.put(screens.peek(), next);
                below.stop();
                if (below.get().isFinishing()) {
                    screens.remove(below);
                    below.destroy();
                }
            } else if (next != null) {
                System.out.println("(handed to another app: " + next.intent + ")");
            }
            while (screens.size() > 1 && screens.peek().get().isFinishing()) {
                ActivityController<? extends Activity> done = screens.pop().pause();
                IntentForResult request = startedWith.remove(done);
                if (request.requestCode >= 0) {
                    shadowOf(screens.peek().get()).receiveResult(request.intent,
                            shadowOf(done.get()).getResultCode(), shadowOf(done.get()).getResultIntent());
                }
                screens.peek().restart().resume();
                done.stop().destroy();
            }
        }
    }

    private View currentRoot() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) return dialog.getWindow().getDecorView();
        return screens.peek().get().getWindow().getDecorView();
    }

    private static View find(View v, String key) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v.getId() != View.NO_ID) {
            try {
                if (v.getResources().getResourceEntryName(v.getId()).equals(key)) return v;
            } catch (RuntimeException ignored) {
            }
        }
        if (v instanceof TextView && ((TextView) v).getText().toString().trim().equals(key)) {
            View clickable = v;
            while (!clickable.isClickable() && clickable.getParent() instanceof View) {
                clickable = (View) clickable.getParent();
            }
            return clickable.isClickable() ? clickable : v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), key);
                if (found != null) return found;
            }
        }
        return null;
    }

    private void show() {
        System.out.println("== " + screens.peek().get().getClass().getSimpleName());
        StringBuilder out = new StringBuilder();
        texts(screens.peek().get().getWindow().getDecorView(), out);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            out.append("  [dialog]\n");
            texts(dialog.getWindow().getDecorView(), out);
        }
        System.out.print(out);
        if (ShadowToast.shownToastCount() > toastsShown) {
            toastsShown = ShadowToast.shownToastCount();
            System.out.println("  [toast] " + ShadowToast.getTextOfLatestToast());
        }
    }

    private static void texts(View v, StringBuilder out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            CharSequence text = ((TextView) v).getText();
            if (text.length() > 0) out.append("  ").append(text).append('\n');
            else if (v instanceof EditText && ((EditText) v).getHint() != null) {
                out.append("  [").append(((EditText) v).getHint()).append("]\n");
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        }
    }

    private void savePng(File file) throws Exception {
        View root = screens.peek().get().getWindow().getDecorView().getRootView();
        Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        bmp.eraseColor(Color.WHITE);
        root.draw(new Canvas(bmp));
        file.getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(file)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        System.out.println("screen saved to " + file);
    }
}
