// Stand-in for the NetEase NIM SDK (not served here): the logged-in account's NIM blacklist, kept
// by the in-process server.
package com.netease.nimlib.sdk.friend;

public interface FriendService {
    boolean isInBlackList(String account);
}
