/*
 * ButterKnife binder for AdminListFragment: it assigns the search field and the list view from the
 * inflated view by id with a type check, and unbind nulls both.
 */
package com.ixdelin.unionint.fragments.members;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdelin.unionint.R;

public class AdminListFragment_ViewBinding implements Unbinder {
  private AdminListFragment target;

  /**
   * Throws if either id is missing from the view or has the wrong type, and names the field in the
   * error.
   */
  public AdminListFragment_ViewBinding(AdminListFragment target, View source) {
    this.target = target;

    target.editTextSearch = Utils.findRequiredViewAsType(source, R.id.et_SearchAdmin, "field 'editTextSearch'", EditText.class);
    target.recyclerViewMemberAdminList = Utils.findRequiredViewAsType(source, R.id.rv_memberAdminList, "field 'recyclerViewMemberAdminList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AdminListFragment target = this.target;
    // Calling unbind a second time throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTextSearch = null;
    target.recyclerViewMemberAdminList = null;
  }
}
