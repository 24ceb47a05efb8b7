package com.lorvolio.fatecat.data.entity;

/**
 * The complaint options of a user; data has the same shape as UserComplain.
 */
public class ComplainDTO {
    private int ret;
    private String msg;
    private UserComplain data;

    public int getRet() {
        return ret;
    }

    public String getMsg() {
        return msg;
    }

    public UserComplain getData() {
        return data;
    }
}
