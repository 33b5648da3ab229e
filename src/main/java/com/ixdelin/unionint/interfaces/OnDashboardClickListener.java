package com.ixdelin.unionint.interfaces;

/**
 * Told the id of the dashboard tile that was tapped.
 */
public interface OnDashboardClickListener {
    void onDashBoardItem(int id);
}
