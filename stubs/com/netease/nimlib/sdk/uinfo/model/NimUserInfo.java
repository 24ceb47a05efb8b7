// Stand-in for the NetEase NIM SDK (not served here): a user record of the in-process server.
package com.netease.nimlib.sdk.uinfo.model;

import java.io.Serializable;

public interface NimUserInfo extends Serializable {
    String getAccount();

    /** The account itself until a name is set. */
    String getName();

    /** Null until an avatar is set. */
    String getAvatar();
}
