/*
 * Binds the inbox fragment's swipe container, list and compose button fields from the views with
 * the matching ids in the layout, and unbind sets all three back to null. A required view that is
 * missing from the layout makes the constructor throw.
 */
package com.ixdelin.unionint.fragments.messages;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ixdelin.unionint.R;

public class InboxFragment_ViewBinding implements Unbinder {
  private InboxFragment target;

  public InboxFragment_ViewBinding(InboxFragment target, View source) {
    this.target = target;

    target.refreshLayoutInbox = Utils.findRequiredViewAsType(source, R.id.inbox_swipe_container, "field 'refreshLayoutInbox'", SwipeRefreshLayout.class);
    target.recyclerViewInbox = Utils.findRequiredViewAsType(source, R.id.recycler_view_for_inbox, "field 'recyclerViewInbox'", RecyclerView.class);
    target.fabComposemail = Utils.findRequiredViewAsType(source, R.id.fab_compose_mail, "field 'fabComposemail'", FloatingActionButton.class);
  }

  @Override
  public void unbind() {
    InboxFragment target = this.target;
    // The target is cleared before the fields, so a second unbind finds null and throws instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayoutInbox = null;
    target.recyclerViewInbox = null;
    target.fabComposemail = null;
  }
}
