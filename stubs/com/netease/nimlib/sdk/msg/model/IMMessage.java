// Stand-in for the NetEase NIM SDK (not served here): a chat message. For a received message the
// session id is the sender's account.
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.io.Serializable;
import java.util.Map;

public interface IMMessage extends Serializable {
    String getSessionId();

    SessionTypeEnum getSessionType();

    MsgTypeEnum getMsgType();

    String getContent();

    String getFromAccount();

    /** Milliseconds since the epoch. */
    long getTime();

    MsgAttachment getAttachment();

    /** Extra data for vendor push; kept with the message, not delivered (no vendor push here). */
    void setPushPayload(Map<String, Object> pushPayload);
}
