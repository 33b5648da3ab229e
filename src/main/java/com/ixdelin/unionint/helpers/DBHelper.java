/*
 * Declares the schema of the local SQLite database "BRIDGE.db": a contact list, a cart list and an
 * eco cart list, each keyed by an autoincrementing integer id. The table and column name constants
 * are public so that other code builds its queries on the same names. A version change drops all
 * three tables and recreates them empty.
 */
package com.ixdelin.unionint.helpers;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBHelper extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "BRIDGE.db";
    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade the next time an existing database
     * is opened, which discards every stored row.
     */
    public static final int DATABASE_VERSION = 2;

    public static final String TABLE_CONTACTLIST = "tbl_contactlist";
    public static final String TABLE_CARTLIST= "tbl_cartlist";
    public static final String TABLE_ECO_CARTLIST= "tbl_eco_cartlist";
    public static final String COL_ID = "UID";
    public static final String COL_USERNAME = "USER_NAME";
    public static final String COL_PHONENUMBER = "PHONE_NUMBER";


    /**
     * COL_PRODUCTID and ECO_PRODUCT_ID, like the name, price and qty pairs, hold the same strings,
     * so a column name written with either set matches in both cart tables.
     */
    public static final String COL_PRODUCTID = "product_id";
    public static final String COL_PRODUCTNAME = "product_name";
    public static final String COL_PRODUCTPRICE = "product_price";
    public static final String COL_PRODUCTQTY = "product_qty";

    public static final String COL_PRODUCTBRAND = "product_brand";

    //ECO_CART TABLE Column
    public static final String ECO_SQL_ID = "sql_id";
    public static final String ECO_PRODUCT_ID="product_id";
    public static final String ECO_PRODUCT_NAME="product_name";
    public static final String ECO_PRODUCT_IMAGE="product_image";
    public static final String ECO_PRODUCT_PRICE="product_price";
    public static final String ECO_PRODUCT_QTY="product_qty";
    public static final String ECO_PRODUCT_POINT="product_point";
    public static final String ECO_PRODUCT_SIZE="product_size";
    public static final String ECO_PRODUCT_COLOR="product_color";
    public static final String ECO_PRODUCT_SPECIAL_PRICE = "product_special_price";

    public DBHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Every column except the id is TEXT, so prices, quantities and points are stored as
        // strings that callers convert; an ORDER BY on price compares text, putting "100" before
        // "20".
        db.execSQL("create table "+ TABLE_CONTACTLIST + " (" + COL_ID +" INTEGER PRIMARY KEY AUTOINCREMENT,"+ COL_USERNAME +
                " TEXT, "+ COL_PHONENUMBER +" TEXT);");
        db.execSQL("create table "+ TABLE_CARTLIST + " (" + COL_ID +" INTEGER PRIMARY KEY AUTOINCREMENT,"+ COL_PRODUCTID +
                " TEXT,"+ COL_PRODUCTNAME +" TEXT,"+ COL_PRODUCTBRAND +" TEXT,"+COL_PRODUCTPRICE+" TEXT,"+COL_PRODUCTQTY+ " TEXT);");



        db.execSQL("create table "+ TABLE_ECO_CARTLIST + " (" + ECO_SQL_ID +" INTEGER PRIMARY KEY AUTOINCREMENT,"+ ECO_PRODUCT_ID +
                " TEXT,"+ ECO_PRODUCT_NAME +" TEXT,"+ ECO_PRODUCT_IMAGE +" TEXT,"+ECO_PRODUCT_PRICE+" TEXT,"+ECO_PRODUCT_QTY+ " TEXT,"+ECO_PRODUCT_POINT+
                " TEXT,"+ECO_PRODUCT_SIZE+" TEXT,"+ECO_PRODUCT_COLOR+" TEXT," + ECO_PRODUCT_SPECIAL_PRICE+ " TEXT);");

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // All three tables are dropped whatever oldVersion and newVersion are, so no data survives
        // an upgrade.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_CONTACTLIST);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_CARTLIST);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_ECO_CARTLIST);
        // Recreating through onCreate keeps the schema defined in one place.
        onCreate(db);
    }

}
