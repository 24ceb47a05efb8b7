/*
 * Wraps a status, a message and data.list. Each entry holds a user's uid, nickname, avatar path,
 * autograph and an int is_match. All fields are read-only and default to null or 0.
 */
package com.lorvolio.fatecat.data.entity;

import java.util.List;

/**
 * One page of the user's fans.
 */
public class FansListDTO {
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
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String uid;
            private String nick_name;
            private String head_img;
            private String autograph;
            /**
             * Read-only int here, whereas FollowListDTO rows carry a settable int type instead.
             */
            private int is_match;

            public String getUid() {
                return uid;
            }

            public String getNick_name() {
                return nick_name;
            }

            public String getHead_img() {
                return head_img;
            }

            public String getAutograph() {
                return autograph;
            }

            public int getIs_match() {
                return is_match;
            }
        }
    }
}
