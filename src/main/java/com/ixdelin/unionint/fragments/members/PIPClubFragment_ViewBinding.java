/*
 * Connects PIPClubFragment's recyclerViewPIPReport field to the rv_PipClubReport view of the
 * inflated layout when ButterKnife.bind runs, and clears it again on unbind.
 */
package com.ixdelin.unionint.fragments.members;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdelin.unionint.R;

public class PIPClubFragment_ViewBinding implements Unbinder {
    private PIPClubFragment target;

    public PIPClubFragment_ViewBinding(PIPClubFragment target, View source) {
        this.target = target;

        // Throws if the layout lacks this id or the view is not a RecyclerView, and names the
        // field in the message.
        target.recyclerViewPIPReport = Utils.findRequiredViewAsType(source, R.id.rv_PipClubReport, "field 'recyclerViewPIPReport'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        PIPClubFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerViewPIPReport = null;
    }
}
