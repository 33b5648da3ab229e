/*
 * Binds the photo, five detail text views and the floating action button of a
 * SearchDetailsActivity by id, and nulls all seven fields on unbind. ButterKnife.bind(this) in
 * that activity's onCreate creates this binding, and the activity's later setup reads the fields
 * it fills. Unbind reverses the binding once and throws if run again.
 */
package com.ixdelin.unionint.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ixdelin.unionint.R;

public class SearchDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; unbind tests it to reject a repeated call.
   */
  private SearchDetailsActivity target;

  @UiThread
  public SearchDetailsActivity_ViewBinding(SearchDetailsActivity target) {
    // The decor-view root requires setContentView to have run first, as SearchDetailsActivity's
    // onCreate does before calling ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchDetailsActivity_ViewBinding(SearchDetailsActivity target, View source) {
    this.target = target;

    // If any of these seven ids is missing from the content view, or names a different view type,
    // construction throws IllegalStateException naming the field.
    target.userImage_iv = Utils.findRequiredViewAsType(source, R.id.search_result_image, "field 'userImage_iv'", ImageView.class);
    target.textViewUserId = Utils.findRequiredViewAsType(source, R.id.search_details_userID, "field 'textViewUserId'", TextView.class);
    target.textViewUser = Utils.findRequiredViewAsType(source, R.id.search_details_user, "field 'textViewUser'", TextView.class);
    target.textViewUserName = Utils.findRequiredViewAsType(source, R.id.search_details_userName, "field 'textViewUserName'", TextView.class);
    target.textViewRank = Utils.findRequiredViewAsType(source, R.id.search_details_Rank, "field 'textViewRank'", TextView.class);
    target.textViewMobileNumber = Utils.findRequiredViewAsType(source, R.id.search_details_MobileNumber, "field 'textViewMobileNumber'", TextView.class);
    target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", FloatingActionButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userImage_iv = null;
    target.textViewUserId = null;
    target.textViewUser = null;
    target.textViewUserName = null;
    target.textViewRank = null;
    target.textViewMobileNumber = null;
    target.fab = null;
  }
}
