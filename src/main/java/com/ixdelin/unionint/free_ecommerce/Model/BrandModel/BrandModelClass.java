package com.ixdelin.unionint.free_ecommerce.Model.BrandModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BrandModelClass {

    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("brands")
    @Expose
    private List<BrandDetailsModel> brands;

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public List<BrandDetailsModel> getBrands() {
        return brands;
    }

    public void setBrands(List<BrandDetailsModel> brands) {
        this.brands = brands;
    }
}
