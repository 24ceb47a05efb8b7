// Stand-in for Tencent X5 (the served tbssdk 44286 jar downloads its web kernel from Tencent's
// hosts, e.g. cfg.imtt.qq.com, and loads it natively): no X5 kernel is there, so the app's pages
// use the system WebView (see WebView). Start-up reports the core ready and X5 not loaded.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class QbSdk {

    public interface PreInitCallback {
        void onCoreInitFinished();

        /** isX5 false: the system WebView is used. */
        void onViewInitFinished(boolean isX5);
    }

    public static boolean isTbsCoreInited() {
        return false;
    }

    public static void preInit(Context context, PreInitCallback callback) {
        report(callback);
    }

    public static void initX5Environment(Context context, PreInitCallback callback) {
        report(callback);
    }

    private static void report(final PreInitCallback callback) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onCoreInitFinished();
                callback.onViewInitFinished(false);
            }
        });
    }
}
