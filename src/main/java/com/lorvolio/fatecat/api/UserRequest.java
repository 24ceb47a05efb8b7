/*
 * Declares the client side of the sign-in, profile, works, download, recharge, refund and payment
 * endpoints for Retrofit, which turns each method into one POST request to the quoted path. A
 * method returns an unexecuted Call<String>, so no request goes out until the caller executes or
 * enqueues it, and the response body comes back as a String for the caller to interpret.
 * Form-encoded methods send every @Field argument under its quoted name, so renaming a Java
 * parameter changes nothing on the wire. uploadFiles instead sends multipart parts plus a type
 * header.
 */
package com.lorvolio.fatecat.api;

import java.util.List;

import mlnx.com.fangutils.http.annotation.BodyType;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * Carries the same date pattern as SquareRequest, so a date formatted through BodyType looks the
 * same whichever of these interfaces sends it.
 */
@BodyType(bodyDateFormat = "yyyy-MM-dd'T'HH:mm:ss.SSSZ")
public interface UserRequest {

    /**
     * 首页配置
     */
    @POST("/index/get-app-info")
    Call<String> appSetting();

    /**
     * 获取验证码
     *
     * @return
     */
    @POST("/common/send-sms")
    @FormUrlEncoded
    Call<String> getVerify(@Field("mobile") String mobile);

    /**
     * 登录
     *
     * @param mobile
     * @param vCode
     * @return
     */
    @POST("/site/sign-in")
    @FormUrlEncoded
    Call<String> userLogin(@Field("mobile") String mobile, @Field("code") String vCode);

    /**
     * 上传文件
     *
     * @param zone
     * @param files
     * @return
     */
    @POST("/common/upload-file")
    @Multipart
    Call<String> uploadFiles(@Header("type") String zone, @Part List<MultipartBody.Part> files);

    /**
     * 用户信息
     *
     * @return
     */
    @POST("/user/user-info")
    Call<String> userInfo();

    /**
     * 我的作品上传
     *
     * @return
     */
    @POST("/user/works-upload-start")
    Call<String> userUploadIndex();

    /**
     * 首次启动信息加载
     */
    @POST("/user/first-start")
    Call<String> userFirstStart();

    /**
     * 提交上传的作品
     *
     * @return
     */
    @POST("/user/works-upload")
    @FormUrlEncoded
    Call<String> userUploadWork(@Field("title") String title,
                                @Field("type") int type,
                                @Field("cover_img") String cover_img,
                                @Field("content") String content,
                                @Field("is_up") int isUp);

    /**
     * 首页
     *
     * @return
     */
    @POST("/site/index")
    Call<String> userIndex();

    /**
     * 绑定手机号
     *
     * @return
     */
    @POST("/user/bind-mobile")
    @FormUrlEncoded
    Call<String> userBindPhone(@Field("mobile") String mobile, @Field("code") String code);

    /**
     * Only the string in head_img reaches the server, and no image bytes are sent. By contrast,
     * uploadFiles above posts multipart file parts.
     */
    @POST("/user/update-headimg")
    @FormUrlEncoded
    Call<String> updatePic(@Field("head_img") String url);

    /**
     * The new nickname goes out as the single form field nick_name. An empty string is still sent
     * as a present but empty field, while a null argument makes Retrofit leave the field out.
     */
    @POST("/user/update-nickname")
    @FormUrlEncoded
    Call<String> updateName(@Field("nick_name") String name);

    @POST("/user/flower-package")
    Call<String> getSendFlowerData();

    /**
     * Sends the owner id of the work, the work id and a flower count num. num is an int with no
     * range check here, so zero or negative values go to the server unchanged.
     */
    @POST("/user/flower-reward")
    @FormUrlEncoded
    Call<String> postSendFlower(@Field("works_uid") String works_uid, @Field("works_id") String works_id, @Field("num") int num);

    /**
     * Sign-out sends no fields at all, and this declaration names no token or user id.
     */
    @POST("/user/sign-out")
    Call<String> logout();

    /**
     * 删除上传的作品
     *
     * @param uid
     * @return
     */
    @POST("/user/del-works")
    @FormUrlEncoded
    Call<String> userDel(@Field("ids") String uid);

    /**
     * 作品信息获取
     *
     * @param uid
     * @return
     */
    @POST("/works/works-info")
    @FormUrlEncoded
    Call<String> userWorkInfo(@Field("works_id") String uid);

    /**
     * 用户作品中心
     *
     * @param uid
     * @return
     */
    @POST("/works/user-works-center")
    @FormUrlEncoded
    Call<String> userWorKCenter(@Field("works_uid") String uid, @Field("page") int page, @Field("page_size") int page_size);

    /**
     * 用户作品浏览量更新
     *
     * @param uid
     * @return
     */
    @POST("/works/set-user-works-looks")
    @FormUrlEncoded
    Call<String> userWorkLook(@Field("works_id") String uid);

    /**
     * 作品下载
     *
     * @param works_id
     * @return
     */
    @POST("/user/download-works")
    @FormUrlEncoded
    Call<String> userWorkDownload(@Field("works_id") String works_id);

    /**
     * 下载记录
     *
     * @return
     */
    @POST("/user/download-list")
    @FormUrlEncoded
    Call<String> userDownloadList(@Field("page") int page, @Field("page_size") int page_size);

    /**
     * 上传文件列表
     *
     * @return
     */
    @POST("/user/upload-list")
    @FormUrlEncoded
    Call<String> userUpload(@Field("page") int page, @Field("page_size") int page_size);

    /**
     * 下载删除
     *
     * @return
     */
    @POST("/user/download-del")
    @FormUrlEncoded
    Call<String> userDownloadDel(@Field("id") int id);

    @POST("/user/recharge")
    Call<String> userRecharge();

    /**
     * 充值订单提交
     *
     * @param level_id
     * @param pay_type
     * @param environment
     * @param form
     * @return
     */
    @POST("/user/recharge-sub")
    @FormUrlEncoded
    Call<String> userRechargeSub(@Field("level_id") int level_id,
                                 @Field("pay_type") int pay_type,
                                 @Field("environment") int environment,
                                 @Field("from") int form,
                                 @Field("works_id") int works_id, @Field("api_code") String api_code);

    /**
     * 充值列表
     *
     * @return
     */
    @POST("/user/recharge-list")
    @FormUrlEncoded
    Call<String> userRechargeList(@Field("page") int page, @Field("page_size") int page_size);

    /**
     * 退款申请
     *
     * @param real_name
     * @param mobile
     * @param account
     * @param amount
     * @param reason
     * @return
     */
    @POST("/user/refund")
    @FormUrlEncoded
    Call<String> userRefund(@Field("real_name") String real_name,
                            @Field("mobile") String mobile,
                            @Field("account") String account,
                            @Field("amount") String amount,
                            @Field("reason") String reason);

    /**
     * 退款列表
     *
     * @return
     */
    @POST("/user/refund-list")
    @FormUrlEncoded
    Call<String> userRefundList(@Field("page") int page, @Field("page_size") int page_size);

    /**
     * 修改手机号码
     *
     * @param old_mobile
     * @param new_mobile
     * @param code
     * @return
     */
    @POST("/user/update-mobile")
    @FormUrlEncoded
    Call<String> userChangePhone(@Field("old_mobile") String old_mobile,
                                 @Field("new_mobile") String new_mobile,
                                 @Field("code") String code);

    /**
     * 充值option
     *
     * @return
     */
    @POST("/payment/format-args")
    @FormUrlEncoded
    Call<String> userPayment(@Field("order_sn") String order_sn);

    /**
     * 支付宝异常结果提交
     *
     * @param result
     * @param order_sn
     * @return
     */
    @POST("/payment/alipay-exception-result")
    @FormUrlEncoded
    Call<String> userAliPayError(@Field("result") String result, @Field("order_sn") String order_sn);

    /**
     * Looks up app information for one title, sent as the title field. appSetting, by contrast,
     * posts to get-app-info with no fields.
     */
    @POST("/index/get-app-info-by-title")
    @FormUrlEncoded
    Call<String> getAPPInfoByTitle(@Field("title") String title);

    /**
     * 作者投诉接口
     *
     * @return
     */
    @POST("/user/complain-sub")
    @FormUrlEncoded
    Call<String> userComplain(@Field("works_uid") String works_uid, @Field("works_id") String works_id, @Field("content") String content);

    /**
     * 作者投诉接口
     *
     * @return
     */
    @POST("/user/complain")
    @FormUrlEncoded
    Call<String> userComplainOp(@Field("works_uid") String works_uid);
}
