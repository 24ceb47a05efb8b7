// Stand-in for the NetEase NIM SDK (not served here): the online-state event type and its values.
package com.netease.nimlib.sdk.event.model;

public class NimOnlineStateEvent {
    public static final int EVENT_TYPE = 1;
    public static final int EVENT_VALUE_LOGIN = 1;
    public static final int EVENT_VALUE_LOGOUT = 2;
}
