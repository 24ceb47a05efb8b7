/*
 * Carries a status code, a message and a list of id/title entries shaped like CircleLabel but
 * read-only.
 */
package com.lorvolio.fatecat.data.entity;

import java.util.List;

/**
 * The circle labels shown as tabs on the ground page.
 */
public class CircleTitleDTO {
    private int ret;
    private String msg;
    /**
     * Null rather than empty when nothing filled it, so callers must check it before iterating.
     */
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
        private String title;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }
}
