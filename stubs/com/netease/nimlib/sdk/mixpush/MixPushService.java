// Stand-in for the NetEase NIM SDK (not served here): switches vendor push for the account on or
// off. Vendor push is a remote service not reached here, so the switch changes nothing.
package com.netease.nimlib.sdk.mixpush;

import com.netease.nimlib.sdk.InvocationFuture;

public interface MixPushService {
    InvocationFuture<Void> enable(boolean enable);
}
