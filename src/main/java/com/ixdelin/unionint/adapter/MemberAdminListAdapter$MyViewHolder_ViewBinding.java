/*
 * Connects the image and the three text fields of MemberAdminListAdapter.MyViewHolder to one
 * inflated member row, and clears them again on unbind. The ids here must agree with the @BindView
 * annotations on the holder.
 */
package com.ixdelin.unionint.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdelin.unionint.R;

public class MemberAdminListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private MemberAdminListAdapter.MyViewHolder target;

  public MemberAdminListAdapter$MyViewHolder_ViewBinding(MemberAdminListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Throws if the id is missing from the row or is not an ImageView, with the quoted field name
    // in the message.
    target.imageViewMemberAdmin = Utils.findRequiredViewAsType(source, R.id.img_row_MemberAdminList, "field 'imageViewMemberAdmin'", ImageView.class);
    target.textViewID = Utils.findRequiredViewAsType(source, R.id.tv_row_MemberAdminList_ID, "field 'textViewID'", TextView.class);
    target.textViewName = Utils.findRequiredViewAsType(source, R.id.tv_row_MemberAdminList_Name, "field 'textViewName'", TextView.class);
    target.textViewCategory = Utils.findRequiredViewAsType(source, R.id.tv_row_MemberAdminList_Category, "field 'textViewCategory'", TextView.class);
  }

  @Override
  public void unbind() {
    MemberAdminListAdapter.MyViewHolder target = this.target;
    // The first unbind nulls target, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewMemberAdmin = null;
    target.textViewID = null;
    target.textViewName = null;
    target.textViewCategory = null;
  }
}
