/*
 * Binds the restore-contact RecyclerView and the add-all button into a RestoreContactListActivity
 * on construction, and nulls both fields on unbind. A second unbind throws because the activity
 * reference is cleared first.
 */
package com.ixdelin.unionint.activity;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdelin.unionint.R;

public class RestoreContactListActivity_ViewBinding implements Unbinder {
  private RestoreContactListActivity target;

  @UiThread
  public RestoreContactListActivity_ViewBinding(RestoreContactListActivity target) {
    // Searches the window's decor view, so it must run after the activity has set its content
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RestoreContactListActivity_ViewBinding(RestoreContactListActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException at bind time if either id is absent from the layout or names a
    // view of another type.
    target.recyclerViewRestoreList = Utils.findRequiredViewAsType(source, R.id.rv_restoreContactList, "field 'recyclerViewRestoreList'", RecyclerView.class);
    target.buttonAddAlll = Utils.findRequiredViewAsType(source, R.id.btn_restoreContactList_AddAll, "field 'buttonAddAlll'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RestoreContactListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewRestoreList = null;
    target.buttonAddAlll = null;
  }
}
