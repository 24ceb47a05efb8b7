// Stand-in for the NetEase NIM SDK (not served here): user records of the in-process server; an
// account gets one when the app's server registers it or it takes part in a message.
package com.netease.nimlib.sdk.uinfo;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.List;

public interface UserService {
    /** The known record, or null for an account the server has never seen. */
    NimUserInfo getUserInfo(String account);

    InvocationFuture<List<NimUserInfo>> fetchUserInfo(List<String> accounts);
}
