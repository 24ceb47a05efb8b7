// Stand-in for the NetEase NIM SDK (not served here): folds the three outcomes of a
// RequestCallback into one onResult(code, result, exception); 200 is success, 1000 an exception.
package com.netease.nimlib.sdk;

public abstract class RequestCallbackWrapper<T> implements RequestCallback<T> {

    public abstract void onResult(int code, T result, Throwable exception);

    @Override
    public void onSuccess(T param) {
        onResult(InProcessServer.CODE_SUCCESS, param, null);
    }

    @Override
    public void onFailed(int code) {
        onResult(code, null, null);
    }

    @Override
    public void onException(Throwable exception) {
        onResult(InProcessServer.CODE_EXCEPTION, null, exception);
    }
}
