// Stand-in for the NetEase NIM SDK (not served here): history paging direction from the anchor
// message: QUERY_OLD returns the messages before it.
package com.netease.nimlib.sdk.msg.model;

public enum QueryDirectionEnum {
    QUERY_OLD,
    QUERY_NEW
}
