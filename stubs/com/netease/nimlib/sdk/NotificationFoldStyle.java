// Stand-in for the NetEase NIM SDK (not served here): ALL folds the notifications of every sender
// into one.
package com.netease.nimlib.sdk;

public enum NotificationFoldStyle {
    ALL
}
