/*
 * Connects the serial, date and amount TextViews of AutoClubBonusListAdapter.MyViewHolder to views
 * found by id in a row, and clears them again in unbind.
 */
package com.ixdelin.unionint.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdelin.unionint.R;

public class AutoClubBonusListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private AutoClubBonusListAdapter.MyViewHolder target;

  public AutoClubBonusListAdapter$MyViewHolder_ViewBinding(AutoClubBonusListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // A lookup throws when the id is missing or the view is not a TextView, and names the field in
    // the message.
    target.textViewSL = Utils.findRequiredViewAsType(source, R.id.txt_rowAutoClubSL, "field 'textViewSL'", TextView.class);
    target.textViewDate = Utils.findRequiredViewAsType(source, R.id.txt_rowAutoClubDate, "field 'textViewDate'", TextView.class);
    target.textViewAmount = Utils.findRequiredViewAsType(source, R.id.txt_rowAutoClubAmountTk, "field 'textViewAmount'", TextView.class);
  }

  @Override
  public void unbind() {
    AutoClubBonusListAdapter.MyViewHolder target = this.target;
    // unbind works once per binding; a repeated call fails because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewSL = null;
    target.textViewDate = null;
    target.textViewAmount = null;
  }
}
