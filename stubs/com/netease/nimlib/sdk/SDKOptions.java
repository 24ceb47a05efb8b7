// Stand-in for the NetEase NIM SDK (not served here): the options NIMClient.init takes.
package com.netease.nimlib.sdk;

import com.netease.nimlib.sdk.mixpush.MixPushConfig;

public class SDKOptions {
    /** Shown for messages that arrive while the user is not in that chat; null shows none. */
    public StatusBarNotificationConfig statusBarNotificationConfig;
    /** Vendor push settings; vendor push is not reachable here, so they are only kept. */
    public MixPushConfig mixPushConfig;
    /** Attachments are stored in process and are always local, so there is nothing to preload. */
    public boolean preloadAttach = true;
}
