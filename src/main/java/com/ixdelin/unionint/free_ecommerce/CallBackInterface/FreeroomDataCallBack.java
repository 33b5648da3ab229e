/*
 * Three callbacks for a cart list: remove by position, change an item's quantity, and report the
 * total as text.
 */
package com.ixdelin.unionint.free_ecommerce.CallBackInterface;

import com.ixdelin.unionint.free_ecommerce.RoomDataBaseforFree.FreeRoomTableModel;

public interface FreeroomDataCallBack {
    void removeitem(int position);
    void upadatecart(FreeRoomTableModel freeRoomTableModel,int qty);
    void totalPrice(String total);
}
