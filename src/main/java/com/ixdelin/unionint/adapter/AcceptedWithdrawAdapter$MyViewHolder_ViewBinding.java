/*
 * Connects the six TextView fields of AcceptedWithdrawAdapter.MyViewHolder to views in a row
 * layout and later releases them. The constructor looks up each view by id in source and checks
 * that it is a TextView, so a missing id or a wrong view type fails at construction. unbind clears
 * the same fields and can run only once per binding.
 */
package com.ixdelin.unionint.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdelin.unionint.R;

public class AcceptedWithdrawAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private AcceptedWithdrawAdapter.MyViewHolder target;

  public AcceptedWithdrawAdapter$MyViewHolder_ViewBinding(
      AcceptedWithdrawAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not a TextView; the quoted field name
    // is used in that error message.
    target.acceptWithdrawSl = Utils.findRequiredViewAsType(source, R.id.acceptWithdrawSl, "field 'acceptWithdrawSl'", TextView.class);
    target.acceptWithdrawName = Utils.findRequiredViewAsType(source, R.id.acceptWithdrawName, "field 'acceptWithdrawName'", TextView.class);
    target.acceptWithdrawAmount = Utils.findRequiredViewAsType(source, R.id.acceptWithdrawAmount, "field 'acceptWithdrawAmount'", TextView.class);
    target.acceptWithdrawStatus = Utils.findRequiredViewAsType(source, R.id.acceptWithdrawStatus, "field 'acceptWithdrawStatus'", TextView.class);
    target.acceptWithdrawMethod = Utils.findRequiredViewAsType(source, R.id.acceptWithdrawMethod, "field 'acceptWithdrawMethod'", TextView.class);
    target.acceptWithdrawDate = Utils.findRequiredViewAsType(source, R.id.acceptWithdrawDate, "field 'acceptWithdrawDate'", TextView.class);
  }

  @Override
  public void unbind() {
    AcceptedWithdrawAdapter.MyViewHolder target = this.target;
    // A second unbind call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.acceptWithdrawSl = null;
    target.acceptWithdrawName = null;
    target.acceptWithdrawAmount = null;
    target.acceptWithdrawStatus = null;
    target.acceptWithdrawMethod = null;
    target.acceptWithdrawDate = null;
  }
}
