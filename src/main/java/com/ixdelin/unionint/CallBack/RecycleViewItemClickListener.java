/*
 * Click callback that reports only the int position of the tapped item.
 */
package com.ixdelin.unionint.CallBack;

public interface RecycleViewItemClickListener {
    void onItemClick(int position);
}
