/*
 * Gson fills four Strings from the login answer, and user_id stays text even if its value is
 * numeric.
 */
package com.ixdelin.unionint.model.New;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of the free shop login (api/auth/login and the social logins).
 */
public class FreeLoginModel {

    /**
     * Null when the answer omits access_token, so check it before storing or sending it.
     */
    @SerializedName("access_token")
    @Expose
    private String accessToken;
    @SerializedName("account_type")
    @Expose
    private String accountType;
    @SerializedName("user_id")
    @Expose
    private String userId;
    @SerializedName("message")
    @Expose
    private String message;

    public String getAccessToken() {
        return accessToken;
    }

    public String getAccountType() {
        return accountType;
    }

    public String getUserId() {
        return userId;
    }

    public String getMessage() {
        return message;
    }
}
