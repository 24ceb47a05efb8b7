/*
 * Fetches the flower ranking, market, exchange and record data from the server. Each method builds
 * its request through the shared RequestConfig.retrofitCall and wraps an inner handler in
 * AesDecodeCallBack. The handler parses the string it receives as a YqFilmApiResponse and compares
 * its ret with RequestConfig.successCode. A match goes to the caller's onSuccess; a mismatch
 * becomes onError with ret and msg; a parse exception becomes onError carrying only the exception.
 * Transport errors from the wrapper pass straight through to the caller.
 */
package com.lorvolio.fatecat.data.top;

import com.alibaba.fastjson.TypeReference;
import com.lorvolio.fatecat.api.FlowerTopRequest;
import com.lorvolio.fatecat.config.RequestConfig;
import com.lorvolio.fatecat.data.AesDecodeCallBack;
import com.lorvolio.fatecat.data.YqFilmApiResponse;

import mlnx.com.fangutils.Utils.JsonUtils;
import mlnx.com.fangutils.Utils.LogUtils;
import mlnx.com.fangutils.http.callback.Callback.CommonCallback;

public class FlowerTopRemoteDataSource implements FlowerTopDataSource {

    
    @Override
    public void getFlowerTopList(CommonCallback<String> callback) {
        // conver(FlowerTopRequest.class) yields the request interface whose getFlowerTopList()
        // result is handed to call, which reports back through the AesDecodeCallBack wrapper.
        RequestConfig.retrofitCall.call(RequestConfig.retrofitCall.conver(FlowerTopRequest.class)
                .getFlowerTopList(), new AesDecodeCallBack(new CommonCallback<String>() {
            @Override
            public void onSuccess(String data) {
                LogUtils.d(data);
                try {
                    // The anonymous TypeReference subclass keeps the generic argument of
                    // YqFilmApiResponse<String> at runtime, which a plain class literal would
                    // lose.
                    YqFilmApiResponse<String> filmApiResponse = JsonUtils.parseObject(data, new TypeReference<YqFilmApiResponse<String>>() {
                    });
                    // The constant is the receiver, so a null ret falls into the error branch
                    // instead of throwing; for example, ret null gives onError(null, null, msg).
                    if (RequestConfig.successCode.equals(filmApiResponse.getRet())) {
                        // The caller gets the whole response text, not the parsed object, and must
                        // parse it again for the payload.
                        callback.onSuccess(data);
                    } else {
                        callback.onError(null,filmApiResponse.getRet(),filmApiResponse.getMsg());
                    }
                } catch (Exception e) {
                    // The try also covers callback.onSuccess, so an exception thrown inside the
                    // caller's success handler leads to a second call, this time to onError, with
                    // null code and message.
                    callback.onError(e,null,null);
                }
            }

            @Override
            public void onError(Throwable e, String errorCode, String errorMessage) {
                // Failures reported by the wrapper are forwarded unchanged, keeping the caller's
                // error handling the same for network and server errors.
                callback.onError(e,errorCode,errorMessage);
            }
        }));
    }

    @Override
    public void getFlowerMarketList(CommonCallback<String> callback) {
        RequestConfig.retrofitCall.call(RequestConfig.retrofitCall.conver(FlowerTopRequest.class)
                .getFlowerMarket(), new AesDecodeCallBack(new CommonCallback<String>() {
            @Override
            public void onSuccess(String data) {
                LogUtils.d(data);
                try {
                    YqFilmApiResponse<String> filmApiResponse = JsonUtils.parseObject(data, new TypeReference<YqFilmApiResponse<String>>() {
                    });
                    if (RequestConfig.successCode.equals(filmApiResponse.getRet())) {
                        callback.onSuccess(data);
                    } else {
                        callback.onError(null,filmApiResponse.getRet(),filmApiResponse.getMsg());
                    }
                } catch (Exception e) {
                    callback.onError(e,null,null);
                }
            }

            @Override
            public void onError(Throwable e, String errorCode, String errorMessage) {
                callback.onError(e,errorCode,errorMessage);
            }
        }));

    }

    @Override
    public void postMarketExchange(String productId, String ids, CommonCallback<String> callback) {
        RequestConfig.retrofitCall.call(RequestConfig.retrofitCall.conver(FlowerTopRequest.class)
                .postMarketExchange(productId,ids), new AesDecodeCallBack(new CommonCallback<String>() {
            @Override
            public void onSuccess(String data) {
                LogUtils.d(data);
                try {
                    YqFilmApiResponse<String> filmApiResponse = JsonUtils.parseObject(data, new TypeReference<YqFilmApiResponse<String>>() {
                    });
                    if (RequestConfig.successCode.equals(filmApiResponse.getRet())) {
                        // Unlike the other three methods, success here delivers only the server's
                        // msg text, not the full response.
                        callback.onSuccess(filmApiResponse.getMsg());
                    } else {
                        callback.onError(null,filmApiResponse.getRet(),filmApiResponse.getMsg());
                    }
                } catch (Exception e) {
                    callback.onError(e,null,null);
                }
            }

            @Override
            public void onError(Throwable e, String errorCode, String errorMessage) {
                callback.onError(e,errorCode,errorMessage);
            }
        }));
    }

    @Override
    public void getFlowerRecord(int page, int pagesize, CommonCallback<String> callback) {
        // page and pagesize are passed to the request as given, with no range check here.
        RequestConfig.retrofitCall.call(RequestConfig.retrofitCall.conver(FlowerTopRequest.class)
                .getFlowerRecord(page,pagesize), new AesDecodeCallBack(new CommonCallback<String>() {
            @Override
            public void onSuccess(String data) {
                LogUtils.d(data);
                try {
                    YqFilmApiResponse<String> filmApiResponse = JsonUtils.parseObject(data, new TypeReference<YqFilmApiResponse<String>>() {
                    });
                    if (RequestConfig.successCode.equals(filmApiResponse.getRet())) {
                        callback.onSuccess(data);
                    } else {
                        callback.onError(null,filmApiResponse.getRet(),filmApiResponse.getMsg());
                    }
                } catch (Exception e) {
                    callback.onError(e,null,null);
                }
            }

            @Override
            public void onError(Throwable e, String errorCode, String errorMessage) {
                callback.onError(e,errorCode,errorMessage);
            }
        }));
    }
}
