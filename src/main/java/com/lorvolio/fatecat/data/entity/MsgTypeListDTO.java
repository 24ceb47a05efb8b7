package com.lorvolio.fatecat.data.entity;

import java.util.List;

/**
 * Unread counts per message type, keyed by the type title (评论, 点赞, 礼物, 收藏, 通知).
 */
public class MsgTypeListDTO {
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
        private String title;
        private int count;

        public String getTitle() {
            return title;
        }

        public int getCount() {
            return count;
        }
    }
}
