/*
 * Wraps an error code and the blood_list array of BloodRequstDataListModel entries.
 */
package com.ixdelin.unionint.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BloodRequstDataModel {

    /**
     * Primitive int, so an answer without an error key parses as 0, the same as an explicit 0.
     */
    @SerializedName("error")
    @Expose
    private int error;

    @SerializedName("blood_list")
    @Expose
    private List<BloodRequstDataListModel> bloodList;

    public int getError() {
        return error;
    }

    public List<BloodRequstDataListModel> getBloodList() {
        return bloodList;
    }
}
