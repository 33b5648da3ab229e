package com.ixdelin.unionint.free_ecommerce.RoomDataBaseforFree;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One product in the free shop's local cart.
 */
@Entity(tableName = "free_cart")
public class FreeRoomTableModel {

    /**
     * productId is supplied by the caller, not generated. Because the DAO inserts with IGNORE, a
     * second insert with the same id leaves the first row untouched.
     */
    @PrimaryKey
    private int productId;
    /**
     * Field names become column names, so the DAO's SQL, which refers to productquantity and
     * productId, depends on them staying as written.
     */
    private String productname;
    private int productprice;
    private int productquantity;
    private String image;

    /**
     * Room reads and writes these private fields through the matching getter and setter, so each
     * pair must keep its name.
     */
    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public String getProductname() {
        return productname;
    }

    public void setProductname(String productname) {
        this.productname = productname;
    }

    public int getProductprice() {
        return productprice;
    }

    public void setProductprice(int productprice) {
        this.productprice = productprice;
    }

    public int getProductquantity() {
        return productquantity;
    }

    public void setProductquantity(int productquantity) {
        this.productquantity = productquantity;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
