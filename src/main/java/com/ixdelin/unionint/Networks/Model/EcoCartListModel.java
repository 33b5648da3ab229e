/*
 * In-memory form of one cart row: the constructor takes the nine product columns, while the
 * database row id is set afterwards through setSqlId.
 */
package com.ixdelin.unionint.Networks.Model;

/**
 * One row of the local cart table tbl_eco_cartlist.
 */
public class EcoCartListModel {

    /**
     * Not set by the constructor, so it stays 0 until setSqlId is called with the stored row's id.
     */
    private int sqlId;
    private String ecoCartProductId;
    private String ecoCartProductName;
    private String ecoCartProductImage;
    private String ecoCartProductPrice;
    /**
     * quantity, price, point and specialPrice are all Strings, so callers parse them before sums
     * such as quantity times price.
     */
    private String quantity;
    private String point;
    private String size;
    private String color;
    private String specialPrice;

    /**
     * Arguments follow field order after sqlId; all nine are Strings, so passing two in swapped
     * order still compiles.
     */
    public EcoCartListModel(String ecoCartProductId, String ecoCartProductName, String ecoCartProductImage, String ecoCartProductPrice, String quantity, String point, String size, String color, String specialPrice) {
        this.ecoCartProductId = ecoCartProductId;
        this.ecoCartProductName = ecoCartProductName;
        this.ecoCartProductImage = ecoCartProductImage;
        this.ecoCartProductPrice = ecoCartProductPrice;
        this.quantity = quantity;
        this.point = point;
        this.size = size;
        this.color = color;
        this.specialPrice = specialPrice;
    }

    public int getSqlId() {
        return sqlId;
    }

    public void setSqlId(int sqlId) {
        this.sqlId = sqlId;
    }

    public String getEcoCartProductId() {
        return ecoCartProductId;
    }

    public String getEcoCartProductName() {
        return ecoCartProductName;
    }

    public String getEcoCartProductImage() {
        return ecoCartProductImage;
    }

    public String getEcoCartProductPrice() {
        return ecoCartProductPrice;
    }

    public String getQuantity() {
        return quantity;
    }

    /**
     * quantity and sqlId are the only fields that can change after construction.
     */
    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getPoint() {
        return point;
    }

    public String getSize() {
        return size;
    }

    public String getColor() {
        return color;
    }

    public String getSpecialPrice() {
        return specialPrice;
    }
}
