/*
 * Feeds a ViewPager with one ImageView per page, loading each page's URL through Glide with the
 * app logo as placeholder and fallback. getCount reports a huge page count, and instantiateItem
 * maps any page position back onto the list with a modulo, so paging never reaches an end. The
 * view created in instantiateItem is itself the key object, which isViewFromObject and destroyItem
 * depend on.
 */
package com.ixdelin.unionint.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixdelin.unionint.R;

import java.util.List;

/**
 * Slider pages, one image URL each, repeated without end so the slideshow keeps going.
 */
public class CustomPagerAdapter extends PagerAdapter {
    private final Context context;
    private final List<String> imageLinks;

    public CustomPagerAdapter(Context context, List<String> imageLinks) {
        this.context = context;
        this.imageLinks = imageLinks;
    }

    @Override
    public int getCount() {
        // An empty list gives 0 pages. This also keeps instantiateItem from computing position %
        // 0. Any non-empty list gives Integer.MAX_VALUE pages.
        return imageLinks.isEmpty() ? 0 : Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Identity comparison works because instantiateItem returns the ImageView itself as the
        // page's key.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The modulo wraps the position onto the links. With 3 links, position 7 gives 7 % 3 = 1,
        // so the second image is shown. The same logo covers both the loading state and a failed
        // load.
        Glide.with(context).load(imageLinks.get(position % imageLinks.size()))
                .apply(new RequestOptions().error(R.drawable.bridge_app_main_logo).placeholder(R.drawable.bridge_app_main_logo))
                .into(imageView);
        // The pager expects instantiateItem to add the page to the container itself. The returned
        // view then serves as the key.
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The key is the view that was added, so casting it back and removing it undoes
        // instantiateItem.
        container.removeView((View) object);
    }
}
