/*
 * Wires a SearchActivity's search field, category spinner and result list from the inflated layout
 * into its fields. Unbind later sets those three fields back to null and throws if it is called a
 * second time.
 */
package com.ixdelin.unionint.activity;

import android.view.View;
import android.widget.Spinner;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdelin.unionint.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // Uses the decor view as the lookup root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    this.target = target;

    // The field is the AndroidX appcompat SearchView, so the layout must declare that widget type
    // under search_view, or the typed lookup throws.
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", SearchView.class);
    target.searchCatagorySpinner = Utils.findRequiredViewAsType(source, R.id.search_catagory_spinner, "field 'searchCatagorySpinner'", Spinner.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.search_list_recyclerview, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchView = null;
    target.searchCatagorySpinner = null;
    target.recyclerView = null;
  }
}
