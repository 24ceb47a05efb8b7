/*
 * Wraps each server endpoint in a method that builds the matching call from the RetrofitCall
 * interface obtained through RequestConfig.retrofitCall.conver. It passes that call to one shared
 * HttpRequest, together with the caller's integer what code and a string tag. It then records the
 * code under the tag in mHttpTag. Every public method follows this same pattern, so the class
 * holds no per-request state beyond the tag map. Callers choose the what value themselves, so
 * requests can be told apart by code as well as by tag.
 */
package com.lorvolio.fatecat.api;

import android.content.Context;
import android.os.Handler;

import com.lorvolio.fatecat.config.RequestConfig;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

public class Api {

    /**
     * Single HttpRequest built once in the constructor. Every endpoint method sends its call
     * through this instance, so all of them share the Handler and Context it was given.
     */
    private HttpRequest mHttpRequest;
    /**
     * Maps each request tag to the what code of the most recent call with that tag. Keys are the
     * same literal strings passed to postData. A repeated call overwrites the earlier code, so
     * only the latest one per tag is kept; e.g. getDynamicList(5, 1) then getDynamicList(6, 2)
     * leaves "getDynamicList" mapped to 6.
     */
    private Map<String, Integer> mHttpTag;
    /**
     * Same Handler instance that the constructor passes to HttpRequest.
     */
    private Handler mHandler;
    private Context context;

    /**
     * Creates the HttpRequest and an empty tag map before returning, so any endpoint method may be
     * called as soon as construction finishes; the handler and context arguments are handed to
     * HttpRequest.
     */
    public Api(Handler handler, Context context) {
        mHttpRequest = new HttpRequest(handler, context);
        mHttpTag = new HashMap<>();
        mHandler = handler;
    }

    /**
     * The tag and what code go to postData before the map is updated. If building the call or
     * postData throws, mHttpTag keeps its previous entry for this tag. The same order of steps
     * holds in every method below.
     */
    public void getUserInfo(int what) {
        mHttpRequest.postData(RequestConfig.retrofitCall.conver(RetrofitCall.class).getUserInfo(), what, "getUserInfo");
        mHttpTag.put("getUserInfo", what);
    }

    public void getRecommend(int what) {
        mHttpRequest.postData(RequestConfig.retrofitCall.conver(RetrofitCall.class).getRecommend(), what, "getRecommend");
        mHttpTag.put("getRecommend", what);
    }

    /**
     * page and pageSize are passed to getYoungList as given, with no range check here, so zero or
     * negative values are forwarded unchanged.
     */
    public void getYoungList(int what, int page, int pageSize) {
        mHttpRequest.postData(RequestConfig.retrofitCall.conver(RetrofitCall.class).getYoungList(page, pageSize), what, "getYoungList");
        mHttpTag.put("getYoungList", what);
    }

    public void getAchievement(int what) {
        mHttpRequest.postData(RequestConfig.retrofitCall.conver(RetrofitCall.class).getAchievement(), what, "getAchievement");
        mHttpTag.put("getAchievement", what);
    }

    public void getMyTitle(int what) {
        mHttpRequest.postData(RequestConfig.retrofitCall.conver(RetrofitCall.class).getMyTitle(), what, "getMyTitle");
        mHttpTag.put("getMyTitle", what);
    }

    /**
     * The page size is fixed here. The call always gets 10 as its second argument and an empty
     * string as its third, so callers choose only the page; e.g. getSquareArticle(3, 2) builds
     * getSquareArticle(2, 10, "").
     */
    public void getSquareArticle(int what, int page) {
        mHttpRequest.postData(RequestConfig.retrofitCall.conver(RetrofitCall.class).getSquareArticle(page, 10, ""), what, "getSquareArticle");
        mHttpTag.put("getSquareArticle", what);
    }

    /**
     * As with the square list, the page size is fixed at 10 and circle is forwarded first; e.g.
     * getCircleArticle(4, "a", 1) builds getCircleArticle("a", 1, 10).
     */
    public void getCircleArticle(int what, String circle, int page) {
        mHttpRequest.postData(RequestConfig.retrofitCall.conver(RetrofitCall.class).getCircleArticle(circle, page, 10), what, "getCircleArticle");
        mHttpTag.put("getCircleArticle", what);
    }

    public void getUseAchievement(int what, int achievementId) {
        mHttpRequest.postData(RequestConfig.retrofitCall.conver(RetrofitCall.class).getUseAchievement(achievementId), what, "getUseAchievement");
        mHttpTag.put("getUseAchievement", what);
    }

    public void getMyAchievement(int what, int achievementId) {
        mHttpRequest.postData(RequestConfig.retrofitCall.conver(RetrofitCall.class).getMyAchievement(achievementId), what, "getMyAchievement");
        mHttpTag.put("getMyAchievement", what);
    }

    /**
     * workId arrives as a String but the call needs an int, so Integer.parseInt converts it before
     * the call is built. "42" becomes 42. Null, an empty string, "4a" or an out-of-range value
     * such as "3000000000" all throw NumberFormatException, and then postData is not reached and
     * no tag is recorded.
     */
    public void getWorkInfoList(int what, String workId, int userType, int agent) {
        mHttpRequest.postData(RequestConfig.retrofitCall.conver(RetrofitCall.class).getWorkInfoList(Integer.parseInt(workId), userType, agent), what, "getWorkInfoList");
        mHttpTag.put("getWorkInfoList", what);
    }

    /**
     * Both statistics methods use the same postStatistics call and differ in its first argument: 2
     * here and 1 in the image variant. Their distinct tags let anything keyed on the tag tell them
     * apart. This path has no image list, so an empty string fills that argument, and workId is
     * parsed as in getWorkInfoList.
     */
    public void postStatisticsVideo(int what, String workId, int seconds) {
        mHttpRequest.postData(RequestConfig.retrofitCall.conver(RetrofitCall.class).postStatistics(2, Integer.parseInt(workId), seconds, ""), what, "postStatisticsVideo");
        mHttpTag.put("postStatisticsVideo", what);
    }

    /**
     * images is forwarded unchanged as the last argument, and seconds is passed through without
     * any check.
     */
    public void postStatisticsImage(int what, String workId, int seconds, String images) {
        mHttpRequest.postData(RequestConfig.retrofitCall.conver(RetrofitCall.class).postStatistics(1, Integer.parseInt(workId), seconds, images), what, "postStatisticsImage");
        mHttpTag.put("postStatisticsImage", what);
    }

    /**
     * workId is parsed to an int in the same way as in the methods above, so a non-numeric id
     * throws here before the call is built.
     */
    public void postIsRecommend(int what, String workId, int isRecommend) {
        mHttpRequest.postData(RequestConfig.retrofitCall.conver(RetrofitCall.class).postIsRecommend(Integer.parseInt(workId), isRecommend), what, "postIsRecommend");
        mHttpTag.put("postIsRecommend", what);
    }

    public void getSendFlowerData(int what) {
        mHttpRequest.postData(RequestConfig.retrofitCall.conver(RetrofitCall.class).getSendFlowerData(), what, "getSendFlowerData");
        mHttpTag.put("getSendFlowerData", what);
    }

    /**
     * Unlike the statistics methods, this one forwards workId as a String without parsing, so a
     * non-numeric id is not rejected at this point.
     */
    public void postSendFlower(int what, String toUserId, String workId, int flowerId) {
        mHttpRequest.postData(RequestConfig.retrofitCall.conver(RetrofitCall.class).postSendFlower(toUserId, workId, flowerId), what, "postSendFlower");
        mHttpTag.put("postSendFlower", what);
    }

    /**
     * The tag follows this method's name while the call used is userWorkLook, so the tag and the
     * RetrofitCall method name differ; code keyed on the tag must use "postWorkLook".
     */
    public void postWorkLook(int what, String workId) {
        mHttpRequest.postData(RequestConfig.retrofitCall.conver(RetrofitCall.class).userWorkLook(workId), what, "postWorkLook");
        mHttpTag.put("postWorkLook", what);
    }

    public void userComplainOp(int what, String workId) {
        mHttpRequest.postData(RequestConfig.retrofitCall.conver(RetrofitCall.class).userComplainOp(workId), what, "userComplainOp");
        mHttpTag.put("userComplainOp", what);
    }

    public void postComplainUp(int what, String id, String category, String remark) {
        mHttpRequest.postData(RequestConfig.retrofitCall.conver(RetrofitCall.class).postComplainUp(id, category, remark), what, "postComplainUp");
        mHttpTag.put("postComplainUp", what);
    }

    public void postRechargeInfo(int what) {
        mHttpRequest.postData(RequestConfig.retrofitCall.conver(RetrofitCall.class).postRechargeInfo(), what, "postRechargeInfo");
        mHttpTag.put("postRechargeInfo", what);
    }

    /**
     * All six parameters are forwarded in the order the method takes them, and only what is kept
     * back for postData. Swapping two int arguments at a call site still compiles but changes the
     * request.
     */
    public void userRechargeSub(int what, int meal, int platform, int type, int source, int userType, String sourceId) {
        mHttpRequest.postData(RequestConfig.retrofitCall.conver(RetrofitCall.class).userRechargeSub(meal, platform, type, source, userType, sourceId), what, "userRechargeSub");
        mHttpTag.put("userRechargeSub", what);
    }

    public void userPayment(int what, String payId) {
        mHttpRequest.postData(RequestConfig.retrofitCall.conver(RetrofitCall.class).userPayment(payId), what, "userPayment");
        mHttpTag.put("userPayment", what);
    }

    /**
     * Takes no request arguments. As with the other parameterless getters, only the what code
     * varies between calls.
     */
    public void checkUpdate(int what) {
        mHttpRequest.postData(RequestConfig.retrofitCall.conver(RetrofitCall.class).checkUpdate(), what, "checkUpdate");
        mHttpTag.put("checkUpdate", what);
    }

    public void appSetting(int what) {
        mHttpRequest.postData(RequestConfig.retrofitCall.conver(RetrofitCall.class).appSetting(), what, "appSetting");
        mHttpTag.put("appSetting", what);
    }

    public void getAPPInfoByTitle(int what, String title) {
        mHttpRequest.postData(RequestConfig.retrofitCall.conver(RetrofitCall.class).getAPPInfoByTitle(title), what, "getAPPInfoByTitle");
        mHttpTag.put("getAPPInfoByTitle", what);
    }

    /**
     * Forwards to the interface's publish call while recording the tag "postPublish"; rich and
     * tiaoxiao are passed through untouched.
     */
    public void postPublish(int what, int cate, int status, String rich, String tiaoxiao) {
        mHttpRequest.postData(RequestConfig.retrofitCall.conver(RetrofitCall.class).publish(cate, status, rich, tiaoxiao), what, "postPublish");
        mHttpTag.put("postPublish", what);
    }

    /**
     * The caller builds the multipart parts, and the list is handed to uploadFiles together with
     * name. An empty list is forwarded as it is.
     */
    public void uploadFiles(int what, String name, List<MultipartBody.Part> part) {
        mHttpRequest.postData(RequestConfig.retrofitCall.conver(RetrofitCall.class).uploadFiles(name, part), what, "uploadFiles");
        mHttpTag.put("uploadFiles", what);
    }

    public void getUserProfile(int what, String userId) {
        mHttpRequest.postData(RequestConfig.retrofitCall.conver(RetrofitCall.class).getUserProfile(userId), what, "getUserProfile");
        mHttpTag.put("getUserProfile", what);
    }

    public void getUserInterest(int what) {
        mHttpRequest.postData(RequestConfig.retrofitCall.conver(RetrofitCall.class).getUserInterest(), what, "getUserInterest");
        mHttpTag.put("getUserInterest", what);
    }

    public void getUserMotto(int what) {
        mHttpRequest.postData(RequestConfig.retrofitCall.conver(RetrofitCall.class).getUserMotto(), what, "getUserMotto");
        mHttpTag.put("getUserMotto", what);
    }

    /**
     * isVirgin is an int, not a boolean, and is passed as given together with the interest string.
     */
    public void postSaveUserInfo(int what, int isVirgin, String interest) {
        mHttpRequest.postData(RequestConfig.retrofitCall.conver(RetrofitCall.class).postSaveUserInfo(isVirgin, interest), what, "postSaveUserInfo");
        mHttpTag.put("postSaveUserInfo", what);
    }

    /**
     * The coordinates are kept as strings, so no numeric conversion or range check happens before
     * they reach postLocation.
     */
    public void postLocation(int what, String longitude, String latitude) {
        mHttpRequest.postData(RequestConfig.retrofitCall.conver(RetrofitCall.class).postLocation(longitude, latitude), what, "postLocation");
        mHttpTag.put("postLocation", what);
    }

    public void getMatchList(int what, int pageSize) {
        mHttpRequest.postData(RequestConfig.retrofitCall.conver(RetrofitCall.class).getMatchList(pageSize), what, "getMatchList");
        mHttpTag.put("getMatchList", what);
    }

    public void postFollowTo(int what, String to) {
        mHttpRequest.postData(RequestConfig.retrofitCall.conver(RetrofitCall.class).postFollowTo(to), what, "postFollowTo");
        mHttpTag.put("postFollowTo", what);
    }

    public void getDynamicList(int what, int page) {
        mHttpRequest.postData(RequestConfig.retrofitCall.conver(RetrofitCall.class).getDynamicList(page), what, "getDynamicList");
        mHttpTag.put("getDynamicList", what);
    }

    public void postDynamicLove(int what, String dynamicId, String userId) {
        mHttpRequest.postData(RequestConfig.retrofitCall.conver(RetrofitCall.class).postDynamicLove(dynamicId, userId), what, "postDynamicLove");
        mHttpTag.put("postDynamicLove", what);
    }

    public void postCommentLove(int what, String commentId, String userId) {
        mHttpRequest.postData(RequestConfig.retrofitCall.conver(RetrofitCall.class).postCommentLove(commentId, userId), what, "postCommentLove");
        mHttpTag.put("postCommentLove", what);
    }

    /**
     * disId is an int here, while postDynamicLove and postCommentLove take String ids, so callers
     * must supply the matching type for each.
     */
    public void postDisLove(int what, int disId, String userId) {
        mHttpRequest.postData(RequestConfig.retrofitCall.conver(RetrofitCall.class).postDisLove(disId, userId), what, "postDisLove");
        mHttpTag.put("postDisLove", what);
    }

    public void postTipOff(int what, String content, String id) {
        mHttpRequest.postData(RequestConfig.retrofitCall.conver(RetrofitCall.class).postTipOff(content, id), what, "postTipOff");
        mHttpTag.put("postTipOff", what);
    }

    public void postUserTipOff(int what, String content, String id) {
        mHttpRequest.postData(RequestConfig.retrofitCall.conver(RetrofitCall.class).postUserTipOff(content, id), what, "postUserTipOff");
        mHttpTag.put("postUserTipOff", what);
    }

    public void getTipOffList(int what) {
        mHttpRequest.postData(RequestConfig.retrofitCall.conver(RetrofitCall.class).getTipOffList(), what, "getTipOffList");
        mHttpTag.put("getTipOffList", what);
    }

    public void getDynamicDetails(int what, String dynamicId) {
        mHttpRequest.postData(RequestConfig.retrofitCall.conver(RetrofitCall.class).getDynamicDetails(dynamicId), what, "getDynamicDetails");
        mHttpTag.put("getDynamicDetails", what);
    }

    /**
     * dynamicId and page go through in that order. There is no default page, so the caller tracks
     * which page to load next.
     */
    public void getCommentList(int what, String dynamicId, int page) {
        mHttpRequest.postData(RequestConfig.retrofitCall.conver(RetrofitCall.class).getCommentList(dynamicId, page), what, "getCommentList");
        mHttpTag.put("getCommentList", what);
    }

    public void postToComment(int what, String dynamicId, String commentId, String isReply, String reUserId) {
        mHttpRequest.postData(RequestConfig.retrofitCall.conver(RetrofitCall.class).postToComment(dynamicId, commentId, isReply, reUserId), what, "postToComment");
        mHttpTag.put("postToComment", what);
    }

    public void getMsgTip(int what) {
        mHttpRequest.postData(RequestConfig.retrofitCall.conver(RetrofitCall.class).getMsgTip(), what, "getMsgTip");
        mHttpTag.put("getMsgTip", what);
    }

    public void getMsgTypeList(int what) {
        mHttpRequest.postData(RequestConfig.retrofitCall.conver(RetrofitCall.class).getMsgTypeList(), what, "getMsgTypeList");
        mHttpTag.put("getMsgTypeList", what);
    }

    public void getMsgCollectList(int what, int page) {
        mHttpRequest.postData(RequestConfig.retrofitCall.conver(RetrofitCall.class).getMsgCollectList(page), what, "getMsgCollectList");
        mHttpTag.put("getMsgCollectList", what);
    }

    public void getMsgNoticeList(int what, int page) {
        mHttpRequest.postData(RequestConfig.retrofitCall.conver(RetrofitCall.class).getMsgNoticeList(page), what, "getMsgNoticeList");
        mHttpTag.put("getMsgNoticeList", what);
    }

    public void postDynamicCollect(int what, String dynamicId) {
        mHttpRequest.postData(RequestConfig.retrofitCall.conver(RetrofitCall.class).postDynamicCollect(dynamicId), what, "postDynamicCollect");
        mHttpTag.put("postDynamicCollect", what);
    }

    /**
     * page and type are forwarded in that order, and type is passed without interpretation. The
     * two methods that follow use the same argument pattern.
     */
    public void getMsgLoveList(int what, int page, int type) {
        mHttpRequest.postData(RequestConfig.retrofitCall.conver(RetrofitCall.class).getMsgLoveList(page, type), what, "getMsgLoveList");
        mHttpTag.put("getMsgLoveList", what);
    }

    public void getMyGiftList(int what, int page, int type) {
        mHttpRequest.postData(RequestConfig.retrofitCall.conver(RetrofitCall.class).getMyGiftList(page, type), what, "getMyGiftList");
        mHttpTag.put("getMyGiftList", what);
    }

    public void getMsgCommentList(int what, int page, int type) {
        mHttpRequest.postData(RequestConfig.retrofitCall.conver(RetrofitCall.class).getMsgCommentList(page, type), what, "getMsgCommentList");
        mHttpTag.put("getMsgCommentList", what);
    }

    public void getChatId(int what, String userId) {
        mHttpRequest.postData(RequestConfig.retrofitCall.conver(RetrofitCall.class).getChatId(userId), what, "getChatId");
        mHttpTag.put("getChatId", what);
    }

    public void getAppUserId(int what, String userId) {
        mHttpRequest.postData(RequestConfig.retrofitCall.conver(RetrofitCall.class).getAppUserId(userId), what, "getAppUserId");
        mHttpTag.put("getAppUserId", what);
    }

    public void postDisFollow(int what, String userId) {
        mHttpRequest.postData(RequestConfig.retrofitCall.conver(RetrofitCall.class).postDisFollow(userId), what, "postDisFollow");
        mHttpTag.put("postDisFollow", what);
    }

    public void getFollowList(int what, int page) {
        mHttpRequest.postData(RequestConfig.retrofitCall.conver(RetrofitCall.class).getFollowList(page), what, "getFollowList");
        mHttpTag.put("getFollowList", what);
    }

    public void getFansList(int what, int page) {
        mHttpRequest.postData(RequestConfig.retrofitCall.conver(RetrofitCall.class).getFansList(page), what, "getFansList");
        mHttpTag.put("getFansList", what);
    }

    public void getUserDynamicList(int what, String userId, int page) {
        mHttpRequest.postData(RequestConfig.retrofitCall.conver(RetrofitCall.class).getUserDynamicList(userId, page), what, "getUserDynamicList");
        mHttpTag.put("getUserDynamicList", what);
    }

    public void getFollowDynamicList(int what, int page) {
        mHttpRequest.postData(RequestConfig.retrofitCall.conver(RetrofitCall.class).getFollowDynamicList(page), what, "getFollowDynamicList");
        mHttpTag.put("getFollowDynamicList", what);
    }

    /**
     * operation is forwarded as a raw int, and this class does not interpret its values.
     */
    public void postUserBlack(int what, int operation, String userId) {
        mHttpRequest.postData(RequestConfig.retrofitCall.conver(RetrofitCall.class).postUserBlack(operation, userId), what, "postUserBlack");
        mHttpTag.put("postUserBlack", what);
    }

    public void getBlackList(int what, int page) {
        mHttpRequest.postData(RequestConfig.retrofitCall.conver(RetrofitCall.class).getBlackList(page), what, "getBlackList");
        mHttpTag.put("getBlackList", what);
    }

    public void getChatImageList(int what) {
        mHttpRequest.postData(RequestConfig.retrofitCall.conver(RetrofitCall.class).getChatImageList(), what, "getChatImageList");
        mHttpTag.put("getChatImageList", what);
    }

    public void postUseMyImage(int what, String image) {
        mHttpRequest.postData(RequestConfig.retrofitCall.conver(RetrofitCall.class).postUseMyImage(image), what, "postUseMyImage");
        mHttpTag.put("postUseMyImage", what);
    }

    public void postUseVipImage(int what, String image) {
        mHttpRequest.postData(RequestConfig.retrofitCall.conver(RetrofitCall.class).postUseVipImage(image), what, "postUseVipImage");
        mHttpTag.put("postUseVipImage", what);
    }

    public void getRechargeInfo(int what) {
        mHttpRequest.postData(RequestConfig.retrofitCall.conver(RetrofitCall.class).getRechargeInfo(), what, "getRechargeInfo");
        mHttpTag.put("getRechargeInfo", what);
    }

    /**
     * giftId, count, userId and source keep their order. count is not checked, so a zero or
     * negative count is forwarded unchanged.
     */
    public void postSendGift(int what, int giftId, int count, String userId, int source) {
        mHttpRequest.postData(RequestConfig.retrofitCall.conver(RetrofitCall.class).postSendGift(giftId, count, userId, source), what, "postSendGift");
        mHttpTag.put("postSendGift", what);
    }

    /**
     * The call receives a fixed 2 between catSex and count, so callers supply only the other two
     * values; e.g. postRechargeCat(9, 1, 3) builds postRechargeCat(1, 2, 3).
     */
    public void postRechargeCat(int what, int catSex, int count) {
        mHttpRequest.postData(RequestConfig.retrofitCall.conver(RetrofitCall.class).postRechargeCat(catSex, 2, count), what, "postRechargeCat");
        mHttpTag.put("postRechargeCat", what);
    }

    public void postRechargeRecord(int what, int page) {
        mHttpRequest.postData(RequestConfig.retrofitCall.conver(RetrofitCall.class).postRechargeRecord(page), what, "postRechargeRecord");
        mHttpTag.put("postRechargeRecord", what);
    }

    public void postChangePermission(int what, String content, int visibleRange) {
        mHttpRequest.postData(RequestConfig.retrofitCall.conver(RetrofitCall.class).postChangePermission(content, visibleRange), what, "postChangePermission");
        mHttpTag.put("postChangePermission", what);
    }

    public void postDeleteDynamic(int what, String dynamicId) {
        mHttpRequest.postData(RequestConfig.retrofitCall.conver(RetrofitCall.class).postDeleteDynamic(dynamicId), what, "postDeleteDynamic");
        mHttpTag.put("postDeleteDynamic", what);
    }

    public void getRechargeMemberInfo(int what) {
        mHttpRequest.postData(RequestConfig.retrofitCall.conver(RetrofitCall.class).getRechargeMemberInfo(), what, "getRechargeMemberInfo");
        mHttpTag.put("getRechargeMemberInfo", what);
    }

    /**
     * phone is not validated here, so an empty or malformed number goes straight to postSendSms.
     */
    public void postSendSms(int what, String phone) {
        mHttpRequest.postData(RequestConfig.retrofitCall.conver(RetrofitCall.class).postSendSms(phone), what, "postSendSms");
        mHttpTag.put("postSendSms", what);
    }

    public void postBindPhone(int what, String phone, String code) {
        mHttpRequest.postData(RequestConfig.retrofitCall.conver(RetrofitCall.class).postBindPhone(phone, code), what, "postBindPhone");
        mHttpTag.put("postBindPhone", what);
    }

    public void postCheckPhone(int what, String phone, String code) {
        mHttpRequest.postData(RequestConfig.retrofitCall.conver(RetrofitCall.class).postCheckPhone(phone, code), what, "postCheckPhone");
        mHttpTag.put("postCheckPhone", what);
    }

    /**
     * Takes phone, code and ticket in that order, one argument more than postBindPhone and
     * postCheckPhone.
     */
    public void postChangePhone(int what, String phone, String code, String ticket) {
        mHttpRequest.postData(RequestConfig.retrofitCall.conver(RetrofitCall.class).postChangePhone(phone, code, ticket), what, "postChangePhone");
        mHttpTag.put("postChangePhone", what);
    }

    public void getFlowerRecord(int what, int page) {
        mHttpRequest.postData(RequestConfig.retrofitCall.conver(RetrofitCall.class).getFlowerRecord(page), what, "getFlowerRecord");
        mHttpTag.put("getFlowerRecord", what);
    }

    public void getGiftRecord(int what, int page) {
        mHttpRequest.postData(RequestConfig.retrofitCall.conver(RetrofitCall.class).getGiftRecord(page), what, "getGiftRecord");
        mHttpTag.put("getGiftRecord", what);
    }

    public void getCatRecord(int what, int page) {
        mHttpRequest.postData(RequestConfig.retrofitCall.conver(RetrofitCall.class).getCatRecord(page), what, "getCatRecord");
        mHttpTag.put("getCatRecord", what);
    }

    public void postCheckTextPic(int what, int type, String content) {
        mHttpRequest.postData(RequestConfig.retrofitCall.conver(RetrofitCall.class).postCheckTextPic(type, content), what, "postCheckTextPic");
        mHttpTag.put("postCheckTextPic", what);
    }

    public void getChatFaceList(int what) {
        mHttpRequest.postData(RequestConfig.retrofitCall.conver(RetrofitCall.class).getChatFaceList(), what, "getChatFaceList");
        mHttpTag.put("getChatFaceList", what);
    }

    public void getCircleLabel(int what) {
        mHttpRequest.postData(RequestConfig.retrofitCall.conver(RetrofitCall.class).getCircleLabel(), what, "getCircleLabel");
        mHttpTag.put("getCircleLabel", what);
    }

    /**
     * scope is forwarded unchanged to getQiNiuToken. Like every method here, this one returns
     * nothing, so any result is left to HttpRequest, which receives the what code.
     */
    public void getQiNiuToken(int what, String scope) {
        mHttpRequest.postData(RequestConfig.retrofitCall.conver(RetrofitCall.class).getQiNiuToken(scope), what, "getQiNiuToken");
        mHttpTag.put("getQiNiuToken", what);
    }

    public void getGiftList(int what) {
        mHttpRequest.postData(RequestConfig.retrofitCall.conver(RetrofitCall.class).getGiftList(), what, "getGiftList");
        mHttpTag.put("getGiftList", what);
    }

    public void getGiftBagList(int what) {
        mHttpRequest.postData(RequestConfig.retrofitCall.conver(RetrofitCall.class).getGiftBagList(), what, "getGiftBagList");
        mHttpTag.put("getGiftBagList", what);
    }

    /**
     * Sends no arguments of its own. It differs from the parameterless calls around it only in the
     * call built and the tag recorded.
     */
    public void getTaskList(int what) {
        mHttpRequest.postData(RequestConfig.retrofitCall.conver(RetrofitCall.class).getTaskList(), what, "getTaskList");
        mHttpTag.put("getTaskList", what);
    }

    public void postUserSign(int what) {
        mHttpRequest.postData(RequestConfig.retrofitCall.conver(RetrofitCall.class).postUserSign(), what, "postUserSign");
        mHttpTag.put("postUserSign", what);
    }

    public void getLevelReward(int what) {
        mHttpRequest.postData(RequestConfig.retrofitCall.conver(RetrofitCall.class).getLevelReward(), what, "getLevelReward");
        mHttpTag.put("getLevelReward", what);
    }

    public void getUserMine(int what) {
        mHttpRequest.postData(RequestConfig.retrofitCall.conver(RetrofitCall.class).getUserMine(), what, "getUserMine");
        mHttpTag.put("getUserMine", what);
    }

    /**
     * typeId, userId and homeUserId are Strings while sex and number are ints. All five go through
     * in the declared order, with homeUserId last.
     */
    public void postGiftReward(int what, String typeId, int sex, int number, String userId, String homeUserId) {
        mHttpRequest.postData(RequestConfig.retrofitCall.conver(RetrofitCall.class).postGiftReward(typeId, sex, number, userId, homeUserId), what, "postGiftReward");
        mHttpTag.put("postGiftReward", what);
    }

    public void getChatTopic(int what) {
        mHttpRequest.postData(RequestConfig.retrofitCall.conver(RetrofitCall.class).getChatTopic(), what, "getChatTopic");
        mHttpTag.put("getChatTopic", what);
    }

    public void getVipGift(int what) {
        mHttpRequest.postData(RequestConfig.retrofitCall.conver(RetrofitCall.class).getVipGift(), what, "getVipGift");
        mHttpTag.put("getVipGift", what);
    }

    /**
     * All five refund fields are strings passed in the declared order, and none of them is checked
     * for null or empty here.
     */
    public void userRefund(int what, String orderId, String reasonId, String description, String way, String code) {
        mHttpRequest.postData(RequestConfig.retrofitCall.conver(RetrofitCall.class).userRefund(orderId, reasonId, description, way, code), what, "userRefund");
        mHttpTag.put("userRefund", what);
    }

    /**
     * The call receives a fixed "1" after the token, so callers pass only the token; e.g.
     * postUMToken(7, "abc") builds postUMToken("abc", "1") and records 7 under "postUMToken".
     */
    public void postUMToken(int what, String token) {
        mHttpRequest.postData(RequestConfig.retrofitCall.conver(RetrofitCall.class).postUMToken(token, "1"), what, "postUMToken");
        mHttpTag.put("postUMToken", what);
    }
}
