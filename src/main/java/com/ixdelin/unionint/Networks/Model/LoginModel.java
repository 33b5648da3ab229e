/*
 * Gson target for the login answer: an error code and error_report, then the member's id, user
 * name, category and category type, name, address, company name, base URL, image, mobile and
 * account type, the details all as Strings.
 */
package com.ixdelin.unionint.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of api/login.php: error 0 with the member's details, or error 1 with error_report.
 */
public class LoginModel {
    /**
     * Boxed Integer: a missing error key gives null, so comparing it with == 0 or unboxing it into
     * an int throws NullPointerException.
     */
    @SerializedName("error")
    @Expose
    private Integer error;
    @SerializedName("error_report")
    @Expose
    private String errorReport;
    /**
     * Any detail key the answer leaves out, as in an error answer with only error_report, stays
     * null.
     */
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("user_name")
    @Expose
    private String userName;
    @SerializedName("category")
    @Expose
    private String category;
    @SerializedName("category_type")
    @Expose
    private String categoryType;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("company_name")
    @Expose
    private String companyName;
    /**
     * base_url arrives as text; nothing here checks that it is a well-formed URL.
     */
    @SerializedName("base_url")
    @Expose
    private String baseUrl;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("mobile")
    @Expose
    private String mobile;
    /**
     * account_type is kept apart from category and category_type; the three are independent
     * Strings.
     */
    @SerializedName("account_type")
    @Expose
    private String accountType;

    public Integer getError() {
        return error;
    }

    public String getErrorReport() {
        return errorReport;
    }

    public String getId() {
        return id;
    }

    public String getUserName() {
        return userName;
    }

    public String getCategory() {
        return category;
    }

    public String getCategoryType() {
        return categoryType;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public String getImage() {
        return image;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAccountType() {
        return accountType;
    }
}
