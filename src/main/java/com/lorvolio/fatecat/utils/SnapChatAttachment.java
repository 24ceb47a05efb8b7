package com.lorvolio.fatecat.utils;

import com.netease.nimlib.sdk.msg.attachment.FileAttachment;

/**
 * The picture of a gift sent in chat, as a custom message: a file attachment (NIM stores the file
 * and sets its url) wrapped as {"type": 1, "data": {"url": ..., "size": ..., ...}}, the shape
 * GiftMsgDTO reads.
 */
public class SnapChatAttachment extends FileAttachment {

    public SnapChatAttachment() {
    }

    /** Rebuilds the attachment from the "data" part of its JSON. */
    public SnapChatAttachment(String data) {
        super(data);
    }

    @Override
    public String toJson(boolean send) {
        return CustomAttachParser.packData(CustomAttachParser.TYPE_SNAP_CHAT, super.toJson(send));
    }
}
