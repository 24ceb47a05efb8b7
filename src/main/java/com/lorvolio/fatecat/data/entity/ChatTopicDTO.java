/*
 * Holds one parsed reply whose data is a plain list of topic strings, not a nested bean; nothing
 * has a setter.
 */
package com.lorvolio.fatecat.data.entity;

import java.util.List;

/**
 * Suggested chat topics.
 */
public class ChatTopicDTO {
    private int ret;
    private String msg;
    private List<String> data;

    public int getRet() {
        return ret;
    }

    public String getMsg() {
        return msg;
    }

    public List<String> getData() {
        return data;
    }
}
