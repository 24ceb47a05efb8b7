package com.lorvolio.fatecat.api;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.lorvolio.fatecat.config.RequestConfig;
import com.lorvolio.fatecat.data.AesDecodeCallBack;

import mlnx.com.fangutils.http.callback.Callback;

import retrofit2.Call;

/**
 * Runs the calls of {@link Api} and hands each answer, decrypted as {@link AesDecodeCallBack} does,
 * to the screen's Handler as a Message:
 * what = the request code, obj = the answer's body, arg1 = 0. A request that fails (no answer or
 * an HTTP error status) arrives with arg1 = -1 and obj = the reason.
 */
public class HttpRequest {
    private static final String TAG = "HttpRequest";
    public static final int FAILED = -1;

    private final Handler mHandler;

    public HttpRequest(Handler handler, Context context) {
        mHandler = handler;
    }

    /**
     * tag names the Api method, for the log.
     */
    public void postData(Call<String> call, final int what, final String tag) {
        RequestConfig.retrofitCall.call(call, new AesDecodeCallBack(new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                send(what, 0, result);
            }

            @Override
            public void onError(Throwable ex, String code, String msg) {
                Log.e(TAG, tag + " failed: " + code + " " + msg, ex);
                send(what, FAILED, msg);
            }
        }));
    }

    private void send(int what, int arg1, String obj) {
        Message message = mHandler.obtainMessage(what);
        message.arg1 = arg1;
        message.obj = obj;
        mHandler.sendMessage(message);
    }
}
