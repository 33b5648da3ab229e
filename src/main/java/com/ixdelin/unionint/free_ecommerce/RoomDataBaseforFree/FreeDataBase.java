package com.ixdelin.unionint.free_ecommerce.RoomDataBaseforFree;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

/**
 * The free shop's cart, kept on the device. Queries run on the calling (main) thread.
 */
@Database(entities = {FreeRoomTableModel.class}, version = 1, exportSchema = false)
public abstract class FreeDataBase extends RoomDatabase {

    // Process-wide singleton; getInstance is synchronized so that two threads cannot each build
    // their own database.
    private static FreeDataBase instance;

    public static synchronized FreeDataBase getInstance(Context context) {
        if (instance == null) {
            // Only the application context is kept, so this long-lived instance does not hold on
            // to a caller's Activity.
            instance = Room.databaseBuilder(context.getApplicationContext(), FreeDataBase.class, "free_cart_db")
                    .allowMainThreadQueries()
                    .build();
        }
        return instance;
    }

    public abstract FreeDao freeDao();
}
