/*
 * Holds a status code, a message and a nested payload carrying an int upgrade flag and a link
 * string. No field has a setter, so each stays 0 or null unless filled reflectively.
 */
package com.lorvolio.fatecat.data.entity;

/**
 * The reply of the update check.
 */
public class CheckUpdateDTO {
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
        private int is_upgrade;
        private String upgrade_url;

        public int getIs_upgrade() {
            return is_upgrade;
        }

        public String getUpgrade_url() {
            return upgrade_url;
        }
    }
}
