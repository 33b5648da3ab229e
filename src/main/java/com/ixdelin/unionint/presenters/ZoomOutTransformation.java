/*
 * Scales and fades each page by its offset, with a separate floor for each.
 */
package com.ixdelin.unionint.presenters;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * Slider page transformer: pages shrink and fade as they move off centre.
 */
public class ZoomOutTransformation implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.65f;
    private static final float MIN_ALPHA = 0.3f;

    @Override
    public void transformPage(@NonNull View page, float position) {
        // Pages wholly off screen become invisible, and their scale stays as last set.
        if (position < -1 || position > 1) {
            page.setAlpha(0f);
        } else {
            // Example: position 0.2 gives scale 0.8 and alpha 0.8; 0.5 gives scale 0.65 (the
            // floor) and alpha 0.5; 0.8 gives scale 0.65 and alpha 0.3.
            float scale = Math.max(MIN_SCALE, 1 - Math.abs(position));
            page.setScaleX(scale);
            page.setScaleY(scale);
            page.setAlpha(Math.max(MIN_ALPHA, 1 - Math.abs(position)));
        }
    }
}
