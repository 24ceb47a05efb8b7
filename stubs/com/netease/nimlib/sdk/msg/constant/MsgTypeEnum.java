// Stand-in for the NetEase NIM SDK (not served here): message types with the numeric values the
// app compares (text 0, image 1, audio 2, video 3, tip 10, custom 100).
package com.netease.nimlib.sdk.msg.constant;

public enum MsgTypeEnum {
    undef(-1),
    text(0),
    image(1),
    audio(2),
    video(3),
    tip(10),
    custom(100);

    private final int value;

    MsgTypeEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
