// Stand-in for the NetEase NIM SDK (not served here): how MessageNotifier shows a message that
// arrives outside the open chat.
package com.netease.nimlib.sdk;

import android.app.Activity;

public class StatusBarNotificationConfig {
    /** Activity started when the notification is tapped; it gets the messages as NOTIFY_CONTENT. */
    public Class<? extends Activity> notificationEntrance;
    public int notificationSmallIconId;
    public int notificationColor;
    /** Sound uri as a string; null keeps the default sound. */
    public String notificationSound;
    /** Folded: one notification for all senders (foldStyle ALL) instead of one per sender. */
    public boolean notificationFolded;
    public NotificationFoldStyle notificationFoldStyle;
    public boolean downTimeEnableNotification;
    public int ledARGB = -1;
    public int ledOnMs = -1;
    public int ledOffMs = -1;
    public boolean showBadge = true;
}
