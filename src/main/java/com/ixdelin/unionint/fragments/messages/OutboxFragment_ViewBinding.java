/*
 * Binds the outbox fragment's swipe container, list and compose button fields to the views with
 * ids outbox_swipe_container, recycler_view_for_outbox and fab_compose_mail_outbox, and unbind
 * sets them back to null. Each lookup is required, so a missing or mistyped view fails in the
 * constructor.
 */
package com.ixdelin.unionint.fragments.messages;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ixdelin.unionint.R;

public class OutboxFragment_ViewBinding implements Unbinder {
  private OutboxFragment target;

  public OutboxFragment_ViewBinding(OutboxFragment target, View source) {
    this.target = target;

    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.outbox_swipe_container, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.recyclerViewOutbox = Utils.findRequiredViewAsType(source, R.id.recycler_view_for_outbox, "field 'recyclerViewOutbox'", RecyclerView.class);
    target.fabCompose = Utils.findRequiredViewAsType(source, R.id.fab_compose_mail_outbox, "field 'fabCompose'", FloatingActionButton.class);
  }

  @Override
  public void unbind() {
    OutboxFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes a repeated unbind hit the check above and throw.
    this.target = null;

    target.swipeLayout = null;
    target.recyclerViewOutbox = null;
    target.fabCompose = null;
  }
}
