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

@BodyType(bodyDateFormat = "yyyy-MM-dd'T'HH:mm:ss.SSSZ")
public interface RetrofitCall {

    /**
     * app配置信息
     *
     * @return
     */
    @POST("/index/get-app-info")
    Call<String> appSetting();

    /**
     * 获取APP信息
     *
     * @param title
     * @return
     */
    @POST("/index/get-app-info-by-title")
    @FormUrlEncoded
    Call<String> getAPPInfoByTitle(@Field("title") String title);

    /**
     * 更新 APP
     *
     * @return
     */
    @POST("/common/check-app-version-upgrade")
    Call<String> checkUpdate();

    /**
     * 获取 app用户id
     *
     * @param accessId
     * @return
     */
    @POST("/chat/get-app-uid")
    @FormUrlEncoded
    Call<String> getAppUserId(@Field("netease_access_id") String accessId);

    /**
     * 发送文本图片检测
     *
     * @param type
     * @param content
     * @return
     */
    @POST("/chat/check-msg")
    @FormUrlEncoded
    Call<String> postCheckTextPic(@Field("type") int type, @Field("content") String content);

    /**
     * 充值会员信息
     *
     * @return
     */
    @POST("/chat/recharge-info")
    Call<String> getRechargeInfo();

    /**
     * 购买猫猫币
     *
     * @param pay_type
     * @param environment
     * @param price
     * @return
     */
    @POST("/chat/miao-recharge-sub")
    @FormUrlEncoded
    Call<String> postRechargeCat(@Field("pay_type") int pay_type, @Field("environment") int environment, @Field("price") int price);

    /**
     * 聊天表情包
     *
     * @return
     */
    @POST("/chat/chat-icon")
    Call<String> getChatFaceList();

    /**
     * 聊天图片列表
     *
     * @return
     */
    @POST("/chat/image-library")
    Call<String> getChatImageList();

    /**
     * 使用会员图片
     *
     * @param vip_image_id
     * @return
     */
    @POST("/chat/use-vip-image")
    @FormUrlEncoded
    Call<String> postUseVipImage(@Field("vip_image_id") String vip_image_id);

    /**
     * 使用个人图片
     *
     * @param my_image_id
     * @return
     */
    @POST("/chat/use-my-image")
    @FormUrlEncoded
    Call<String> postUseMyImage(@Field("my_image_id") String my_image_id);

    /**
     * 获取话题
     *
     * @return
     */
    @POST("/chat/topic")
    Call<String> getChatTopic();

    /**
     * 赠送礼物
     *
     * @param type
     * @param amount
     * @param reward_uid
     * @param pay_type
     * @return
     */
    @POST("/chat/reward")
    @FormUrlEncoded
    Call<String> postSendGift(@Field("type") int type, @Field("amount") int amount, @Field("reward_uid") String reward_uid, @Field("pay_type") int pay_type);

    /**
     * 获取用户Uid
     *
     * @param uid
     * @return
     */
    @FormUrlEncoded
    @POST("/chat/check-netease-access-id")
    Call<String> getChatId(@Field("uid") String uid);

    /**
     * 举报列表
     *
     * @return
     */
    @POST("/user/news-report-option")
    Call<String> getTipOffList();

    /**
     * 发送短信验证码
     *
     * @param mobile
     * @return
     */
    @POST("/common/send-sms")
    @FormUrlEncoded
    Call<String> postSendSms(@Field("mobile") String mobile);

    /**
     * 检测短信验证码
     *
     * @param mobile
     * @param vcode
     * @return
     */
    @POST("/user/check-mobile")
    @FormUrlEncoded
    Call<String> postCheckPhone(@Field("mobile") String mobile, @Field("code") String vcode);

    /**
     * 修改手机号码
     *
     * @param old_mobile
     * @param mobile
     * @param code
     * @return
     */
    @POST("/user/update-mobile-new")
    @FormUrlEncoded
    Call<String> postChangePhone(@Field("old_mobile") String old_mobile, @Field("new_mobile") String mobile, @Field("code") String code);

    /**
     * 提交投诉
     *
     * @param works_uid
     * @param works_id
     * @param content
     * @return
     */
    @POST("/user/complain-sub")
    @FormUrlEncoded
    Call<String> postComplainUp(@Field("works_uid") String works_uid, @Field("works_id") String works_id, @Field("content") String content);

    /**
     * 投诉检测
     *
     * @param works_uid
     * @return
     */
    @POST("/user/complain")
    @FormUrlEncoded
    Call<String> userComplainOp(@Field("works_uid") String works_uid);

    /**
     * 土味情话
     */
    @POST("/user/motto-list")
    Call<String> getUserMotto();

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
     * 获取七牛token
     *
     * @param type
     * @return
     */
    @POST("/user/get-qiniu-upload-token")
    @FormUrlEncoded
    Call<String> getQiNiuToken(@Field("path") String type);

    /**
     * 用户信息
     *
     * @return
     */
    @POST("/user/user-info")
    Call<String> getUserInfo();

    /**
     * 绑定手机号码
     *
     * @param mobile
     * @param code
     * @return
     */
    @POST("/user/bind-mobile")
    @FormUrlEncoded
    Call<String> postBindPhone(@Field("mobile") String mobile, @Field("code") String code);

    /**
     * 修改用户信息
     *
     * @return
     */
    @POST("/user/basic-info-save")
    @FormUrlEncoded
    Call<String> postSaveUserInfo(@Field("type") int type, @Field("val") String val);

    /**
     * 签到
     */
    @POST("/user/user-signin")
    Call<String> postUserSign();

    /**
     * 成就
     *
     * @return
     */
    @POST("/user/my-achievement")
    Call<String> getAchievement();

    /**
     * 使用成就
     *
     * @param achievement
     * @return
     */
    @POST("/user/use-achievement")
    @FormUrlEncoded
    Call<String> getUseAchievement(@Field("type") int achievement);

    /**
     * 我的成就
     *
     * @param achievement
     * @return
     */
    @POST("/user/get-achievement")
    @FormUrlEncoded
    Call<String> getMyAchievement(@Field("type") int achievement);

    /**
     * 我的称号
     *
     * @return
     */
    @POST("/user/my-title")
    Call<String> getMyTitle();

    /**
     * 提交位置信息
     *
     * @param lng
     * @param lat
     * @return
     */
    @POST("/user/location-set")
    @FormUrlEncoded
    Call<String> postLocation(@Field("lng") String lng, @Field("lat") String lat);

    /**
     * 等级奖励列表
     *
     * @return
     */
    @POST("/growth/get-grade-gift")
    Call<String> getLevelReward();

    /**
     * 获取惊喜礼包列表
     *
     * @return
     */
    @POST("/gift/bag-gift-list")
    Call<String> getGiftBagList();

    /**
     * 获取VIP礼物
     *
     * @return
     */
    @POST("/gift/get-vip-gift")
    Call<String> getVipGift();

    /**
     * 获取礼物列表
     *
     * @return
     */
    @POST("/gift/gift-type-list")
    Call<String> getGiftList();

    /**
     * 礼物赠送
     *
     * @param gift_type_id
     * @param pay_type
     * @param amount
     * @param reward_uid
     * @param news_id
     * @return
     */
    @POST("/gift/reward")
    @FormUrlEncoded
    Call<String> postGiftReward(@Field("gift_type_id") String gift_type_id,
                                @Field("pay_type") int pay_type,
                                @Field("amount") int amount,
                                @Field("reward_uid") String reward_uid,
                                @Field("news_id") String news_id);

    /**
     * 任务列表
     *
     * @return
     */
    @POST("/growth/task")
    Call<String> getTaskList();

    /**
     * 充值列表
     *
     * @return
     */
    @POST("/user/recharge-info")
    Call<String> postRechargeInfo();

    /**
     * 充值订单提交
     *
     * @param level_id
     * @param pay_type
     * @param environment
     * @param from
     * @param works_id
     * @param api_code
     * @return
     */
    @POST("/user/recharge-sub")
    @FormUrlEncoded
    Call<String> userRechargeSub(@Field("level_id") int level_id, @Field("pay_type") int pay_type,
                                 @Field("environment") int environment, @Field("from") int from,
                                 @Field("works_id") int works_id, @Field("api_code") String api_code);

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
     * 充值记录
     *
     * @param page
     * @return
     */
    @POST("/user/recharge-record")
    @FormUrlEncoded
    Call<String> postRechargeRecord(@Field("page") int page);

    /**
     * 猫猫币记录
     *
     * @param page
     * @return
     */
    @POST("/user/miao-record")
    @FormUrlEncoded
    Call<String> getCatRecord(@Field("page") int page);

    /**
     * 会员
     *
     * @return
     */
    @POST("/user/member-info")
    Call<String> getRechargeMemberInfo();

    /**
     * 修改属性
     *
     * @param news_id
     * @param public_type
     * @return
     */
    @POST("/user/set-news-permission")
    @FormUrlEncoded
    Call<String> postChangePermission(@Field("news_id") String news_id, @Field("public_type") int public_type);

    /**
     * 点击评论点赞
     *
     * @param news_comment_id
     * @param to_uid
     * @return
     */
    @POST("/user/news-comment-love")
    @FormUrlEncoded
    Call<String> postCommentLove(@Field("news_comment_id") String news_comment_id, @Field("to_uid") String to_uid);

    /**
     * 动态点赞
     *
     * @param news_id
     * @param to_uid
     * @return
     */
    @POST("/user/news-love")
    @FormUrlEncoded
    Call<String> postDynamicLove(@Field("news_id") String news_id, @Field("to_uid") String to_uid);

    /**
     * 取消点赞
     *
     * @param type
     * @param obj_id
     * @return
     */
    @POST("/user/news-dislove")
    @FormUrlEncoded
    Call<String> postDisLove(@Field("type") int type, @Field("obj_id") String obj_id);

    /**
     * 动态收藏
     *
     * @param news_id
     * @return
     */
    @POST("/user/news-collection")
    @FormUrlEncoded
    Call<String> postDynamicCollect(@Field("news_id") String news_id);

    /**
     * 动态评论列表
     *
     * @param news_id
     * @param page
     * @return
     */
    @POST("/user/news-comment-list")
    @FormUrlEncoded
    Call<String> getCommentList(@Field("news_id") String news_id, @Field("page") int page);

    /**
     * 发表动态
     *
     * @param type
     * @param public_type
     * @param title
     * @param content
     * @return
     */
    @POST("/user/news-sub")
    @FormUrlEncoded
    Call<String> publish(@Field("type") int type, @Field("public_type") int public_type, @Field("title") String title, @Field("content") String content);

    /**
     * 删除动态
     *
     * @param news_id
     * @return
     */
    @POST("/user/news-del")
    @FormUrlEncoded
    Call<String> postDeleteDynamic(@Field("news_id") String news_id);

    /**
     * 评论
     *
     * @param news_id
     * @param comment_id
     * @param content
     * @param to_uid
     * @return
     */
    @POST("/user/news-comment")
    @FormUrlEncoded
    Call<String> postToComment(@Field("news_id") String news_id,
                               @Field("comment_id") String comment_id,
                               @Field("content") String content,
                               @Field("to_uid") String to_uid);

    /**
     * 个人动态信息
     *
     * @param page
     * @return
     */
    @POST("/user/news-list")
    @FormUrlEncoded
    Call<String> getDynamicList(@Field("page") int page);

    /**
     * 个人动态信息
     *
     * @param uid
     * @param page
     * @return
     */
    @POST("/user/user-center-news-list")
    @FormUrlEncoded
    Call<String> getUserDynamicList(@Field("uid") String uid, @Field("page") int page);

    /**
     * 动态详情
     *
     * @param news_id
     * @return
     */
    @POST("/user/news-detail")
    @FormUrlEncoded
    Call<String> getDynamicDetails(@Field("news_id") String news_id);

    /**
     * 举报动态
     *
     * @param news_id
     * @param reason
     * @return
     */
    @POST("/user/news-report")
    @FormUrlEncoded
    Call<String> postTipOff(@Field("news_id") String news_id, @Field("reason") String reason);

    /**
     * 举报用户
     *
     * @param to_uid
     * @param reason
     * @return
     */
    @POST("/user/user-report")
    @FormUrlEncoded
    Call<String> postUserTipOff(@Field("to_uid") String to_uid, @Field("reason") String reason);

    /**
     * 历史黑名单
     *
     * @param page
     * @return
     */
    @POST("/user/user-block-list")
    @FormUrlEncoded
    Call<String> getBlackList(@Field("page") int page);

    /**
     * 设置黑名单
     *
     * @param type
     * @param block_uid
     * @return
     */
    @POST("/user/user-block")
    @FormUrlEncoded
    Call<String> postUserBlack(@Field("type") int type, @Field("block_uid") String block_uid);

    /**
     * 关注列表
     *
     * @param page
     * @return
     */
    @POST("/user/match-user-list")
    @FormUrlEncoded
    Call<String> getFollowList(@Field("page") int page);

    /**
     * 匹配列表
     *
     * @param page
     * @return
     */
    @POST("/user/match-list")
    @FormUrlEncoded
    Call<String> getMatchList(@Field("page") int page);

    /**
     * 粉丝列表
     *
     * @param page
     * @return
     */
    @POST("/user/passive-match-user-list")
    @FormUrlEncoded
    Call<String> getFansList(@Field("page") int page);

    /**
     * 关注列表动态
     *
     * @param page
     * @return
     */
    @POST("/user/match-news-list")
    @FormUrlEncoded
    Call<String> getFollowDynamicList(@Field("page") int page);

    /**
     * 取消关注
     *
     * @param match_uid
     * @return
     */
    @POST("/user/match-del")
    @FormUrlEncoded
    Call<String> postDisFollow(@Field("match_uid") String match_uid);

    /**
     * 添加关注
     *
     * @param match_uid
     * @return
     */
    @POST("/user/match-set")
    @FormUrlEncoded
    Call<String> postFollowTo(@Field("match_uid") String match_uid);

    /**
     * 上传文件列表
     *
     * @return
     */
    @POST("/user/upload-list")
    @FormUrlEncoded
    Call<String> userUpload(@Field("page") int page, @Field("page_size") int page_size);

    /**
     * 我的资料
     *
     * @param uid
     * @return
     */
    @POST("/user/basic-info")
    @FormUrlEncoded
    Call<String> getUserProfile(@Field("uid") String uid);

    /**
     * 设置是否推荐
     *
     * @param works_id
     * @param is_recommend
     * @return
     */
    @POST("/user/works-recommend-handle")
    @FormUrlEncoded
    Call<String> postIsRecommend(@Field("works_id") int works_id, @Field("is_recommend") int is_recommend);

    /**
     * 统计
     *
     * @param type
     * @param works_id
     * @param is_preview
     * @param imgs
     * @return
     */
    @POST("/user/set-works-view")
    @FormUrlEncoded
    Call<String> postStatistics(@Field("type") int type, @Field("works_id") int works_id, @Field("is_preview") int is_preview, @Field("imgs") String imgs);

    /**
     * 提交友盟设备token
     *
     * @param device_token
     * @param system_type
     * @return
     */
    @POST("/user/set-umeng-device-token")
    @FormUrlEncoded
    Call<String> postUMToken(@Field("device_token") String device_token, @Field("system_type") String system_type);

    /**
     * 获取我的兴趣
     *
     * @return
     */
    @POST("/user/interest-list")
    Call<String> getUserInterest();

    /**
     * 视频信息
     *
     * @param work_id
     * @param page
     * @param page_size
     * @return
     */
    @POST("/works/video-info")
    @FormUrlEncoded
    Call<String> getWorkInfoList(@Field("works_id") int work_id, @Field("page") int page, @Field("is_young_model") int page_size);

    /**
     * 用户个人中心
     *
     * @return
     */
    @POST("/user/user-center-home-page")
    Call<String> getUserMine();

    /**
     * 可发送鲜花的数量
     *
     * @return
     */
    @POST("/user/flower-package")
    Call<String> getSendFlowerData();

    /**
     * 发送鲜花
     *
     * @param works_uid
     * @param works_id
     * @param num
     * @return
     */
    @POST("/user/flower-reward")
    @FormUrlEncoded
    Call<String> postSendFlower(@Field("works_uid") String works_uid, @Field("works_id") String works_id, @Field("num") int num);

    /**
     * 打赏消息
     *
     * @param page
     * @return
     */
    @POST("/user/gift-record")
    @FormUrlEncoded
    Call<String> getGiftRecord(@Field("page") int page);

    /**
     * 收到鲜花消息
     *
     * @param page
     * @return
     */
    @POST("/user/flower-record")
    @FormUrlEncoded
    Call<String> getFlowerRecord(@Field("page") int page);

    /**
     * 获取收藏消息
     *
     * @param page
     * @return
     */
    @POST("/user/message-news-collection-list")
    @FormUrlEncoded
    Call<String> getMsgCollectList(@Field("page") int page);

    /**
     * 获取类型列表
     *
     * @return
     */
    @POST("/user/message-type-list")
    Call<String> getMsgTypeList();

    /**
     * 获取评论消息
     *
     * @param type
     * @param page
     * @return
     */
    @POST("/user/message-news-comment-list")
    @FormUrlEncoded
    Call<String> getMsgCommentList(@Field("page") int page, @Field("type") int type);

    /**
     * 获取点赞消息
     *
     * @param type
     * @param page
     * @return
     */
    @POST("/user/message-news-love-list")
    @FormUrlEncoded
    Call<String> getMsgLoveList(@Field("page") int page, @Field("type") int type);

    /**
     * 系统通知
     *
     * @param page
     * @return
     */
    @POST("/user/message-notice-list")
    @FormUrlEncoded
    Call<String> getMsgNoticeList(@Field("page") int page);

    /**
     * 我消耗的礼物列表
     *
     * @param page
     * @param type
     * @return
     */
    @POST("/user/message-gift-list")
    @FormUrlEncoded
    Call<String> getMyGiftList(@Field("page") int page, @Field("type") int type);

    /**
     * 消息提示
     *
     * @return
     */
    @POST("/user/message-tip")
    Call<String> getMsgTip();

    /**
     * 推荐
     *
     * @return
     */
    @POST("/activity/recommend")
    Call<String> getRecommend();

    /**
     * 青少年模式
     *
     * @param page
     * @param page_size
     * @return
     */
    @POST("/activity/young-model")
    @FormUrlEncoded
    Call<String> getYoungList(@Field("page") int page, @Field("page_size") int page_size);

    /**
     * 获取猫猫圈标签列表
     *
     * @return
     */
    @POST("/works/labels")
    Call<String> getCircleLabel();

    /**
     * 获取猫猫圈列表
     *
     * @param type
     * @param page
     * @param page_size
     * @return
     */
    @POST("/works/qz-list")
    @FormUrlEncoded
    Call<String> getCircleArticle(@Field("label_id") String type, @Field("page") int page, @Field("page_size") int page_size);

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
     * 用户作品浏览量更新
     *
     * @param uid
     * @return
     */
    @POST("/works/set-user-works-looks")
    @FormUrlEncoded
    Call<String> userWorkLook(@Field("works_id") String uid);

    /**
     * 订单生成以及结果
     *
     * @param order_sn
     * @return
     */
    @POST("/payment/format-args")
    @FormUrlEncoded
    Call<String> userPayment(@Field("order_sn") String order_sn);


}
