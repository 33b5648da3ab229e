/*
 * Binds the report type spinner and the report list into a FundTransferReportFragment by id from
 * the source view; unbind sets both fields back to null. A second unbind throws, since the target
 * is dropped on the first.
 */
package com.ixdelin.unionint.fragments.members;

import android.view.View;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdelin.unionint.R;

public class FundTransferReportFragment_ViewBinding implements Unbinder {
  private FundTransferReportFragment target;

  public FundTransferReportFragment_ViewBinding(FundTransferReportFragment target, View source) {
    this.target = target;

    target.spinnerReportType = Utils.findRequiredViewAsType(source, R.id.spnr_FundTransferReport, "field 'spinnerReportType'", Spinner.class);
    target.recyclerViewFundTransfer = Utils.findRequiredViewAsType(source, R.id.rv_fundTransfer, "field 'recyclerViewFundTransfer'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Held in a local so the fields can still be cleared after the binding forgets its target.
    FundTransferReportFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spinnerReportType = null;
    target.recyclerViewFundTransfer = null;
  }
}
