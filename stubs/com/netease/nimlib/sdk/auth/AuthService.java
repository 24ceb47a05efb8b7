// Stand-in for the NetEase NIM SDK (not served here): logs an account in to the in-process
// server with the token the app's server registered for it; that account then sends, receives
// and is reported online.
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.InvocationFuture;

public interface AuthService {
    InvocationFuture<LoginInfo> login(LoginInfo info);

    void logout();
}
