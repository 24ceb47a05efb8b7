/*
 * Declares the Retrofit calls of the flower pages: ranking, market, exchange and record. Each
 * returns Call<String>, so the caller gets the raw reply text and parses it itself.
 */
package com.lorvolio.fatecat.api;

import mlnx.com.fangutils.http.annotation.BodyType;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * FormUrlEncoded sits only on the methods with Field parameters, because Retrofit rejects Field
 * without it.
 */
@BodyType(bodyDateFormat = "yyyy-MM-dd'T'HH:mm:ss.SSSZ")
public interface FlowerTopRequest {

    /**
     * 鲜花排行榜
     */
    @POST("/user/flower-top")
    Call<String> getFlowerTopList();

    /**
     * 鲜花商城
     */
    @POST("/user/flower-market")
    Call<String> getFlowerMarket();

    /**
     * 鲜花兑换
     *
     * @param productId 商品id
     * @param ids       用来兑换的鲜花
     */
    @POST("/user/flower-exchange")
    @FormUrlEncoded
    Call<String> postMarketExchange(@Field("product_id") String productId, @Field("ids") String ids);

    /**
     * 鲜花记录
     */
    @POST("/user/flower-record")
    @FormUrlEncoded
    Call<String> getFlowerRecord(@Field("page") int page, @Field("page_size") int page_size);
}
