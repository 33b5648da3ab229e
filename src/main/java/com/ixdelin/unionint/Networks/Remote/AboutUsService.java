package com.ixdelin.unionint.Networks.Remote;

import com.ixdelin.unionint.Networks.Model.AboutUsModel;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/** The about-us service of AboutUsFragment (not part of APIService). */
public interface AboutUsService {
    @FormUrlEncoded
    @POST("api/about_us.php")
    Call<AboutUsModel> aboutUs(@Field("category") String category);
}
