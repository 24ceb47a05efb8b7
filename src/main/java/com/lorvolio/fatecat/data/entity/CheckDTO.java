package com.lorvolio.fatecat.data.entity;

/**
 * The result of a text or picture review; status 1 means passed.
 */
public class CheckDTO {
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
        private int status;

        public int getStatus() {
            return status;
        }
    }
}
