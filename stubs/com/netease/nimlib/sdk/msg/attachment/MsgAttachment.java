// Stand-in for the NetEase NIM SDK (not served here): the payload of a non-text message, sent as
// JSON. send=true leaves out what only this device knows (the local path).
package com.netease.nimlib.sdk.msg.attachment;

import java.io.Serializable;

public interface MsgAttachment extends Serializable {
    String toJson(boolean send);
}
