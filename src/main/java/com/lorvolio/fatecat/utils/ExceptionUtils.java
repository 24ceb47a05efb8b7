package com.lorvolio.fatecat.utils;

import android.util.Log;

public class ExceptionUtils {

    private static final String TAG = "ExceptionUtils";

    /**
     * Logs a failed request: a local failure comes with its throwable, a server refusal with the
     * server's code and message.
     */
    public static void printException(Throwable ex, String errorCode, String errorMsg) {
        if (ex != null) {
            Log.e(TAG, "request failed", ex);
        } else {
            Log.e(TAG, "code: " + errorCode + ", msg: " + errorMsg);
        }
    }
}
