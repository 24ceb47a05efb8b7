/*
 * Row for a multi-type list adapter: it wraps any message object together with a view type code
 * and a flag saying whether to show the time.
 */
package com.lorvolio.fatecat.data.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ChatDetailDTO implements MultiItemEntity {
    /**
     * Own-side types are odd and the matching other-side type is the next even number, e.g.
     * SELF_IMG is 3 and OTHER_IMG is 4; CHAT_TIP is 13.
     */
    public static final int SELF = 1;
    public static final int SELF_IMG = 3;
    public static final int SELF_VIDEO = 7;
    public static final int SELF_FACE = 9;
    public static final int SELF_VOICE = 5;
    public static final int SELF_GIFT = 11;
    public static final int OTHER_IMG = 4;
    public static final int OTHER_VIDEO = 8;
    public static final int OTHER_FACE = 10;
    public static final int OTHER_VOICE = 6;
    public static final int OTHER = 2;
    public static final int OTHER_GIFT = 12;
    private Object mObject;
    public Object getObject() {
        return mObject;
    }

    public void setObject(Object object) {
        this.mObject = object;
    }

    /**
     * itemType is not checked against the constants; getItemType hands the value to the adapter as
     * it is.
     */
    public ChatDetailDTO(Object object, int itemType, boolean isShowTime) {
        setObject(object);
        this.itemType = itemType;
        this.isShowTime = isShowTime;
    }

    public boolean isShowTime() {
        return isShowTime;
    }

    private int itemType;
    private boolean isShowTime;
    public static final int CHAT_TIP = 13;

    @Override
    public int getItemType() {
        return itemType;
    }
}
