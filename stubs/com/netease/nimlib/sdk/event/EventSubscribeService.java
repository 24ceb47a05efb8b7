// Stand-in for the NetEase NIM SDK (not served here): subscribes the logged-in account to the
// online state of other accounts on the in-process server. The answer lists the publishers that
// could not be subscribed.
package com.netease.nimlib.sdk.event;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.event.model.EventSubscribeRequest;

import java.util.List;

public interface EventSubscribeService {
    InvocationFuture<List<String>> subscribeEvent(EventSubscribeRequest request);
}
