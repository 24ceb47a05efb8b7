/*
 * Sends user, account, payment and work requests to the server and turns each reply into a
 * callback result. Each method builds its request from a UserRequest obtained through
 * RequestConfig.retrofitCall.conver and runs it with retrofitCall.call. The reply is routed
 * through an AesDecodeCallBack into an anonymous inner callback. That callback logs the string,
 * parses it with JsonUtils into a YqFilmApiResponse, and compares its ret with
 * RequestConfig.successCode. On a match the caller gets, depending on the method, a fixed
 * "success", the first data element, the whole data list, the raw string or the msg; otherwise it
 * gets onError(null, ret, msg). Parse and lookup failures reach the caller as onError(e, null,
 * null), and the class keeps no fields of its own.
 */
package com.lorvolio.fatecat.data.login;

import com.alibaba.fastjson.TypeReference;
import com.lorvolio.fatecat.api.UserRequest;
import com.lorvolio.fatecat.config.RequestConfig;
import com.lorvolio.fatecat.data.AesDecodeCallBack;
import com.lorvolio.fatecat.data.YqFilmApiResponse;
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

import mlnx.com.fangutils.Utils.JsonUtils;
import mlnx.com.fangutils.Utils.LogUtils;
import mlnx.com.fangutils.http.callback.Callback;

import okhttp3.MultipartBody;

/**
 * Every request method has the same shape, so a new endpoint can copy an existing one: build the
 * call, wrap an anonymous CommonCallback<String> in AesDecodeCallBack, and turn the parsed reply
 * into the caller's type. A caller can tell three outcomes apart. A null Throwable with a ret code
 * means the reply was read but its ret was not successCode. A Throwable with a null code and msg
 * means the reply could not be read or a handler threw. Anything else is whatever
 * AesDecodeCallBack itself reports.
 */
public class LoginUserRemoteDataSource implements LoginUserDataSource {
    /**
     * Asks for a verification code for phone. The caller only ever receives the literal "success",
     * because the String data in the reply is parsed but never read.
     */
    @Override
    public void getVerify(String phone, final Callback.CommonCallback<String> callback) {
        // conver(UserRequest.class) is called again for each request, and the UserRequest method
        // builds the call that retrofitCall.call runs. The reply reaches the anonymous callback
        // below only after passing through AesDecodeCallBack.
        RequestConfig.retrofitCall.call(RequestConfig.retrofitCall.conver(UserRequest.class).getVerify(phone), new AesDecodeCallBack(new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Logs the whole reply string as AesDecodeCallBack delivers it, before any
                // parsing, so the text is logged even when the parse below fails.
                LogUtils.d(result);
                try {
                    // The anonymous TypeReference subclass keeps its generic argument at runtime,
                    // so the parser knows which class each data element should be. The res
                    // variable itself is a raw YqFilmApiResponse, which is why other methods must
                    // cast getData().get(0).
                    YqFilmApiResponse res= JsonUtils.parseObject(result,new TypeReference<YqFilmApiResponse<String>>(){});
                    // successCode sits on the left of equals, so a reply without ret compares
                    // unequal and takes the error branch instead of throwing, as long as
                    // successCode itself is set.
                    if(RequestConfig.successCode.equals(res.getRet())){
                        callback.onSuccess("success");
                    }else{
                        // A null Throwable marks a reply that parsed but carried a different ret.
                        // The server's ret and msg are passed to the caller unchanged.
                        callback.onError(null,res.getRet(),res.getMsg());
                    }
                }catch (Exception e){
                    // Catches parse failures and also anything thrown by callback.onSuccess above,
                    // since that call sits inside the try. In that case the same callback sees
                    // onSuccess followed by onError(e, null, null).
                    callback.onError(e,null,null);
                }

            }

            @Override
            public void onError(Throwable ex, String responceCode, String responceMsg) {
                // Failures reported before this callback gets a string are passed straight
                // through, with their own code and message.
                callback.onError(ex, responceCode, responceMsg);
            }
        }));
    }

    /**
     * Logs in with phone and the sms code, and yields the first UserInfo in the reply's data list.
     */
    @Override
    public void userLogin(String phone,  String sms, final Callback.CommonCallback<UserInfo> callback) {
        // The reply is read with UserInfo as the data element type, chosen by the TypeReference
        // below.
        RequestConfig.retrofitCall.call(RequestConfig.retrofitCall.conver(UserRequest.class).userLogin(phone,sms), new AesDecodeCallBack(new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtils.d(result);
                try {
                    YqFilmApiResponse res= JsonUtils.parseObject(result,new TypeReference<YqFilmApiResponse<UserInfo>>(){});
                    if(RequestConfig.successCode.equals(res.getRet())){
                        // Only element 0 is used. An empty data list throws
                        // IndexOutOfBoundsException here, and a missing one throws
                        // NullPointerException; the catch turns either into onError(e, null,
                        // null). For example, ret equal to successCode with data [] gives the
                        // caller an error, not a null user.
                        callback.onSuccess((UserInfo) res.getData().get(0));
                    }else{
                        // A rejected login keeps the server's ret and msg, and ex is null, so the
                        // caller can tell it apart from a reply that could not be read.
                        callback.onError(null,res.getRet(),res.getMsg());
                    }
                }catch (Exception e){
                    callback.onError(e,null,null);
                }
            }

            @Override
            public void onError(Throwable ex, String responceCode, String responceMsg) {
                callback.onError(ex, responceCode, responceMsg);
            }
        }));
    }

    /**
     * Fetches the user index with no arguments. Success yields the first UserIndex element.
     */
    @Override
    public void userIndex(final Callback.CommonCallback<UserIndex> callback) {
        RequestConfig.retrofitCall.call(RequestConfig.retrofitCall.conver(UserRequest.class).userIndex(), new AesDecodeCallBack(new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtils.d(result);
                try {
                    YqFilmApiResponse res= JsonUtils.parseObject(result,new TypeReference<YqFilmApiResponse<UserIndex>>(){});
                    if(RequestConfig.successCode.equals(res.getRet())){
                        // The cast is needed because res is the raw type, and the TypeReference
                        // above decides the element's real class, so both must name the same type.
                        // If they ever differ, the ClassCastException is caught and reported as
                        // onError(e, null, null).
                        callback.onSuccess((UserIndex) res.getData().get(0));
                    }else{
                        callback.onError(null,res.getRet(),res.getMsg());
                    }
                }catch (Exception e){
                    callback.onError(e,null,null);
                }

            }

            @Override
            public void onError(Throwable ex, String responceCode, String responceMsg) {
                callback.onError(ex, responceCode, responceMsg);
            }
        }));
    }

    /**
     * Submits name as given, with no local check for empty or null values. The reply's data is
     * ignored and success is the literal "success".
     */
    @Override
    public void updateName(String name, final Callback.CommonCallback<String> callback) {
        RequestConfig.retrofitCall.call(RequestConfig.retrofitCall.conver(UserRequest.class).updateName(name), new AesDecodeCallBack(new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtils.d(result);
                try {
                    YqFilmApiResponse res= JsonUtils.parseObject(result,new TypeReference<YqFilmApiResponse<String>>(){});
                    if(RequestConfig.successCode.equals(res.getRet())){
                        callback.onSuccess("success");
                    }else{
                        callback.onError(null,res.getRet(),res.getMsg());
                    }
                }catch (Exception e){
                    callback.onError(e,null,null);
                }
            }

            @Override
            public void onError(Throwable ex, String responceCode, String responceMsg) {
                callback.onError(ex, responceCode, responceMsg);
            }
        }));
    }

    /**
     * Submits the pic string as given. On success only "success" is returned.
     */
    @Override
    public void updatePic(String pic, final Callback.CommonCallback<String> callback) {
        RequestConfig.retrofitCall.call(RequestConfig.retrofitCall.conver(UserRequest.class).updatePic(pic), new AesDecodeCallBack(new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtils.d(result);
                try {
                    YqFilmApiResponse res= JsonUtils.parseObject(result,new TypeReference<YqFilmApiResponse<String>>(){});
                    if(RequestConfig.successCode.equals(res.getRet())){
                        callback.onSuccess("success");
                    }else{
                        callback.onError(null,res.getRet(),res.getMsg());
                    }
                }catch (Exception e){
                    callback.onError(e,null,null);
                }

            }

            @Override
            public void onError(Throwable ex, String responceCode, String responceMsg) {
                callback.onError(ex, responceCode, responceMsg);
            }
        }));
    }

    /**
     * The class holds no session state, so this only reports the server's answer to logout:
     * "success" when ret matches, the server's ret and msg otherwise.
     */
    @Override
    public void logout( final Callback.CommonCallback<String> callback) {
        RequestConfig.retrofitCall.call(RequestConfig.retrofitCall.conver(UserRequest.class).logout(), new AesDecodeCallBack(new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtils.d(result);
                try {
                    YqFilmApiResponse res= JsonUtils.parseObject(result,new TypeReference<YqFilmApiResponse<String>>(){});
                    if(RequestConfig.successCode.equals(res.getRet())){
                        callback.onSuccess("success");
                    }else{
                        callback.onError(null,res.getRet(),res.getMsg());
                    }
                }catch (Exception e){
                    callback.onError(e,null,null);
                }

            }

            @Override
            public void onError(Throwable ex, String responceCode, String responceMsg) {
                callback.onError(ex, responceCode, responceMsg);
            }
        }));
    }

    /**
     * Passes keyword, page and page_size straight to the request without checks. The result comes
     * back as one UserWordCenter, the first element of data, not as a list.
     */
    @Override
    public void userWorKCenter(String keyword, int page, int page_size, final Callback.CommonCallback<UserWordCenter> callback) {
        RequestConfig.retrofitCall.call(RequestConfig.retrofitCall.conver(UserRequest.class).userWorKCenter(keyword,page,page_size), new AesDecodeCallBack(new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtils.d(result);
                try {
                    // The UserWordCenter element type here must match the cast two lines below.
                    YqFilmApiResponse res= JsonUtils.parseObject(result,new TypeReference<YqFilmApiResponse<UserWordCenter>>(){});
                    if(RequestConfig.successCode.equals(res.getRet())){
                        callback.onSuccess((UserWordCenter) res.getData().get(0));
                    }else{
                        callback.onError(null,res.getRet(),res.getMsg());
                    }
                }catch (Exception e){
                    callback.onError(e,null,null);
                }

            }

            @Override
            public void onError(Throwable ex, String responceCode, String responceMsg) {
                callback.onError(ex, responceCode, responceMsg);
            }
        }));
    }

    /**
     * Looks up by id and returns the first UserComplain in data.
     */
    @Override
    public void userComplainOp(String id, final Callback.CommonCallback<UserComplain> callback) {
        RequestConfig.retrofitCall.call(RequestConfig.retrofitCall.conver(UserRequest.class).userComplainOp(id), new AesDecodeCallBack(new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtils.d(result);
                try {
                    YqFilmApiResponse res= JsonUtils.parseObject(result,new TypeReference<YqFilmApiResponse<UserComplain>>(){});
                    if(RequestConfig.successCode.equals(res.getRet())){
                        callback.onSuccess((UserComplain) res.getData().get(0));
                    }else{
                        callback.onError(null,res.getRet(),res.getMsg());
                    }
                }catch (Exception e){
                    callback.onError(e,null,null);
                }

            }

            @Override
            public void onError(Throwable ex, String responceCode, String responceMsg) {
                callback.onError(ex, responceCode, responceMsg);
            }
        }));
    }

    /**
     * Submits type, name and content in that order. Success carries only "success".
     */
    @Override
    public void userComplain(String type, String name, String content, final Callback.CommonCallback<String> callback) {
        RequestConfig.retrofitCall.call(RequestConfig.retrofitCall.conver(UserRequest.class).userComplain(type,name,content), new AesDecodeCallBack(new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtils.d(result);
                try {
                    YqFilmApiResponse res= JsonUtils.parseObject(result,new TypeReference<YqFilmApiResponse<String>>(){});
                    if(RequestConfig.successCode.equals(res.getRet())){
                        callback.onSuccess("success");
                    }else{
                        callback.onError(null,res.getRet(),res.getMsg());
                    }
                }catch (Exception e){
                    callback.onError(e,null,null);
                }

            }

            @Override
            public void onError(Throwable ex, String responceCode, String responceMsg) {
                callback.onError(ex, responceCode, responceMsg);
            }
        }));
    }

    /**
     * Fetches recharge data with no arguments and returns the first Recharge element.
     */
    @Override
    public void userRecharge(final Callback.CommonCallback<Recharge> callback) {
        RequestConfig.retrofitCall.call(RequestConfig.retrofitCall.conver(UserRequest.class).userRecharge(), new AesDecodeCallBack(new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtils.d(result);
                try {
                    YqFilmApiResponse res= JsonUtils.parseObject(result,new TypeReference<YqFilmApiResponse<Recharge>>(){});
                    if(RequestConfig.successCode.equals(res.getRet())){
                        callback.onSuccess((Recharge) res.getData().get(0));
                    }else{
                        callback.onError(null,res.getRet(),res.getMsg());
                    }
                }catch (Exception e){
                    callback.onError(e,null,null);
                }

            }

            @Override
            public void onError(Throwable ex, String responceCode, String responceMsg) {
                callback.onError(ex, responceCode, responceMsg);
            }
        }));
    }

    /**
     * Sends work_id and reports "success" when ret matches; any data in the reply is discarded.
     */
    @Override
    public void userWorkLook(String work_id, final Callback.CommonCallback<String> callback) {
        RequestConfig.retrofitCall.call(RequestConfig.retrofitCall.conver(UserRequest.class).userWorkLook(work_id), new AesDecodeCallBack(new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtils.d(result);
                try {
                    YqFilmApiResponse res= JsonUtils.parseObject(result,new TypeReference<YqFilmApiResponse<String>>(){});
                    if(RequestConfig.successCode.equals(res.getRet())){
                        callback.onSuccess("success");
                    }else{
                        callback.onError(null,res.getRet(),res.getMsg());
                    }
                }catch (Exception e){
                    callback.onError(e,null,null);
                }

            }

            @Override
            public void onError(Throwable ex, String responceCode, String responceMsg) {
                callback.onError(ex, responceCode, responceMsg);
            }
        }));
    }

    /**
     * Pages with offset and limit, unlike the page and page_size pair used by the other listing
     * calls, and passes them through unchanged. Returns the first UserUpload element.
     */
    @Override
    public void userUpload(int offset, int limit, final Callback.CommonCallback<UserUpload> callback) {
        RequestConfig.retrofitCall.call(RequestConfig.retrofitCall.conver(UserRequest.class).userUpload(offset,limit), new AesDecodeCallBack(new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtils.d(result);
                try {
                    YqFilmApiResponse res= JsonUtils.parseObject(result,new TypeReference<YqFilmApiResponse<UserUpload>>(){});
                    if(RequestConfig.successCode.equals(res.getRet())){
                        callback.onSuccess((UserUpload) res.getData().get(0));
                    }else{
                        callback.onError(null,res.getRet(),res.getMsg());
                    }
                }catch (Exception e){
                    callback.onError(e,null,null);
                }

            }

            @Override
            public void onError(Throwable ex, String responceCode, String responceMsg) {
                callback.onError(ex, responceCode, responceMsg);
            }
        }));
    }

    /**
     * Sends workid. On success only "success" is returned.
     */
    @Override
    public void userDel(String workid, final Callback.CommonCallback<String> callback) {
        RequestConfig.retrofitCall.call(RequestConfig.retrofitCall.conver(UserRequest.class).userDel(workid), new AesDecodeCallBack(new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtils.d(result);
                try {
                    YqFilmApiResponse res= JsonUtils.parseObject(result,new TypeReference<YqFilmApiResponse<String>>(){});
                    if(RequestConfig.successCode.equals(res.getRet())){
                        callback.onSuccess("success");
                    }else{
                        callback.onError(null,res.getRet(),res.getMsg());
                    }
                }catch (Exception e){
                    callback.onError(e,null,null);
                }

            }

            @Override
            public void onError(Throwable ex, String responceCode, String responceMsg) {
                callback.onError(ex, responceCode, responceMsg);
            }
        }));
    }

    /**
     * Submits cardId, amount, qty, fixation, channel and code in that order and returns the first
     * OderSn in data. No value is checked here, so a zero or negative amount is sent as it is.
     */
    @Override
    public void userRechargeSub(int cardId, int amount, int qty, int fixation, int channel, String code,final Callback.CommonCallback<OderSn> callback) {
        RequestConfig.retrofitCall.call(RequestConfig.retrofitCall.conver(UserRequest.class).userRechargeSub(cardId,amount,qty,fixation,channel,code), new AesDecodeCallBack(new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtils.d(result);
                try {
                    YqFilmApiResponse res= JsonUtils.parseObject(result,new TypeReference<YqFilmApiResponse<OderSn>>(){});
                    if(RequestConfig.successCode.equals(res.getRet())){
                        // An empty data list in a successful reply lands in the catch, so the
                        // caller gets onError(e, null, null) rather than a null OderSn.
                        callback.onSuccess((OderSn) res.getData().get(0));
                    }else{
                        callback.onError(null,res.getRet(),res.getMsg());
                    }
                }catch (Exception e){
                    callback.onError(e,null,null);
                }

            }

            @Override
            public void onError(Throwable ex, String responceCode, String responceMsg) {
                callback.onError(ex, responceCode, responceMsg);
            }
        }));
    }

    /**
     * userAliPayment, userAliPayH5, userWXPayment and userWXPayH5 all call the same
     * UserRequest.userPayment with ordersn and differ only in how the reply is read. Here data
     * element 0 is parsed as AliSign.
     */
    @Override
    public void userAliPayment(String ordersn, final Callback.CommonCallback<AliSign> callback) {
        RequestConfig.retrofitCall.call(RequestConfig.retrofitCall.conver(UserRequest.class).userPayment(ordersn), new AesDecodeCallBack(new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtils.d(result);
                try {
                    YqFilmApiResponse res= JsonUtils.parseObject(result,new TypeReference<YqFilmApiResponse<AliSign>>(){});
                    if(RequestConfig.successCode.equals(res.getRet())){
                        // The element class comes from the AliSign TypeReference above. A reply
                        // whose data cannot be built as AliSign fails in the parse and ends in the
                        // catch.
                        callback.onSuccess((AliSign) res.getData().get(0));
                    }else{
                        callback.onError(null,res.getRet(),res.getMsg());
                    }
                }catch (Exception e){
                    callback.onError(e,null,null);
                }

            }

            @Override
            public void onError(Throwable ex, String responceCode, String responceMsg) {
                callback.onError(ex, responceCode, responceMsg);
            }
        }));
    }

    /**
     * Shares the userPayment request. On success the caller gets the complete reply string, not a
     * parsed object, and must read the fields it needs itself.
     */
    @Override
    public void userAliPayH5(String ordersn,final Callback.CommonCallback<String> callback) {
        RequestConfig.retrofitCall.call(RequestConfig.retrofitCall.conver(UserRequest.class).userPayment(ordersn), new AesDecodeCallBack(new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtils.d(result);
                try {
                    // A String element type is enough here, because only ret and msg are read from
                    // res.
                    YqFilmApiResponse res= JsonUtils.parseObject(result,new TypeReference<YqFilmApiResponse<String>>(){});
                    if(RequestConfig.successCode.equals(res.getRet())){
                        // result is the same string that was logged above, not a data element.
                        callback.onSuccess(result);
                    }else{
                        callback.onError(null,res.getRet(),res.getMsg());
                    }
                }catch (Exception e){
                    callback.onError(e,null,null);
                }
            }

            @Override
            public void onError(Throwable ex, String responceCode, String responceMsg) {
                callback.onError(ex, responceCode, responceMsg);
            }
        }));
    }

    /**
     * Same userPayment request as the Alipay calls, but data element 0 is read as WxPayBean.
     */
    @Override
    public void userWXPayment(String ordersn, final Callback.CommonCallback<WxPayBean> callback) {
        RequestConfig.retrofitCall.call(RequestConfig.retrofitCall.conver(UserRequest.class).userPayment(ordersn), new AesDecodeCallBack(new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtils.d(result);
                try {
                    YqFilmApiResponse res= JsonUtils.parseObject(result,new TypeReference<YqFilmApiResponse<WxPayBean>>(){});
                    if(RequestConfig.successCode.equals(res.getRet())){
                        // As in the other element-returning methods, an empty data list becomes
                        // onError(e, null, null) through the catch.
                        callback.onSuccess((WxPayBean) res.getData().get(0));
                    }else{
                        callback.onError(null,res.getRet(),res.getMsg());
                    }
                }catch (Exception e){
                    callback.onError(e,null,null);
                }
            }

            @Override
            public void onError(Throwable ex, String responceCode, String responceMsg) {
                callback.onError(ex, responceCode, responceMsg);
            }
        }));

    }

    /**
     * Like userAliPayH5, returns the whole reply string when ret matches, using the same
     * userPayment request.
     */
    @Override
    public void userWXPayH5(String ordersn, final Callback.CommonCallback<String> callback) {
        RequestConfig.retrofitCall.call(RequestConfig.retrofitCall.conver(UserRequest.class).userPayment(ordersn), new AesDecodeCallBack(new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtils.d(result);
                try {
                    YqFilmApiResponse res= JsonUtils.parseObject(result,new TypeReference<YqFilmApiResponse<String>>(){});
                    if(RequestConfig.successCode.equals(res.getRet())){
                        // The raw string goes to the caller unparsed beyond the ret check, so any
                        // payment fields it holds are read by the caller.
                        callback.onSuccess(result);
                    }else{
                        callback.onError(null,res.getRet(),res.getMsg());
                    }
                }catch (Exception e){
                    callback.onError(e,null,null);
                }

            }

            @Override
            public void onError(Throwable ex, String responceCode, String responceMsg) {
                callback.onError(ex, responceCode, responceMsg);
            }
        }));
    }

    /**
     * Calls userWorkInfo with workId and returns the first WordDetail element.
     */
    @Override
    public void userWordDetail(String workId, final Callback.CommonCallback<WordDetail> callback) {
        RequestConfig.retrofitCall.call(RequestConfig.retrofitCall.conver(UserRequest.class).userWorkInfo(workId), new AesDecodeCallBack(new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtils.d(result);
                try {
                    YqFilmApiResponse res = JsonUtils.parseObject(result, new TypeReference<YqFilmApiResponse<WordDetail>>() {
                    });
                    if (RequestConfig.successCode.equals(res.getRet())) {
                        callback.onSuccess((WordDetail) res.getData().get(0));
                    } else {
                        callback.onError(null, res.getRet(), res.getMsg());
                    }
                } catch (Exception e) {
                    callback.onError(e, null, null);
                }

            }

            @Override
            public void onError(Throwable ex, String responceCode, String responceMsg) {
                callback.onError(ex, responceCode, responceMsg);
            }
        }));
    }

    /**
     * Pages by page and page_size and returns element 0 as a UserDownload.
     */
    @Override
    public void userDownloadList(int page, int page_size, final Callback.CommonCallback<UserDownload> callback) {
        RequestConfig.retrofitCall.call(RequestConfig.retrofitCall.conver(UserRequest.class).userDownloadList(page, page_size), new AesDecodeCallBack(new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtils.d(result);
                try {
                    YqFilmApiResponse res = JsonUtils.parseObject(result, new TypeReference<YqFilmApiResponse<UserDownload>>() {
                    });
                    if (RequestConfig.successCode.equals(res.getRet())) {
                        callback.onSuccess((UserDownload) res.getData().get(0));
                    } else {
                        callback.onError(null, res.getRet(), res.getMsg());
                    }
                } catch (Exception e) {
                    callback.onError(e, null, null);
                }

            }

            @Override
            public void onError(Throwable ex, String responceCode, String responceMsg) {
                callback.onError(ex, responceCode, responceMsg);
            }
        }));
    }
    /**
     * Sends a single int ids. Success carries "success".
     */
    @Override
    public void userDownloadDel(int ids, final Callback.CommonCallback<String> callback) {
        RequestConfig.retrofitCall.call(RequestConfig.retrofitCall.conver(UserRequest.class).userDownloadDel(ids), new AesDecodeCallBack(new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtils.d(result);
                try {
                    YqFilmApiResponse res = JsonUtils.parseObject(result, new TypeReference<YqFilmApiResponse<String>>() {
                    });
                    if (RequestConfig.successCode.equals(res.getRet())) {
                        callback.onSuccess("success");
                    } else {
                        callback.onError(null, res.getRet(), res.getMsg());
                    }
                } catch (Exception e) {
                    callback.onError(e, null, null);
                }

            }

            @Override
            public void onError(Throwable ex, String responceCode, String responceMsg) {
                callback.onError(ex, responceCode, responceMsg);
            }
        }));
    }

    /**
     * Pages recharge records by page and page_size and returns the first RechargeList element.
     */
    @Override
    public void userRechargeList(int page, int page_size, final Callback.CommonCallback<RechargeList> commonCallback) {
        RequestConfig.retrofitCall.call(RequestConfig.retrofitCall.conver(UserRequest.class).userRechargeList(page, page_size), new AesDecodeCallBack(new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtils.d(result);
                try {
                    // RechargeList is the element type, so the data list is expected to hold the
                    // page as its first entry.
                    YqFilmApiResponse res = JsonUtils.parseObject(result, new TypeReference<YqFilmApiResponse<RechargeList>>() {
                    });
                    if (RequestConfig.successCode.equals(res.getRet())) {
                        commonCallback.onSuccess((RechargeList) res.getData().get(0));
                    } else {
                        commonCallback.onError(null, res.getRet(), res.getMsg());
                    }
                } catch (Exception e) {
                    commonCallback.onError(e, null, null);
                }

            }

            @Override
            public void onError(Throwable ex, String responceCode, String responceMsg) {
                commonCallback.onError(ex, responceCode, responceMsg);
            }
        }));
    }

    @Override
    public void getLoginUser(Callback.CommonCallback<LoginUser> commonCallback) {
    }

    /**
     * Fetches the user info through userInfo() and returns the first LoginUser. Nothing is stored
     * here, so each call sends a new request.
     */
    @Override
    public void refreshLoginUser(final Callback.CommonCallback<LoginUser> commonCallback) {
        RequestConfig.retrofitCall.call(RequestConfig.retrofitCall.conver(UserRequest.class).userInfo(), new AesDecodeCallBack(new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtils.d(result);
                try {
                    YqFilmApiResponse res = JsonUtils.parseObject(result, new TypeReference<YqFilmApiResponse<LoginUser>>() {
                    });
                    if (RequestConfig.successCode.equals(res.getRet())) {
                        // A successful reply with empty data ends in the catch, so the caller gets
                        // an error rather than a null user.
                        commonCallback.onSuccess((LoginUser) res.getData().get(0));
                    } else {
                        commonCallback.onError(null, res.getRet(), res.getMsg());
                    }
                } catch (Exception e) {
                    commonCallback.onError(e, null, null);
                }

            }

            @Override
            public void onError(Throwable ex, String responceCode, String responceMsg) {
                commonCallback.onError(ex, responceCode, responceMsg);
            }
        }));
    }

    /**
     * Arguments are passed to userUploadWork as title, cat_id, cover, content, free, so cat_id
     * moves to second place compared with this method's own parameters. Keep the two orders
     * matched when editing either one.
     */
    @Override
    public void userUploadWork(String title, String cover, String content, int cat_id, int free, final Callback.CommonCallback<String> commonCallback) {
        RequestConfig.retrofitCall.call(RequestConfig.retrofitCall.conver(UserRequest.class).userUploadWork(title,cat_id,cover,content,free), new AesDecodeCallBack(new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtils.d(result);
                try {
                    YqFilmApiResponse res = JsonUtils.parseObject(result, new TypeReference<YqFilmApiResponse<String>>() {
                    });
                    // This call does not use successCode: a ret of "200" or "201" counts as
                    // success, and anything else as an error. ret is on the left here, so a reply
                    // without ret throws NullPointerException and ends in onError(e, null, null).
                    // For example, ret "201" gives onSuccess(result), and ret "400" gives
                    // onError(null, "400", msg).
                    if(res.getRet().equals("200") || res.getRet().equals("201")) {
                        // The whole reply string is returned, not the data.
                        commonCallback.onSuccess(result);
                    } else {
                        commonCallback.onError(null, res.getRet(), res.getMsg());
                    }
                } catch (Exception e) {
                    commonCallback.onError(e, null, null);
                }

            }

            @Override
            public void onError(Throwable ex, String responceCode, String responceMsg) {
                commonCallback.onError(ex, responceCode, responceMsg);
            }
        }));
    }

    /**
     * Passes token and the prepared multipart parts to uploadFiles unchanged.
     */
    @Override
    public void uploadFiles(String token, List<MultipartBody.Part> filePathss, final Callback.CommonCallback<List<UploadFile>> commonCallback) {
        RequestConfig.retrofitCall.call(RequestConfig.retrofitCall.conver(UserRequest.class).uploadFiles(token,filePathss), new AesDecodeCallBack(new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtils.d(result);
                try {
                    // Using UploadFile as the element type makes each data entry an UploadFile,
                    // matching the List<UploadFile> given to the caller.
                    YqFilmApiResponse res = JsonUtils.parseObject(result, new TypeReference<YqFilmApiResponse<UploadFile>>() {
                    });
                    if (RequestConfig.successCode.equals(res.getRet())) {
                        // The only method that returns the whole data list instead of element 0.
                        // An empty list is passed on as a success, and a missing list reaches the
                        // caller as null, since nothing here dereferences it.
                        commonCallback.onSuccess(res.getData());
                    } else {
                        commonCallback.onError(null, res.getRet(), res.getMsg());
                    }
                } catch (Exception e) {
                    commonCallback.onError(e, null, null);
                }

            }

            @Override
            public void onError(Throwable ex, String responceCode, String responceMsg) {
                commonCallback.onError(ex, responceCode, responceMsg);
            }
        }));
    }

    /**
     * Fetches upload index data with no arguments and returns the first UploadIndex.
     */
    @Override
    public void userUploadIndex(final Callback.CommonCallback<UploadIndex> commonCallback) {
        RequestConfig.retrofitCall.call(RequestConfig.retrofitCall.conver(UserRequest.class).userUploadIndex(), new AesDecodeCallBack(new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtils.d(result);
                try {
                    YqFilmApiResponse res = JsonUtils.parseObject(result, new TypeReference<YqFilmApiResponse<UploadIndex>>() {
                    });
                    if (RequestConfig.successCode.equals(res.getRet())) {
                        commonCallback.onSuccess((UploadIndex) res.getData().get(0));
                    } else {
                        commonCallback.onError(null, res.getRet(), res.getMsg());
                    }
                } catch (Exception e) {
                    commonCallback.onError(e, null, null);
                }

            }

            @Override
            public void onError(Throwable ex, String responceCode, String responceMsg) {
                commonCallback.onError(ex, responceCode, responceMsg);
            }
        }));
    }

    @Override
    public void getAppSetting(Callback.CommonCallback<AppSetting> commonCallback) {
    }

    /**
     * Requests the app settings through appSetting() and returns the first AppSetting element. As
     * with refreshLoginUser, nothing is kept here between calls.
     */
    @Override
    public void refreshAppSetting(final Callback.CommonCallback<AppSetting> commonCallback) {
        RequestConfig.retrofitCall.call(RequestConfig.retrofitCall.conver(UserRequest.class).appSetting(), new AesDecodeCallBack(new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtils.d(result);
                try {
                    YqFilmApiResponse res = JsonUtils.parseObject(result, new TypeReference<YqFilmApiResponse<AppSetting>>() {
                    });
                    if (RequestConfig.successCode.equals(res.getRet())) {
                        // If data is empty, get(0) throws and the catch reports onError(e, null,
                        // null) instead of passing on a null setting.
                        commonCallback.onSuccess((AppSetting) res.getData().get(0));
                    } else {
                        commonCallback.onError(null, res.getRet(), res.getMsg());
                    }
                } catch (Exception e) {
                    commonCallback.onError(e, null, null);
                }

            }

            @Override
            public void onError(Throwable ex, String responceCode, String responceMsg) {
                commonCallback.onError(ex, responceCode, responceMsg);
            }
        }));
    }

    /**
     * Looks up app info by title through getAPPInfoByTitle and returns the first AppInfo.
     */
    @Override
    public void getAPPInfoByTitle(String title, final Callback.CommonCallback<AppInfo> commonCallback) {
        RequestConfig.retrofitCall.call(RequestConfig.retrofitCall.conver(UserRequest.class).getAPPInfoByTitle(title), new AesDecodeCallBack(new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtils.d(result);
                try {
                    YqFilmApiResponse res = JsonUtils.parseObject(result, new TypeReference<YqFilmApiResponse<AppInfo>>() {
                    });
                    if (RequestConfig.successCode.equals(res.getRet())) {
                        commonCallback.onSuccess((AppInfo) res.getData().get(0));
                    } else {
                        commonCallback.onError(null, res.getRet(), res.getMsg());
                    }
                } catch (Exception e) {
                    commonCallback.onError(e, null, null);
                }

            }

            @Override
            public void onError(Throwable ex, String responceCode, String responceMsg) {
                commonCallback.onError(ex, responceCode, responceMsg);
            }
        }));
    }

    @Override
    public void insertDownloadFile(DownloadFile file, Callback.CommonCallback<String> commonCallback) {
    }

    @Override
    public void deleteDownloadFile(DownloadFile file, Callback.CommonCallback<String> commonCallback) {
    }

    @Override
    public void deleteMoreDownloadFile(List<DownloadFile> file, Callback.CommonCallback<String> commonCallback) {
    }

    @Override
    public void updateDownloadFile(DownloadFile file, Callback.CommonCallback<String> commonCallback) {
    }

    @Override
    public void refreshDownloadFile(Callback.CommonCallback<List<DownloadFile>> commonCallback) {
    }

    @Override
    public void getDownloadFile(Callback.CommonCallback<List<DownloadFile>> commonCallback) {
    }

    /**
     * Sends rid and phone in that order. Success is the literal "success".
     */
    @Override
    public void userBindPhone(String rid, String phone, final Callback.CommonCallback<String> commonCallback) {
        RequestConfig.retrofitCall.call(RequestConfig.retrofitCall.conver(UserRequest.class).userBindPhone(rid,phone), new AesDecodeCallBack(new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtils.d(result);
                try {
                    YqFilmApiResponse res = JsonUtils.parseObject(result, new TypeReference<YqFilmApiResponse<String>>() {
                    });
                    if (RequestConfig.successCode.equals(res.getRet())) {
                        // Data in the reply, if any, is ignored; only ret decides the outcome.
                        commonCallback.onSuccess("success");
                    } else {
                        commonCallback.onError(null, res.getRet(), res.getMsg());
                    }
                } catch (Exception e) {
                    commonCallback.onError(e, null, null);
                }

            }

            @Override
            public void onError(Throwable ex, String responceCode, String responceMsg) {
                commonCallback.onError(ex, responceCode, responceMsg);
            }
        }));
    }

    /**
     * Passes phone, rid and code in that order, which differs from userBindPhone, where rid comes
     * first. Success carries "success".
     */
    @Override
    public void userChangePhone(String phone, String rid, String code,final Callback.CommonCallback<String> commonCallback) {
        RequestConfig.retrofitCall.call(RequestConfig.retrofitCall.conver(UserRequest.class).userChangePhone(phone,rid,code), new AesDecodeCallBack(new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtils.d(result);
                try {
                    YqFilmApiResponse res = JsonUtils.parseObject(result, new TypeReference<YqFilmApiResponse<String>>() {
                    });
                    if (RequestConfig.successCode.equals(res.getRet())) {
                        commonCallback.onSuccess("success");
                    } else {
                        commonCallback.onError(null, res.getRet(), res.getMsg());
                    }
                } catch (Exception e) {
                    commonCallback.onError(e, null, null);
                }

            }

            @Override
            public void onError(Throwable ex, String responceCode, String responceMsg) {
                commonCallback.onError(ex, responceCode, responceMsg);
            }
        }));
    }

    /**
     * Sends ids, reason, remark, name and phone as Strings; here ids is a String, unlike the int
     * in userDownloadDel. Success carries "success".
     */
    @Override
    public void userRefund(String ids, String reason, String remark, String name, String phone,final Callback.CommonCallback<String> commonCallback) {
        RequestConfig.retrofitCall.call(RequestConfig.retrofitCall.conver(UserRequest.class).userRefund(ids,reason,remark,name,phone), new AesDecodeCallBack(new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtils.d(result);
                try {
                    YqFilmApiResponse res = JsonUtils.parseObject(result, new TypeReference<YqFilmApiResponse<String>>() {
                    });
                    if (RequestConfig.successCode.equals(res.getRet())) {
                        commonCallback.onSuccess("success");
                    } else {
                        commonCallback.onError(null, res.getRet(), res.getMsg());
                    }
                } catch (Exception e) {
                    commonCallback.onError(e, null, null);
                }

            }

            @Override
            public void onError(Throwable ex, String responceCode, String responceMsg) {
                commonCallback.onError(ex, responceCode, responceMsg);
            }
        }));
    }

    /**
     * Pages refunds by page and page_size and returns the first UserRefund element.
     */
    @Override
    public void userRefundList(int page, int page_size, final Callback.CommonCallback<UserRefund> commonCallback) {
        RequestConfig.retrofitCall.call(RequestConfig.retrofitCall.conver(UserRequest.class).userRefundList(page,page_size), new AesDecodeCallBack(new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtils.d(result);
                try {
                    YqFilmApiResponse res = JsonUtils.parseObject(result, new TypeReference<YqFilmApiResponse<UserRefund>>() {
                    });
                    if (RequestConfig.successCode.equals(res.getRet())) {
                        // The UserRefund cast relies on the matching TypeReference above; an empty
                        // data list ends in the catch.
                        commonCallback.onSuccess((UserRefund) res.getData().get(0));
                    } else {
                        commonCallback.onError(null, res.getRet(), res.getMsg());
                    }
                } catch (Exception e) {
                    commonCallback.onError(e, null, null);
                }

            }

            @Override
            public void onError(Throwable ex, String responceCode, String responceMsg) {
                commonCallback.onError(ex, responceCode, responceMsg);
            }
        }));
    }

    /**
     * Sends ordersn and type to userAliPayError and reports "success" when ret matches.
     */
    @Override
    public void userAliPayError(String ordersn, String type, final Callback.CommonCallback<String> commonCallback) {
        RequestConfig.retrofitCall.call(RequestConfig.retrofitCall.conver(UserRequest.class).userAliPayError(ordersn,type), new AesDecodeCallBack(new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtils.d(result);
                try {
                    YqFilmApiResponse res = JsonUtils.parseObject(result, new TypeReference<YqFilmApiResponse<String>>() {
                    });
                    if (RequestConfig.successCode.equals(res.getRet())) {
                        commonCallback.onSuccess("success");
                    } else {
                        commonCallback.onError(null, res.getRet(), res.getMsg());
                    }
                } catch (Exception e) {
                    commonCallback.onError(e, null, null);
                }

            }

            @Override
            public void onError(Throwable ex, String responceCode, String responceMsg) {
                commonCallback.onError(ex, responceCode, responceMsg);
            }
        }));
    }

    /**
     * Calls userFirstStart with no arguments and reports only "success".
     */
    @Override
    public void userFirstStart(final Callback.CommonCallback<String> commonCallback) {
        RequestConfig.retrofitCall.call(RequestConfig.retrofitCall.conver(UserRequest.class).userFirstStart(), new AesDecodeCallBack(new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtils.d(result);
                try {
                    YqFilmApiResponse res = JsonUtils.parseObject(result, new TypeReference<YqFilmApiResponse<String>>() {
                    });
                    if (RequestConfig.successCode.equals(res.getRet())) {
                        commonCallback.onSuccess("success");
                    } else {
                        commonCallback.onError(null, res.getRet(), res.getMsg());
                    }
                } catch (Exception e) {
                    commonCallback.onError(e, null, null);
                }

            }

            @Override
            public void onError(Throwable ex, String responceCode, String responceMsg) {
                commonCallback.onError(ex, responceCode, responceMsg);
            }
        }));
    }

    /**
     * Returns the whole reply string on success, as the H5 payment calls do, so the caller parses
     * the data itself.
     */
    @Override
    public void getSendFlowerData(final Callback.CommonCallback<String> commonCallback) {
        RequestConfig.retrofitCall.call(RequestConfig.retrofitCall.conver(UserRequest.class).getSendFlowerData(), new AesDecodeCallBack(new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtils.d(result);
                try {
                    YqFilmApiResponse res = JsonUtils.parseObject(result, new TypeReference<YqFilmApiResponse<String>>() {
                    });
                    if (RequestConfig.successCode.equals(res.getRet())) {
                        // The String TypeReference is used only to read ret and msg before the raw
                        // text is passed on.
                        commonCallback.onSuccess(result);
                    } else {
                        commonCallback.onError(null, res.getRet(), res.getMsg());
                    }
                } catch (Exception e) {
                    commonCallback.onError(e, null, null);
                }

            }

            @Override
            public void onError(Throwable ex, String responceCode, String responceMsg) {
                commonCallback.onError(ex, responceCode, responceMsg);
            }
        }));
    }

    /**
     * Sends rid, target_type and num. Unlike the other calls, success passes the server's msg to
     * the caller rather than "success" or data.
     */
    @Override
    public void postSendFlower(String rid, String target_type, int num,final Callback.CommonCallback<String> commonCallback) {
        RequestConfig.retrofitCall.call(RequestConfig.retrofitCall.conver(UserRequest.class).postSendFlower(rid,target_type,num), new AesDecodeCallBack(new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtils.d(result);
                try {
                    YqFilmApiResponse res = JsonUtils.parseObject(result, new TypeReference<YqFilmApiResponse<String>>() {
                    });
                    if (RequestConfig.successCode.equals(res.getRet())) {
                        // If the reply had no msg, that null goes to onSuccess unchanged, since
                        // nothing here checks it.
                        commonCallback.onSuccess(res.getMsg());
                    } else {
                        commonCallback.onError(null, res.getRet(), res.getMsg());
                    }
                } catch (Exception e) {
                    commonCallback.onError(e, null, null);
                }

            }

            @Override
            public void onError(Throwable ex, String responceCode, String responceMsg) {
                commonCallback.onError(ex, responceCode, responceMsg);
            }
        }));
    }
}
