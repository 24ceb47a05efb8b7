// Stand-in for Umeng common (the served 9.4.4 jar starts threads that report to Umeng's hosts,
// e.g. ulogs.umeng.com, and its push and asms parts load native libraries): analytics and push are
// remote services not reached here, so start-up only logs.
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    private static boolean logEnabled;

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        if (logEnabled) {
            Log.i("UMConfigure", "Umeng is not reached here; channel " + channel);
        }
    }
}
