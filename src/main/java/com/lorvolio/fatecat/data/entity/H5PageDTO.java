package com.lorvolio.fatecat.data.entity;

/**
 * The reply of an H5 page request; content is the page URL.
 */
public class H5PageDTO {
    private int ret;
    private String msg;
    private DataBean data;

    public int getRet() {
        return ret;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String content;

        public String getContent() {
            return content;
        }
    }
}
