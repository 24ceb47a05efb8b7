package com.lorvolio.fatecat.data.entity;

import java.util.List;

/**
 * The reply of the chat face list; cat holds the image URLs.
 */
public class ChatFaceListDTO {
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
        private List<String> cat;

        public List<String> getCat() {
            return cat;
        }
    }
}
