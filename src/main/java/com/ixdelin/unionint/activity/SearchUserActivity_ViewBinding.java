/*
 * Binds the recipient search field and result list of a SearchUserActivity by id on construction,
 * and nulls both on unbind. Unbind throws if called twice, since it clears the activity reference
 * first.
 */
package com.ixdelin.unionint.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdelin.unionint.R;

public class SearchUserActivity_ViewBinding implements Unbinder {
  private SearchUserActivity target;

  @UiThread
  public SearchUserActivity_ViewBinding(SearchUserActivity target) {
    // Uses the decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchUserActivity_ViewBinding(SearchUserActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException naming the field if sv_sendTo or rv_sendTo is absent or of
    // another type.
    target.searchView = Utils.findRequiredViewAsType(source, R.id.sv_sendTo, "field 'searchView'", SearchView.class);
    target.recyclerViewSendTo = Utils.findRequiredViewAsType(source, R.id.rv_sendTo, "field 'recyclerViewSendTo'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchUserActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchView = null;
    target.recyclerViewSendTo = null;
  }
}
