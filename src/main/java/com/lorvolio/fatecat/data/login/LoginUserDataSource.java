/*
 * Declares the asynchronous operations behind login, account settings, recharge and payment,
 * uploads, complaints and locally tracked download files. Every method returns void and reports
 * its result through a Callback.CommonCallback typed to the response, so callers must act inside
 * the callback, not after the call returns. userRechargeSub delivers an OderSn, and the payment
 * methods each take an orderSn string. The download-file group covers get, refresh, insert, update
 * and delete on DownloadFile records.
 */
package com.lorvolio.fatecat.data.login;

import com.lorvolio.fatecat.data.entity.AliSign;
import com.lorvolio.fatecat.data.entity.AppInfo;
import com.lorvolio.fatecat.data.entity.AppSetting;
import com.lorvolio.fatecat.data.entity.DownloadFile;
import com.lorvolio.fatecat.data.entity.LoginUser;
import com.lorvolio.fatecat.data.entity.OderSn;
import com.lorvolio.fatecat.data.entity.Recharge;
import com.lorvolio.fatecat.data.entity.RechargeList;
import com.lorvolio.fatecat.data.entity.UploadFile;
import com.lorvolio.fatecat.data.entity.UploadIndex;
import com.lorvolio.fatecat.data.entity.UserComplain;
import com.lorvolio.fatecat.data.entity.UserDownload;
import com.lorvolio.fatecat.data.entity.UserIndex;
import com.lorvolio.fatecat.data.entity.UserInfo;
import com.lorvolio.fatecat.data.entity.UserRefund;
import com.lorvolio.fatecat.data.entity.UserUpload;
import com.lorvolio.fatecat.data.entity.UserWordCenter;
import com.lorvolio.fatecat.data.entity.WordDetail;
import com.lorvolio.fatecat.data.entity.WxPayBean;

import java.util.List;

import mlnx.com.fangutils.http.callback.Callback;

import okhttp3.MultipartBody;

public interface LoginUserDataSource {

    /**
     * Success delivers a UserInfo, a different type from the LoginUser that getLoginUser and
     * refreshLoginUser deliver.
     */
    void userLogin(String account, String password, final Callback.CommonCallback<UserInfo> mCall);

    void userFirstStart(final Callback.CommonCallback<String> mCall);

    void getAppSetting(final Callback.CommonCallback<AppSetting> mCall);

    void userIndex(final Callback.CommonCallback<UserIndex> mCall);

    /**
     * Both this and getLoginUser deliver a LoginUser. The interface does not say whether either
     * one reads a stored copy.
     */
    void refreshLoginUser(final Callback.CommonCallback<LoginUser> mCall);

    void getLoginUser(final Callback.CommonCallback<LoginUser> mCall);

    void refreshAppSetting(final Callback.CommonCallback<AppSetting> mCall);

    void logout(final Callback.CommonCallback<String> mCall);

    /**
     * getVerify takes only a phone, while userBindPhone and userChangePhone take a separate code
     * string as well.
     */
    void getVerify(String phone,final Callback.CommonCallback<String> mCall);

    void userBindPhone(final String phone,final String code, final Callback.CommonCallback<String> mCall);

    void getSendFlowerData(final Callback.CommonCallback<String> mCall);

    /**
     * number is an int count passed along with the two string ids.
     */
    void postSendFlower(final String userId, final String flowerId, final int number,final Callback.CommonCallback<String> mCall);

    void userRecharge(final Callback.CommonCallback<Recharge> mCall);

    /**
     * Six inputs describe one recharge request: type, postId, payType, value, couponId and a
     * free-text comment. The callback receives the resulting OderSn.
     */
    void userRechargeSub(final int type, final int postId, final int payType, final int value, final int couponId, final String comment, final Callback.CommonCallback<OderSn> mCall);

    /**
     * page and size are passed on as given; the interface sets no base index or upper limit, so
     * callers must use the values the implementation expects.
     */
    void userRechargeList(final int page, final int size, final Callback.CommonCallback<RechargeList> mCall);

    /**
     * This method and the three that follow each take one order-number string; two deliver typed
     * results, WxPayBean and AliSign, and the H5 variants deliver a plain String.
     */
    void userWXPayment(final String orderSn, final Callback.CommonCallback<WxPayBean> mCall);

    void userAliPayment(final String orderSn, final Callback.CommonCallback<AliSign> mCall);

    void userWXPayH5(final String orderSn,final Callback.CommonCallback<String> mCall);

    void userAliPayH5(final String orderSn,final Callback.CommonCallback<String> mCall);

    void userAliPayError(final String oderSn, final String content,final Callback.CommonCallback<String> mCall);

    void updateName(final String name,final Callback.CommonCallback<String> mCall);

    void updatePic(final String pic,final Callback.CommonCallback<String> mCall);

    /**
     * Takes the current phone, the new phone and a code together in one call.
     */
    void userChangePhone(final String phone,final String newPhone,final String code,final Callback.CommonCallback<String> mCall);

    /**
     * Takes ready-made multipart parts, not files, so callers build each MultipartBody.Part first.
     * The callback receives a list of UploadFile.
     */
    void uploadFiles(final String type, final List<MultipartBody.Part> body, final Callback.CommonCallback<List<UploadFile>> mCall);

    /**
     * price and isShow are ints, while id, photo and point are strings.
     */
    void userUploadWork(final String id,final String photo,final String point,final int price,final int isShow,final Callback.CommonCallback<String> mCall);

    void userWorkLook(final String id,final Callback.CommonCallback<String> mCall);

    void userRefund(final String oderSn,final String mobile,final String content,final String bankName,final String bankAccount,final Callback.CommonCallback<String> mCall);

    void userRefundList( final int page, final int size,final Callback.CommonCallback<UserRefund> mCall);

    void userUpload( final int page, final int size,final Callback.CommonCallback<UserUpload> mCall);

    void userUploadIndex(final Callback.CommonCallback<UploadIndex> mCall);

    void userWorKCenter(final String id,final int page,final int size,final Callback.CommonCallback<UserWordCenter> mCall);

    /**
     * ids is one String, so several ids travel in a single value rather than a list.
     */
    void userDel(final String ids,final Callback.CommonCallback<String> mCall);

    void userComplain(final String type,final String id, final String content, final Callback.CommonCallback<String> mCall);

    void userComplainOp(final String op,final Callback.CommonCallback<UserComplain> mCall);

    void userDownloadList(final int page, final int size,final Callback.CommonCallback<UserDownload> mCall);

    /**
     * link is an int, unlike the String ids that the other delete call takes.
     */
    void userDownloadDel(final int link,final Callback.CommonCallback<String> mCall);

    void userWordDetail(final String id,final Callback.CommonCallback<WordDetail> mCall);

    /**
     * Both this and refreshDownloadFile deliver the whole List<DownloadFile> instead of a single
     * record.
     */
    void getDownloadFile(Callback.CommonCallback<List<DownloadFile>> callback);

    void refreshDownloadFile(Callback.CommonCallback<List<DownloadFile>> callback);

    /**
     * Insert, update and delete each take one DownloadFile and report through a String callback.
     */
    void insertDownloadFile(DownloadFile downFile, Callback.CommonCallback<String> callback);

    void updateDownloadFile(DownloadFile downFile, Callback.CommonCallback<String> callback);

    void deleteDownloadFile(DownloadFile downFile, Callback.CommonCallback<String> callback);

    /**
     * Takes a list so several records go in one call; deleteDownloadFile takes a single
     * DownloadFile.
     */
    void deleteMoreDownloadFile(List<DownloadFile> fileList, Callback.CommonCallback<String> callback);

    /**
     * Looks up one AppInfo by its title string.
     */
    void getAPPInfoByTitle(String title, Callback.CommonCallback<AppInfo> callback);
}
