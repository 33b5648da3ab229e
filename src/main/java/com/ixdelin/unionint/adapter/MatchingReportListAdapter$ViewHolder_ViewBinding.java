/*
 * Connects the fields of MatchingReportListAdapter.ViewHolder to the views of one row and later
 * clears them. The constructor fills each annotated field from the row view, and unbind nulls the
 * fields and detaches the holder.
 */
package com.ixdelin.unionint.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdelin.unionint.R;

public class MatchingReportListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MatchingReportListAdapter.ViewHolder target;

  public MatchingReportListAdapter$ViewHolder_ViewBinding(MatchingReportListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the row lacks the id or the view is not a TextView, and the quoted
    // text names the field in that error.
    target.textViewSL = Utils.findRequiredViewAsType(source, R.id.txt_rowMatchingSL, "field 'textViewSL'", TextView.class);
    target.textViewMatch = Utils.findRequiredViewAsType(source, R.id.txt_rowMatchingMatch, "field 'textViewMatch'", TextView.class);
    target.textViewDate = Utils.findRequiredViewAsType(source, R.id.txt_rowMatchingDate, "field 'textViewDate'", TextView.class);
    target.textViewMatchingTK = Utils.findRequiredViewAsType(source, R.id.txt_rowMatchingPerMatchingTK, "field 'textViewMatchingTK'", TextView.class);
    target.textViewTotalAmo = Utils.findRequiredViewAsType(source, R.id.txt_rowMatchingTotalAmountTk, "field 'textViewTotalAmo'", TextView.class);
  }

  @Override
  public void unbind() {
    MatchingReportListAdapter.ViewHolder target = this.target;
    // The first unbind nulls target, so a second call fails here instead of writing to a detached
    // holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewSL = null;
    target.textViewMatch = null;
    target.textViewDate = null;
    target.textViewMatchingTK = null;
    target.textViewTotalAmo = null;
  }
}
