// Stand-in for the NetEase NIM SDK (not served here): the message object of the in-process
// server. The sender keeps the one it built; the receiver gets a copy with the same uuid whose
// session id is the sender's account.
package com.netease.nimlib.sdk;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.Map;
import java.util.UUID;

public final class LocalMessage implements IMMessage {
    private final String uuid;
    private final String sessionId;
    private final SessionTypeEnum sessionType;
    private final MsgTypeEnum msgType;
    private final String content;
    private String fromAccount;
    private long time;
    private MsgAttachment attachment;
    private CustomMessageConfig config;
    // Holds org.json objects, which do not serialize; vendor push is not reached here anyway.
    private transient Map<String, Object> pushPayload;

    /** A new outgoing message of the logged-in account. */
    public LocalMessage(String sessionId, SessionTypeEnum sessionType, MsgTypeEnum msgType, String content,
                        MsgAttachment attachment, long time) {
        this(UUID.randomUUID().toString(), sessionId, sessionType, msgType, content, attachment, time,
                InProcessServer.get().currentAccount());
    }

    LocalMessage(String uuid, String sessionId, SessionTypeEnum sessionType, MsgTypeEnum msgType, String content,
                 MsgAttachment attachment, long time, String fromAccount) {
        this.uuid = uuid;
        this.sessionId = sessionId;
        this.sessionType = sessionType;
        this.msgType = msgType;
        this.content = content;
        this.attachment = attachment;
        this.time = time;
        this.fromAccount = fromAccount;
    }

    public String getUuid() {
        return uuid;
    }

    @Override
    public String getSessionId() {
        return sessionId;
    }

    @Override
    public SessionTypeEnum getSessionType() {
        return sessionType;
    }

    @Override
    public MsgTypeEnum getMsgType() {
        return msgType;
    }

    @Override
    public String getContent() {
        return content;
    }

    @Override
    public String getFromAccount() {
        return fromAccount;
    }

    void setFromAccount(String fromAccount) {
        this.fromAccount = fromAccount;
    }

    @Override
    public long getTime() {
        return time;
    }

    void setTime(long time) {
        this.time = time;
    }

    @Override
    public MsgAttachment getAttachment() {
        return attachment;
    }

    public CustomMessageConfig getConfig() {
        return config;
    }

    public void setConfig(CustomMessageConfig config) {
        this.config = config;
    }

    @Override
    public void setPushPayload(Map<String, Object> pushPayload) {
        this.pushPayload = pushPayload;
    }

    @Override
    public String toString() {
        return "IMMessage{" + uuid + ", " + msgType + " " + fromAccount + "->" + sessionId + ", " + content + "}";
    }
}
