/*
 * Fetches circle labels and circle articles over HTTP through the shared retrofit call helper,
 * then turns the decrypted body into typed results. Each request's string callback is wrapped in
 * AesDecodeCallBack, so the inner onSuccess sees decrypted JSON, which is parsed into a
 * YqFilmApiResponse envelope. A ret equal to RequestConfig.successCode gives onSuccess with the
 * data; any other ret, or any exception while parsing, gives onError, and transport errors are
 * forwarded as they arrive.
 */
package com.lorvolio.fatecat.data.circle;

import com.alibaba.fastjson.TypeReference;
import com.lorvolio.fatecat.api.CircleRequest;
import com.lorvolio.fatecat.config.RequestConfig;
import com.lorvolio.fatecat.data.AesDecodeCallBack;
import com.lorvolio.fatecat.data.YqFilmApiResponse;
import com.lorvolio.fatecat.data.entity.CircleLabel;
import com.lorvolio.fatecat.data.entity.SquareHome;

import java.util.List;

import mlnx.com.fangutils.Utils.JsonUtils;
import mlnx.com.fangutils.Utils.LogUtils;
import mlnx.com.fangutils.http.callback.Callback;

public class CircleRemoteDataSource implements CircleDataSource {

    @Override
    public void getCircleLabel(Callback.CommonCallback<List<CircleLabel>> callback) {
        RequestConfig.retrofitCall.call(RequestConfig.retrofitCall.conver(CircleRequest.class).getCircleLabel(), new AesDecodeCallBack(new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtils.d(result);
                try {
                    YqFilmApiResponse<CircleLabel> response = JsonUtils.parseObject(result, new TypeReference<YqFilmApiResponse<CircleLabel>>() {
                    });
                    // The comparison calls equals on successCode, so a null ret counts as failure
                    // instead of throwing.
                    if (RequestConfig.successCode.equals(response.getRet())) {
                        callback.onSuccess(response.getData());
                    } else {
                        // Server-side failures pass a null Throwable with the server's ret and
                        // msg, while the catch passes the exception with a null code and message,
                        // so callers can tell the two apart.
                        callback.onError(null, response.getRet(), response.getMsg());
                    }
                } catch (Exception ex) {
                    callback.onError(ex, null, null);
                }
            }

            @Override
            public void onError(Throwable ex, String errorCode, String msg) {
                callback.onError(ex, errorCode, msg);
            }
        }));
    }

    @Override
    public void getCircleArticle(String id, int page, int size, Callback.CommonCallback<SquareHome> callback) {
        RequestConfig.retrofitCall.call(RequestConfig.retrofitCall.conver(CircleRequest.class).getCircleArticle(id, page, size), new AesDecodeCallBack(new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtils.d(result);
                try {
                    YqFilmApiResponse<SquareHome> response = JsonUtils.parseObject(result, new TypeReference<YqFilmApiResponse<SquareHome>>() {
                    });
                    if (RequestConfig.successCode.equals(response.getRet())) {
                        // Only the first element of the data list is delivered; an empty or null
                        // list throws inside the try and is reported through onError with that
                        // exception.
                        callback.onSuccess(response.getData().get(0));
                    } else {
                        callback.onError(null, response.getRet(), response.getMsg());
                    }
                } catch (Exception ex) {
                    callback.onError(ex, null, null);
                }
            }

            @Override
            public void onError(Throwable ex, String errorCode, String msg) {
                callback.onError(ex, errorCode, msg);
            }
        }));
    }
}
