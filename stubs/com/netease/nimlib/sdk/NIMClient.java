// Stand-in for the NetEase NIM SDK (not served here): the NIM cloud cannot be reached, so every
// service is answered by InProcessServer, an IM server kept in this process. init starts the
// "device" side afresh (no account logged in, no observers), while the server's messages stay.
package com.netease.nimlib.sdk;

import android.content.Context;

import com.netease.nimlib.sdk.auth.LoginInfo;

public class NIMClient {

    public static void init(Context context, LoginInfo info, SDKOptions options) {
        InProcessServer.get().startDevice(context.getApplicationContext(),
                options != null ? options : new SDKOptions());
        if (info != null) {
            InProcessServer.get().login(info);
        }
    }

    public static <T> T getService(Class<T> clazz) {
        InProcessServer server = InProcessServer.get();
        if (!clazz.isInstance(server)) {
            throw new IllegalArgumentException("no NIM service " + clazz.getName());
        }
        return clazz.cast(server);
    }

    /** Turns the status-bar notification of incoming messages on or off. */
    public static void toggleNotification(boolean on) {
        InProcessServer.get().setNotificationOn(on);
    }
}
