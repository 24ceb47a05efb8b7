/*
 * Reply model where data is itself the list of entries, unlike MatchListDTO, where data is an
 * object wrapping a list; each entry gives a String id and its content.
 */
package com.lorvolio.fatecat.data.entity;

import java.util.List;

/**
 * The motto choices: each entry pairs its id with its text.
 */
public class MottoListDTO {
    private int ret;
    private String msg;
    private List<DataBean> data;

    public int getRet() {
        return ret;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String content;

        public String getId() {
            return id;
        }

        public String getContent() {
            return content;
        }
    }
}
