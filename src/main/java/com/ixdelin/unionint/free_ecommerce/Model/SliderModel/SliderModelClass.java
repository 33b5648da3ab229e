/*
 * Wraps a slider-list response: Gson fills the status code and the list of SliderDetailsModelClass
 * entries from the status and sliders keys, and the getters hand these back unchanged, null when a
 * key is absent.
 */
package com.ixdelin.unionint.free_ecommerce.Model.SliderModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SliderModelClass {

    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("sliders")
    @Expose
    private List<SliderDetailsModelClass> sliders = null;

    public List<SliderDetailsModelClass> getSliders() {
        return sliders;
    }

    public void setSliders(List<SliderDetailsModelClass> sliders) {
        this.sliders = sliders;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

}
