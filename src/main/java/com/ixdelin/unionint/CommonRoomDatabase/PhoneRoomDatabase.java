package com.ixdelin.unionint.CommonRoomDatabase;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

/**
 * Local store of the sign-up code requests per phone number. The sign-up screen reads and writes
 * it on the main thread.
 */
@Database(entities = {PhoneNumberClass.class}, version = 1, exportSchema = false)
public abstract class PhoneRoomDatabase extends RoomDatabase {

    private static PhoneRoomDatabase instance;

    public abstract PhoneDao phoneDao();

    public static synchronized PhoneRoomDatabase getInstance(Context context) {
        if (instance == null) {
            instance = Room.databaseBuilder(context.getApplicationContext(), PhoneRoomDatabase.class, "phone_database")
                    .allowMainThreadQueries()
                    .build();
        }
        return instance;
    }
}
