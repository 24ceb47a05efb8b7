/*
 * Wraps an opaque payload with a view-type code so a multi-type video list adapter can choose a
 * layout for each row. Three codes are defined here, and getItemType returns whatever code was
 * passed to the constructor, without checking it.
 */
package com.lorvolio.fatecat.data.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class VideoMultiListDTO  implements MultiItemEntity {

    public static final int VIDEO_TYPE_NORMAL = 1801;

    public static final int VIDEO_TYPE_AD = 1802;

    public static final int VIDEO_TYPE_AD_CSJ = 1803;

    private int itemType;
    private Object mObject;

    public VideoMultiListDTO(int itemType, Object mObject) {
        this.itemType = itemType;
        this.mObject = mObject;
    }

    public Object getObject() {
        return mObject;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
