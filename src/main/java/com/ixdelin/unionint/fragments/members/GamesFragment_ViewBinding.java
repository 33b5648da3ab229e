/*
 * Binds the free game list RecyclerView into a GamesFragment and clears it again on unbind, which
 * throws if called a second time.
 */
package com.ixdelin.unionint.fragments.members;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdelin.unionint.R;

public class GamesFragment_ViewBinding implements Unbinder {
  private GamesFragment target;

  public GamesFragment_ViewBinding(GamesFragment target, View source) {
    this.target = target;

    // Fails with an error naming the field when the id is missing from source or the view is not a
    // RecyclerView.
    target.recyclerViewFreeGameList = Utils.findRequiredViewAsType(source, R.id.rv_free_game_list, "field 'recyclerViewFreeGameList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GamesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewFreeGameList = null;
  }
}
