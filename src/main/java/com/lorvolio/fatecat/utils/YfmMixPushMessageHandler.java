package com.lorvolio.fatecat.utils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.lorvolio.fatecat.ui.main.chat.ChatDetailActivity;
import com.netease.nimlib.sdk.mixpush.MixPushMessageHandler;

import java.util.Map;

/**
 * Taps on vendor push notifications of chat messages. The sender puts its account in the payload
 * as "fromAccount" (ChatDetailActivity.setMixField), so a tap opens the chat with that user.
 */
public class YfmMixPushMessageHandler implements MixPushMessageHandler {

    @Override
    public boolean onNotificationClicked(Context context, Map<String, String> payload) {
        String fromAccount = payload == null ? null : payload.get("fromAccount");
        if (TextUtils.isEmpty(fromAccount)) {
            // Not one of the app's chat pushes: NIM opens its default entrance.
            return false;
        }
        Intent intent = new Intent(context, ChatDetailActivity.class);
        intent.putExtra("wy_uid", fromAccount);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
        return true;
    }

    @Override
    public boolean cleanMixPushNotifications(int pushType) {
        // NIM clears them itself.
        return false;
    }
}
