/*
 * Carries the report reasons as a bare list of strings under data, after ret and msg; absent data
 * leaves the list null.
 */
package com.lorvolio.fatecat.data.entity;

import java.util.List;

/**
 * The report reasons offered in the more-menus.
 */
public class TipOffListDTO {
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
