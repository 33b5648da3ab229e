/*
 * Connects the fragment's five bound fields to their views and clears them again. The constructor,
 * run by ButterKnife.bind with the inflated root, looks up each id and casts the view to the
 * field's type, failing if a view is missing. unbind nulls those fields and the stored target, so
 * the fragment holds no views afterwards.
 */
package com.ixdelin.unionint.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdelin.unionint.R;

public class AboutUsFragment_ViewBinding implements Unbinder {
  private AboutUsFragment target;

  public AboutUsFragment_ViewBinding(AboutUsFragment target, View source) {
    this.target = target;

    target.textViewVersionName = Utils.findRequiredViewAsType(source, R.id.txt_AboutUS_VersionName, "field 'textViewVersionName'", TextView.class);
    target.imageViewCompanyLogo = Utils.findRequiredViewAsType(source, R.id.img_AboutUS_ArtificialLogo, "field 'imageViewCompanyLogo'", ImageView.class);
    target.textViewCompanyName = Utils.findRequiredViewAsType(source, R.id.txt_AboutUS_CompanyName, "field 'textViewCompanyName'", TextView.class);
    target.textViewCompanyDescription = Utils.findRequiredViewAsType(source, R.id.txt_AboutUS_CompanyDescription, "field 'textViewCompanyDescription'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.productList_recyclerview, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AboutUsFragment target = this.target;
    // A second unbind throws instead of doing nothing, because the first call has already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewVersionName = null;
    target.imageViewCompanyLogo = null;
    target.textViewCompanyName = null;
    target.textViewCompanyDescription = null;
    target.recyclerView = null;
  }
}
