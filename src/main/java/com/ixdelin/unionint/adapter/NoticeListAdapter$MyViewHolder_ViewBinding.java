/*
 * Fills and clears the two text fields of NoticeListAdapter.MyViewHolder for one notice row. It
 * throws on a missing or wrongly typed view and on a second unbind.
 */
package com.ixdelin.unionint.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdelin.unionint.R;

public class NoticeListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private NoticeListAdapter.MyViewHolder target;

  public NoticeListAdapter$MyViewHolder_ViewBinding(NoticeListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // notice_date and header_noitce must exist as TextViews in the row layout, and the quoted
    // names appear in the error if they do not.
    target.textViewNoticeDate = Utils.findRequiredViewAsType(source, R.id.notice_date, "field 'textViewNoticeDate'", TextView.class);
    target.textViewNoticeHeader = Utils.findRequiredViewAsType(source, R.id.header_noitce, "field 'textViewNoticeHeader'", TextView.class);
  }

  @Override
  public void unbind() {
    NoticeListAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewNoticeDate = null;
    target.textViewNoticeHeader = null;
  }
}
