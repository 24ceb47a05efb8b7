// Stand-in for the NetEase NIM SDK (not served here): the status-bar notification for a message
// that arrives while its chat is not open. Tapping it starts the configured entrance activity with
// the message list under "com.netease.nim.EXTRA.NOTIFY_CONTENT".
package com.netease.nimlib.sdk;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;

final class MessageNotifier {
    static final String EXTRA_NOTIFY_CONTENT = "com.netease.nim.EXTRA.NOTIFY_CONTENT";
    private static final String CHANNEL_ID = "nim_message";

    static void show(Context context, StatusBarNotificationConfig config, IMMessage message, String title, String text) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        Uri sound = config.notificationSound == null ? null : Uri.parse(config.notificationSound);
        if (Build.VERSION.SDK_INT >= 26 && manager.getNotificationChannel(CHANNEL_ID) == null) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "消息", NotificationManager.IMPORTANCE_HIGH);
            channel.setShowBadge(config.showBadge);
            if (config.ledARGB != -1) {
                channel.enableLights(true);
                channel.setLightColor(config.ledARGB);
            }
            if (sound != null) {
                channel.setSound(sound, Notification.AUDIO_ATTRIBUTES_DEFAULT);
            }
            manager.createNotificationChannel(channel);
        }
        ArrayList<IMMessage> content = new ArrayList<>();
        content.add(message);
        // Folded: one notification for every sender, the newest message replacing the last.
        int id = config.notificationFolded ? 0 : message.getFromAccount().hashCode();
        Intent intent = new Intent(context, config.notificationEntrance)
                .putExtra(EXTRA_NOTIFY_CONTENT, content)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pending = PendingIntent.getActivity(context, id, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Notification.Builder builder = Build.VERSION.SDK_INT >= 26
                ? new Notification.Builder(context, CHANNEL_ID) : new Notification.Builder(context);
        builder.setSmallIcon(config.notificationSmallIconId != 0 ? config.notificationSmallIconId
                        : android.R.drawable.stat_notify_chat)
                .setColor(config.notificationColor)
                .setContentTitle(title)
                .setContentText(text)
                .setWhen(message.getTime())
                .setAutoCancel(true)
                .setContentIntent(pending);
        if (Build.VERSION.SDK_INT < 26) {
            if (sound != null) {
                builder.setSound(sound);
            }
            if (config.ledARGB != -1) {
                builder.setLights(config.ledARGB, config.ledOnMs, config.ledOffMs);
            }
        }
        manager.notify(id, builder.build());
    }
}
