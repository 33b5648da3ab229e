/*
 * Connects ProductListFragment's recyclerViewProductList field to the rv_MLMProductList view when
 * ButterKnife.bind runs, and clears it on unbind.
 */
package com.ixdelin.unionint.fragments.members;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdelin.unionint.R;

public class ProductListFragment_ViewBinding implements Unbinder {
    private ProductListFragment target;

    public ProductListFragment_ViewBinding(ProductListFragment target, View source) {
        this.target = target;

        // Throws if the id is missing or the view is not a RecyclerView, and names the field in
        // the message.
        target.recyclerViewProductList = Utils.findRequiredViewAsType(source, R.id.rv_MLMProductList, "field 'recyclerViewProductList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ProductListFragment target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerViewProductList = null;
    }
}
