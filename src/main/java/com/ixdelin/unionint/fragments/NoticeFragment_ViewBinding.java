/*
 * Binds NoticeFragment's list view from an inflated layout and later clears it: the constructor
 * looks up rv_noticeList and unbind nulls that field.
 */
package com.ixdelin.unionint.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdelin.unionint.R;

public class NoticeFragment_ViewBinding implements Unbinder {
  private NoticeFragment target;

  public NoticeFragment_ViewBinding(NoticeFragment target, View source) {
    this.target = target;

    target.recyclerViewNoticeList = Utils.findRequiredViewAsType(source, R.id.rv_noticeList, "field 'recyclerViewNoticeList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NoticeFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewNoticeList = null;
  }
}
