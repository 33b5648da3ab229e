/*
 * Room DAO over phone_numbers: lookup by number, full listing, insert, and overwrite of a number's
 * count.
 */
package com.ixdelin.unionint.CommonRoomDatabase;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface PhoneDao {

    @Query("SELECT * FROM phone_numbers WHERE phonenumber = :phonenumber")
    List<PhoneNumberClass> getnumber(int phonenumber);

    /**
     * Uses Room's default ABORT conflict rule, so inserting a phonenumber that is already a key
     * throws; look it up with getnumber first.
     */
    @Insert
    void insert(PhoneNumberClass phoneNumberClass);

    @Query("SELECT * FROM phone_numbers")
    List<PhoneNumberClass> getallnumber();

    @Query("UPDATE phone_numbers SET count = :count WHERE phonenumber = :phonenumber")
    void count_update(int phonenumber, int count);
}
