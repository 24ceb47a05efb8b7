// Stand-in for the NetEase NIM SDK (not served here): takes the app's vendor-push tap handler. No
// vendor push arrives here, so the handler is never called.
package com.netease.nimlib.sdk.mixpush;

public class NIMPushClient {
    public static void registerMixPushMessageHandler(MixPushMessageHandler messageHandler) {
    }
}
