package com.ixdelin.unionint.CommonRoomDatabase;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A phone number that asked for a sign-up code, with the number of requests made for it.
 */
@Entity(tableName = "phone_numbers")
public class PhoneNumberClass {

    @PrimaryKey
    private int phonenumber;

    private int count;

    public int getPhonenumber() {
        return phonenumber;
    }

    public void setPhonenumber(int phonenumber) {
        this.phonenumber = phonenumber;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
