// Stand-in for the NetEase NIM SDK (not served here): an InvocationFuture whose outcome the
// in-process server already knows; the callback is posted to the main thread as the SDK does.
package com.netease.nimlib.sdk;

import android.os.Handler;
import android.os.Looper;

final class CompletedFuture<T> implements InvocationFuture<T> {
    private final int code;
    private final T result;

    private CompletedFuture(int code, T result) {
        this.code = code;
        this.result = result;
    }

    static <T> CompletedFuture<T> success(T result) {
        return new CompletedFuture<>(InProcessServer.CODE_SUCCESS, result);
    }

    static <T> CompletedFuture<T> failed(int code) {
        return new CompletedFuture<>(code, null);
    }

    @Override
    public void setCallback(final RequestCallback<T> callback) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (code == InProcessServer.CODE_SUCCESS) {
                    callback.onSuccess(result);
                } else {
                    callback.onFailed(code);
                }
            }
        });
    }
}
