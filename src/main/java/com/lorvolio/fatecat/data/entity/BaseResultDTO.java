package com.lorvolio.fatecat.data.entity;

/**
 * The envelope of an answer whose data the screen does not read: ret 200 is success, msg is the
 * server's message.
 */
public class BaseResultDTO {
    private int ret;
    private String msg;

    public int getRet() {
        return ret;
    }

    public String getMsg() {
        return msg;
    }
}
