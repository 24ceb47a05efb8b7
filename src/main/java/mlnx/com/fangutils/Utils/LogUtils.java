/*
 * Every method checks AppConfig.IS_RELEASE on each call and logs under the fixed tag only when
 * that flag is false.
 */
package mlnx.com.fangutils.Utils;

import android.util.Log;

import mlnx.com.fangutils.config.AppConfig;

/**
 * Log helper under one tag; silent when AppConfig.IS_RELEASE is set.
 */
public class LogUtils {

    private static final String TAG = "fangutils";

    public static void d(String msg) {
        // String.valueOf turns a null message into the text "null" before it reaches Log.
        if (!AppConfig.IS_RELEASE) Log.d(TAG, String.valueOf(msg));
    }

    public static void i(String msg) {
        if (!AppConfig.IS_RELEASE) Log.i(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        if (!AppConfig.IS_RELEASE) Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String name, String value) {
        // Logs the pair at error level as "name: value".
        if (!AppConfig.IS_RELEASE) Log.e(TAG, name + ": " + value);
    }

    public static void e(String msg, Throwable tr) {
        if (!AppConfig.IS_RELEASE) Log.e(TAG, String.valueOf(msg), tr);
    }
}
