/*
 * Looks up the generation RecyclerView under a source view and stores it in a GenerationFragment
 * field; unbind later nulls that field and can succeed only once.
 */
package com.ixdelin.unionint.fragments.members;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdelin.unionint.R;

public class GenerationFragment_ViewBinding implements Unbinder {
  private GenerationFragment target;

  public GenerationFragment_ViewBinding(GenerationFragment target, View source) {
    this.target = target;

    target.recyclerViewGen = Utils.findRequiredViewAsType(source, R.id.rv_generation, "field 'recyclerViewGen'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GenerationFragment target = this.target;
    // Clearing this.target on the first call makes any second unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewGen = null;
  }
}
