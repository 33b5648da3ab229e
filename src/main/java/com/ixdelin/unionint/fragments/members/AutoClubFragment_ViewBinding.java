/*
 * Binds AutoClubFragment's four views from the inflated layout to its fields and clears them
 * again. Each view is looked up by id with Utils.findRequiredViewAsType, which fails if the id is
 * absent or has another type. unbind nulls the same fields and throws if called a second time.
 */
package com.ixdelin.unionint.fragments.members;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdelin.unionint.R;

public class AutoClubFragment_ViewBinding implements Unbinder {
  private AutoClubFragment target;

  public AutoClubFragment_ViewBinding(AutoClubFragment target, View source) {
    this.target = target;

    target.imageViewCompanyLogo = Utils.findRequiredViewAsType(source, R.id.img_AutoClubLogo, "field 'imageViewCompanyLogo'", ImageView.class);
    target.textViewCompanyName = Utils.findRequiredViewAsType(source, R.id.txt_AutoClubCompanyName, "field 'textViewCompanyName'", TextView.class);
    target.textViewDate = Utils.findRequiredViewAsType(source, R.id.txt_AutoClubDate, "field 'textViewDate'", TextView.class);
    target.recyclerViewAutoClubList = Utils.findRequiredViewAsType(source, R.id.rv_autoClubList, "field 'recyclerViewAutoClubList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AutoClubFragment target = this.target;
    // The target is cleared before the fields, so a repeated unbind throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewCompanyLogo = null;
    target.textViewCompanyName = null;
    target.textViewDate = null;
    target.recyclerViewAutoClubList = null;
  }
}
