// Stand-in for the NetEase NIM SDK (not served here): a user record of the in-process server.
package com.netease.nimlib.sdk.uinfo.model;

import java.io.Serializable;

public interface NimUserInfo extends Serializable {
    String getAccount();

    /** The name the app's server registered; the account itself for one it never registered. */
    String getName();

    /** The avatar's address the app's server registered (empty or null for none). */
    String getAvatar();
}
