/*
 * Wraps an error code and the games_info array of FreeGameListDataListModel entries.
 */
package com.ixdelin.unionint.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FreeGameListDataModel {

    @SerializedName("error")
    @Expose
    private Integer error;

    /**
     * Null when games_info is missing; the Integer error is likewise null when its key is missing.
     */
    @SerializedName("games_info")
    @Expose
    private List<FreeGameListDataListModel> gamesInfo;

    public Integer getError() {
        return error;
    }

    public List<FreeGameListDataListModel> getGamesInfo() {
        return gamesInfo;
    }
}
