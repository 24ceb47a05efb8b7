/*
 * Declares the Retrofit calls of the circle screens: a label list sent as a bare POST, and one
 * page of works for a label, whose three values go as form fields.
 */
package com.lorvolio.fatecat.api;

import mlnx.com.fangutils.http.annotation.BodyType;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

@BodyType(bodyDateFormat = "yyyy-MM-dd'T'HH:mm:ss.SSSZ")
public interface CircleRequest {

    /**
     * 圈子标签
     */
    @POST("/works/labels")
    Call<String> getCircleLabel();

    /**
     * 圈子作品列表
     */
    @POST("/works/qz-list")
    @FormUrlEncoded
    Call<String> getCircleArticle(@Field("label_id") String labelId, @Field("page") int page, @Field("page_size") int page_size);
}
