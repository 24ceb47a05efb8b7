// Stand-in for the NetEase NIM SDK (not served here): one conversation of the logged-in account,
// with its last message and the count of messages not read yet.
package com.netease.nimlib.sdk.msg.model;

public interface RecentContact {
    String getContactId();

    /** Text of the last message, or a label such as "[图片]" for one without text. */
    String getContent();

    long getTime();

    int getUnreadCount();
}
