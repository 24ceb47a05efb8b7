// Stand-in for Umeng push (the served 6.0.1 aar loads native libraries and connects to Alibaba's
// push hosts): what to do when a push notification with a custom action is tapped. No push
// arrives here; PushAgent keeps the app's handler (getNotificationClickHandler).
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengNotificationClickHandler {
    public void dealWithCustomAction(Context context, UMessage msg) {
    }
}
