/*
 * Fills the fragment's recyclerViewWithdrawReport field from the view with id rv_WithdrawReport in
 * the given layout, and unbind sets it back to null. The target is cleared on the first unbind, so
 * a second call throws IllegalStateException.
 */
package com.ixdelin.unionint.fragments.members;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdelin.unionint.R;

public class WithdrawReportFragment_ViewBinding implements Unbinder {
  private WithdrawReportFragment target;

  public WithdrawReportFragment_ViewBinding(WithdrawReportFragment target, View source) {
    this.target = target;

    target.recyclerViewWithdrawReport = Utils.findRequiredViewAsType(source, R.id.rv_WithdrawReport, "field 'recyclerViewWithdrawReport'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WithdrawReportFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewWithdrawReport = null;
  }
}
