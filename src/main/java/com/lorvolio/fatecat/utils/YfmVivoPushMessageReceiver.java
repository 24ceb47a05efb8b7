/*
 * Declares a vivo push broadcast receiver whose final, empty onReceive ignores every broadcast.
 */
package com.lorvolio.fatecat.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.vivo.push.model.UPSNotificationMessage;

public class YfmVivoPushMessageReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
    }

    /**
     * Empty, overridable handlers for notification clicks and registration IDs.
     */
    public void onNotificationMessageClicked(Context ctx, UPSNotificationMessage message) {
    }

    public void onReceiveRegId(Context context, String regId) {
    }

}
