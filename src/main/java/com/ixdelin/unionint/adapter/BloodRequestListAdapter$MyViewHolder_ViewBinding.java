/*
 * Connects the title, name and phone TextViews and the call ImageView of
 * BloodRequestListAdapter.MyViewHolder to views looked up by id in a row, and releases them in
 * unbind. The constructor fails on a missing id or a view of the wrong type, and unbind can be
 * called once.
 */
package com.ixdelin.unionint.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdelin.unionint.R;

public class BloodRequestListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private BloodRequestListAdapter.MyViewHolder target;

  public BloodRequestListAdapter$MyViewHolder_ViewBinding(BloodRequestListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.img_rowBloodReq_Title, "field 'textViewTitle'", TextView.class);
    target.textViewName = Utils.findRequiredViewAsType(source, R.id.img_rowBloodReq_Name, "field 'textViewName'", TextView.class);
    target.textViewPhone = Utils.findRequiredViewAsType(source, R.id.img_rowBloodReq_Phone, "field 'textViewPhone'", TextView.class);
    // The call button is checked as an ImageView; the other three views are checked as TextViews.
    target.imageViewCall = Utils.findRequiredViewAsType(source, R.id.img_rowBloodReq_call, "field 'imageViewCall'", ImageView.class);
  }

  @Override
  public void unbind() {
    BloodRequestListAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewTitle = null;
    target.textViewName = null;
    target.textViewPhone = null;
    target.imageViewCall = null;
  }
}
