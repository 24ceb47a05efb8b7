// Stand-in for the NetEase NIM SDK (not served here): messages of the logged-in account on the
// in-process server: sending, history, recent contacts and the chat that is open on screen.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;

public interface MsgService {
    /** Passed to setChattingAccount when no chat is on screen. */
    String MSG_CHATTING_ACCOUNT_NONE = "";

    /**
     * The chat on screen: its incoming messages are not counted unread and raise no notification.
     * Opening a chat marks its messages read.
     */
    void setChattingAccount(String account, SessionTypeEnum sessionType);

    /** Stores the message (and its file) and delivers it to the other account. */
    InvocationFuture<Void> sendMessage(IMMessage message, boolean resend);

    /**
     * Up to limit messages of the anchor's session before (QUERY_OLD) or after (QUERY_NEW) the
     * anchor; an anchor with time 0 stands for "now". asc orders the result oldest first.
     */
    InvocationFuture<List<IMMessage>> queryMessageListEx(IMMessage anchor, QueryDirectionEnum direction,
                                                         int limit, boolean asc);

    /** Conversations, newest first. */
    InvocationFuture<List<RecentContact>> queryRecentContacts();

    /** Unread messages of all conversations (0 when no account is logged in). */
    int getTotalUnreadCount();

    /** Removes the conversation from the list; its history stays. */
    void deleteRecentContact2(String account, SessionTypeEnum sessionType);

    /** Files are stored in process, so this only checks that the stored file is there. */
    InvocationFuture<Void> downloadAttachment(IMMessage message, boolean thumb);

    void registerCustomAttachmentParser(MsgAttachmentParser parser);
}
