/*
 * Room generates the implementation of these cart operations on the free_cart table, and each one
 * that targets a single row matches it by productId, the primary key.
 */
package com.ixdelin.unionint.free_ecommerce.RoomDataBaseforFree;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface FreeDao {

    @Query("SELECT * FROM free_cart")
    List<FreeRoomTableModel> getall();

    /**
     * productId is the primary key, so the list holds at most one row and is empty when the
     * product is not in the cart.
     */
    @Query("SELECT * FROM free_cart WHERE productId = :productId")
    List<FreeRoomTableModel> getItemById(int productId);

    /** A product already in the cart keeps its row. */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insert(FreeRoomTableModel freeRoomTableModel);

    @Delete
    void delet(FreeRoomTableModel freeRoomTableModel);

    /**
     * Changes no row and raises nothing when productId is absent.
     */
    @Query("UPDATE free_cart SET productquantity = :quantity WHERE productId = :productId")
    void quantity_update(int productId, int quantity);

    @Delete
    void reset(List<FreeRoomTableModel> freeRoomTableModels);
}
