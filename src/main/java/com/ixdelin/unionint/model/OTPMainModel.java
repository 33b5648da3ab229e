/*
 * Gson target for a one-time-code reply: an error code, error report text, and the code as an int
 * read from the uppercase OTP key.
 */
package com.ixdelin.unionint.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OTPMainModel {

    @SerializedName("error")
    @Expose
    private int error;

    @SerializedName("error_report")
    @Expose
    private String errorReport;

    @SerializedName("OTP")
    @Expose
    private int otp;

    public int getError() {
        return error;
    }

    public String getErrorReport() {
        return errorReport;
    }

    public int getOTP() {
        return otp;
    }
}
