/*
 * Gson target for a profile reply: error code and report, company name and address, an image
 * string, and a list of ProfileListModel title/value rows.
 */
package com.ixdelin.unionint.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProfileModel {

    /**
     * Boxed Integer, so a reply without an error key leaves this null, and unboxing it in a
     * comparison throws.
     */
    @SerializedName("error")
    @Expose
    private Integer error;

    @SerializedName("error_report")
    @Expose
    private String errorReport;

    @SerializedName("company_name")
    @Expose
    private String companyName;

    @SerializedName("company_address")
    @Expose
    private String companyAddress;

    @SerializedName("image")
    @Expose
    private String image;

    /**
     * Null when the key is absent; otherwise Gson builds one ProfileListModel per array element.
     */
    @SerializedName("profiles")
    @Expose
    private List<ProfileListModel> profiles;

    public Integer getError() {
        return error;
    }

    public String getErrorReport() {
        return errorReport;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCompanyAddress() {
        return companyAddress;
    }

    public String getImage() {
        return image;
    }

    public List<ProfileListModel> getProfiles() {
        return profiles;
    }
}
