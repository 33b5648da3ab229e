/*
 * Gson target for the about-us answer: an error code, company name, logo, about text and a list of
 * product entries.
 */
package com.ixdelin.unionint.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AboutUsModel {

    /**
     * Boxed Integer, so a missing error key reads as null rather than 0.
     */
    @SerializedName("error")
    @Expose
    private Integer error;

    /**
     * Null, not empty, when the answer has no products key, so check it before iterating.
     */
    @SerializedName("products")
    @Expose
    private List<AboutUsProductListModel> products;

    @SerializedName("logo")
    @Expose
    private String logo;

    @SerializedName("company_name")
    @Expose
    private String companyName;

    @SerializedName("about_us")
    @Expose
    private String aboutUs;

    public Integer getError() {
        return error;
    }

    public List<AboutUsProductListModel> getProducts() {
        return products;
    }

    public String getLogo() {
        return logo;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getAboutUs() {
        return aboutUs;
    }
}
