/*
 * Wraps any payload with a view-type code so a multi-type list adapter can pick a layout for each
 * row; PIC and VIDEO are the two codes defined here.
 */
package com.lorvolio.fatecat.data.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class PublishMultiListDTO  implements MultiItemEntity {

    public static final int PIC = 1601;
    public static final int VIDEO = 1602;

    private int itemType;
    private Object mObject;

    public PublishMultiListDTO(int itemType, Object mObject) {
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
