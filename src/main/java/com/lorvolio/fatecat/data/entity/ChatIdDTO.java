/*
 * Holds one parsed reply: ret and msg, then data with the NetEase access id and token. No field
 * has a setter, so values come only from parsing.
 */
package com.lorvolio.fatecat.data.entity;

/**
 * The reply carrying a user's chat (NetEase) account and token.
 */
public class ChatIdDTO {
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
        private String netease_access_id;
        private String netease_access_token;

        public String getNetease_access_id() {
            return netease_access_id;
        }

        public String getNetease_access_token() {
            return netease_access_token;
        }
    }
}
