/*
 * Runs the reads and writes on the two local SQLite tables that DBHelper defines: the cart of shop
 * products and the emergency contact list. The constructor opens a writable database at once and
 * keeps it in a field, and every other method uses that one handle. Cart rows are identified in
 * two ways: by product id, which is what isCartItemExist checks, and by the table's own row id,
 * ECO_SQL_ID, which the update and delete methods match on. getAllEcoCartProduct is the only
 * method that reads that row id back into the models.
 */
package com.ixdelin.unionint.adapter;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.ixdelin.unionint.Networks.Model.EcoCartListModel;
import com.ixdelin.unionint.helpers.DBHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes the local tables of DBHelper: the product cart and the emergency contacts.
 */
public class BridgeDatabaseAdapter {

    /**
     * Creates and upgrades the schema. This class only asks it for the database handle.
     */
    private final DBHelper dbHelper;
    /**
     * Set by open(). All queries below assume it is non-null, which the constructor guarantees by
     * calling open().
     */
    private SQLiteDatabase database;

    public BridgeDatabaseAdapter(Context context) {
        dbHelper = new DBHelper(context);
        open();
    }

    /**
     * Returns this so a call can be chained. Calling it again just fetches the writable database
     * from the helper and reassigns the field.
     */
    public BridgeDatabaseAdapter open() {
        database = dbHelper.getWritableDatabase();
        return this;
    }

    /**
     * Counts every row of the contact table without reading them. An empty table gives 0.
     */
    public long emergencyNumberRowCount() {
        return DatabaseUtils.queryNumEntries(database, DBHelper.TABLE_CONTACTLIST);
    }

    public List<String> getBulkContactforSendSMS() {
        List<String> numbers = new ArrayList<>();
        // The projection has a single column, so column index 0 in the loop is the phone number.
        // If the table is empty the method returns an empty list rather than null.
        Cursor cursor = database.query(DBHelper.TABLE_CONTACTLIST, new String[]{DBHelper.COL_PHONENUMBER}, null, null, null, null, null);
        while (cursor.moveToNext()) {
            numbers.add(cursor.getString(0));
        }
        cursor.close();
        return numbers;
    }

    public ArrayList<EcoCartListModel> getAllEcoCartProduct() {
        ArrayList<EcoCartListModel> list = new ArrayList<>();
        // The rows are ordered by the row id, ascending by default, so the cart lists items in the
        // order they were inserted. getColumnIndexOrThrow throws IllegalArgumentException if a
        // named column is missing.
        Cursor cursor = database.query(DBHelper.TABLE_ECO_CARTLIST, null, null, null, null, null, DBHelper.ECO_SQL_ID);
        while (cursor.moveToNext()) {
            EcoCartListModel model = new EcoCartListModel(
                    cursor.getString(cursor.getColumnIndexOrThrow(DBHelper.ECO_PRODUCT_ID)),
                    cursor.getString(cursor.getColumnIndexOrThrow(DBHelper.ECO_PRODUCT_NAME)),
                    cursor.getString(cursor.getColumnIndexOrThrow(DBHelper.ECO_PRODUCT_IMAGE)),
                    cursor.getString(cursor.getColumnIndexOrThrow(DBHelper.ECO_PRODUCT_PRICE)),
                    cursor.getString(cursor.getColumnIndexOrThrow(DBHelper.ECO_PRODUCT_QTY)),
                    cursor.getString(cursor.getColumnIndexOrThrow(DBHelper.ECO_PRODUCT_POINT)),
                    cursor.getString(cursor.getColumnIndexOrThrow(DBHelper.ECO_PRODUCT_SIZE)),
                    cursor.getString(cursor.getColumnIndexOrThrow(DBHelper.ECO_PRODUCT_COLOR)),
                    cursor.getString(cursor.getColumnIndexOrThrow(DBHelper.ECO_PRODUCT_SPECIAL_PRICE)));
            // The model's constructor takes no row id, so it is set here. updateEcoCartQty and
            // removeSingleEcoCart later rely on this value.
            model.setSqlId(cursor.getInt(cursor.getColumnIndexOrThrow(DBHelper.ECO_SQL_ID)));
            list.add(model);
        }
        cursor.close();
        return list;
    }

    /**
     * Matches on the product id with a bound argument, not on the row id. It returns true when at
     * least one row has that id.
     */
    public boolean isCartItemExist(String productId) {
        return DatabaseUtils.queryNumEntries(database, DBHelper.TABLE_ECO_CARTLIST, DBHelper.ECO_PRODUCT_ID + "=?", new String[]{productId}) > 0;
    }

    public long inserEcoProductToCart(EcoCartListModel model) {
        ContentValues values = new ContentValues();
        values.put(DBHelper.ECO_PRODUCT_ID, model.getEcoCartProductId());
        values.put(DBHelper.ECO_PRODUCT_NAME, model.getEcoCartProductName());
        values.put(DBHelper.ECO_PRODUCT_IMAGE, model.getEcoCartProductImage());
        values.put(DBHelper.ECO_PRODUCT_PRICE, model.getEcoCartProductPrice());
        values.put(DBHelper.ECO_PRODUCT_QTY, model.getQuantity());
        values.put(DBHelper.ECO_PRODUCT_POINT, model.getPoint());
        values.put(DBHelper.ECO_PRODUCT_SIZE, model.getSize());
        values.put(DBHelper.ECO_PRODUCT_COLOR, model.getColor());
        values.put(DBHelper.ECO_PRODUCT_SPECIAL_PRICE, model.getSpecialPrice());
        // Returns the new row id, or -1 if SQLite rejects the insert. The model's own sqlId is not
        // stored or updated here.
        return database.insert(DBHelper.TABLE_ECO_CARTLIST, null, values);
    }

    /**
     * Only the quantity column changes. The model must carry the row id that getAllEcoCartProduct
     * set, or no row matches.
     */
    public long updateEcoCartQty(EcoCartListModel model) {
        ContentValues values = new ContentValues();
        values.put(DBHelper.ECO_PRODUCT_QTY, model.getQuantity());
        // Returns the number of rows changed: 0 when the id matches nothing, and normally 1
        // because ECO_SQL_ID selects a single row.
        return database.update(DBHelper.TABLE_ECO_CARTLIST, values, DBHelper.ECO_SQL_ID + "=?", new String[]{String.valueOf(model.getSqlId())});
    }

    /**
     * Deletes the one cart row with this row id. An id that matches nothing deletes nothing.
     */
    public void removeSingleEcoCart(int id) {
        database.delete(DBHelper.TABLE_ECO_CARTLIST, DBHelper.ECO_SQL_ID + "=?", new String[]{String.valueOf(id)});
    }

    public void removeEcoCart() {
        // A null where-clause deletes every row of the cart table. The contact table is left
        // untouched.
        database.delete(DBHelper.TABLE_ECO_CARTLIST, null, null);
    }
}
