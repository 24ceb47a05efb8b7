/*
 * Pairs an arbitrary message object with an int type; the constructor sets only the object, so
 * type stays 0 until setType is called.
 */
package com.lorvolio.fatecat.data.entity;

public class MsgDetailDTO {
    public Object getObject() {
        return mObject;
    }

    public void setObject(Object object) {
        this.mObject = object;
    }

    public MsgDetailDTO(Object object) {
        setObject(object);

    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    private Object mObject;
    private int type;
}
