/*
 * Holds a parsed youth-mode list answer: ret and msg wrap data, whose list has one flat ListBean
 * per work. Each ListBean holds the work's id and cover image and the author's nickname and head
 * image, all strings read through getters only.
 */
package com.lorvolio.fatecat.data.entity;

import java.util.List;

/**
 * Youth-mode works list.
 */
public class YouthListDTO {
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
        /**
         * Null when never filled, so callers must check it before iterating.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String works_id;
            private String works_cover_img;
            private String user_nick_name;
            private String user_head_img;

            public String getWorks_id() {
                return works_id;
            }

            public String getWorks_cover_img() {
                return works_cover_img;
            }

            public String getUser_nick_name() {
                return user_nick_name;
            }

            public String getUser_head_img() {
                return user_head_img;
            }
        }
    }
}
