package com.ixdelin.unionint.free_ecommerce.Model.BestSellModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BestSellModelClass {

    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("products")
    @Expose
    private List<BestSellDetailsModelClass> products;

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public List<BestSellDetailsModelClass> getProducts() {
        return products;
    }

    public void setProducts(List<BestSellDetailsModelClass> products) {
        this.products = products;
    }
}
