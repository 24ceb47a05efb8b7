/*
 * Reply model holding ret, msg and data, where data is a flat list of tag strings with no nested
 * bean around it.
 */
package com.lorvolio.fatecat.data.entity;

import java.util.List;

/**
 * The interest tags to choose from.
 */
public class InterestDTO {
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
