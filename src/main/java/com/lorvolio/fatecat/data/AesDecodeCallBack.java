/*
 * Wraps a string callback so that a successful response body is AES-decrypted before it reaches
 * the wrapped callback, while errors pass through unchanged. The key is the MD5 of the
 * application's device number, worked out again for every response.
 */
package com.lorvolio.fatecat.data;

import com.lorvolio.fatecat.app.AiShareApplication;
import com.lorvolio.fatecat.utils.AES;
import com.lorvolio.fatecat.utils.MD5Utils;

import mlnx.com.fangutils.http.callback.Callback;

public class AesDecodeCallBack extends Callback.CommonCallback<String> {

    private Callback.CommonCallback<String> commonCallback;

    public AesDecodeCallBack(Callback.CommonCallback<String> commonCallback) {
        this.commonCallback = commonCallback;
    }

    @Override
    public void onSuccess(String result) {
        // If working out the key or decrypting throws, the catch hands the raw body to onSuccess
        // instead of reporting an error.
        try {
            String aesKey = MD5Utils.encryptMD5(AiShareApplication.getAiShareAppInstance().getDeviceNumber());
            String data = AES.getInstance().decrypt(result, aesKey);
            commonCallback.onSuccess(data);
        }catch (Exception ex){
            commonCallback.onSuccess(result);
            ex.printStackTrace();
        }
    }

    @Override
    public void onError(Throwable cause, String errorCode, String errorMsg) {
        commonCallback.onError(cause, errorCode, errorMsg);
    }
}
