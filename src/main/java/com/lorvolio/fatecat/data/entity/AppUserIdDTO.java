package com.lorvolio.fatecat.data.entity;

/**
 * The reply that maps a chat account to the app user id.
 */
public class AppUserIdDTO {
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
        private String uid;

        public String getUid() {
            return uid;
        }
    }
}
