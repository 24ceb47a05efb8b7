// Stand-in for the NetEase NIM SDK (not served here): the app's handler for taps on vendor push
// notifications. No vendor push arrives here, so it is registered but never called.
package com.netease.nimlib.sdk.mixpush;

import android.content.Context;

import java.util.Map;

public interface MixPushMessageHandler {
    /** Returns true when the app handled the tap itself. */
    boolean onNotificationClicked(Context context, Map<String, String> payload);

    /** Returns true when the app cleared the notifications of that push type itself. */
    boolean cleanMixPushNotifications(int pushType);
}
