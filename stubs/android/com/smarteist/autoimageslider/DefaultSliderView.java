/*
 * Stand-in for the autoimageslider library (not served): one slide, an image loaded from a URL.
 */
package com.smarteist.autoimageslider;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class DefaultSliderView {
    private final ImageView imageView;

    public DefaultSliderView(Context context) {
        imageView = new ImageView(context);
        imageView.setBackgroundColor(Color.LTGRAY);
    }

    public void setImageUrl(String url) {
        Glide.with(imageView.getContext()).load(url).into(imageView);
    }

    public void setImageScaleType(ImageView.ScaleType scaleType) {
        imageView.setScaleType(scaleType);
    }

    ImageView getView() {
        return imageView;
    }
}
