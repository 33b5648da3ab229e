package com.ixdelin.unionint.model;

/**
 * Plain holder filled only by its constructor with an int flag, a title, an int id and an ISO code
 * string. It has no setters, so the values are fixed after construction.
 */
public class FlagModel {
    private int flag;
    private String title;
    private int id;
    private String isoCode;

    public FlagModel(int flag, String title, int id, String isoCode) {
        this.flag = flag;
        this.title = title;
        this.id = id;
        this.isoCode = isoCode;
    }

    public int getFlag() {
        return flag;
    }

    public String getTitle() {
        return title;
    }

    public int getId() {
        return id;
    }

    public String getIsoCode() {
        return isoCode;
    }
}
