/*
 * Declares the works square endpoints for Retrofit: a paged works listing filtered by a search
 * word, posting and reading comments on one work, fetching the search words, and searching by a
 * word. Every method is a POST that returns an unexecuted Call<String>, and the form-encoded ones
 * send each argument under its quoted @Field name.
 */
package com.lorvolio.fatecat.api;

import mlnx.com.fangutils.http.annotation.BodyType;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The pattern uses SimpleDateFormat syntax: the quoted T separates date from time, SSS gives
 * milliseconds and Z gives a numeric zone offset such as +0800.
 */
@BodyType(bodyDateFormat = "yyyy-MM-dd'T'HH:mm:ss.SSSZ")
public interface SquareRequest {


    /**
     * 广场接口
     *
     * @param page
     * @param page_size
     * @param word
     * @return
     */
    @POST("/works/index")
    @FormUrlEncoded
    Call<String> getSquareArticle(@Field("page") int page, @Field("page_size") int page_size, @Field("word") String word);

    /**
     * 提交作品评论
     *
     * @param works_id
     * @param config_id
     * @return
     */
    @POST("/works/set-user-works-comments")
    @FormUrlEncoded
    Call<String> subComment(@Field("works_id") String works_id, @Field("config_id") String config_id);

    /**
     * 作品评论
     *
     * @param works_id
     * @return
     */
    @POST("/works/comments-chat")
    @FormUrlEncoded
    Call<String> getComments(@Field("works_id") String works_id);

    /**
     * 获取搜索标签
     *
     * @return
     */
    @POST("/works/search-words")
    Call<String> getSearchKey();

    /**
     * 根据关键词搜索
     *
     * @param key
     * @return
     */
    @POST("/works/search-title")
    @FormUrlEncoded
    Call<String> getSearchKeyTime(@Field("word") String key);

}
