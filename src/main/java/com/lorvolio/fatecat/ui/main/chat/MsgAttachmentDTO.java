package com.lorvolio.fatecat.ui.main.chat;

/**
 * The JSON of a NIM file attachment (picture, sticker, voice, video), as getAttachment().toJson(true)
 * gives it: url of the file, ext its extension ("gif" marks a sticker), dur the length of a voice
 * or video in milliseconds.
 */
public class MsgAttachmentDTO {
    private String url;
    private String ext;
    private long dur;

    public String getUrl() {
        return url;
    }

    public String getExt() {
        return ext;
    }

    public long getDur() {
        return dur;
    }
}
