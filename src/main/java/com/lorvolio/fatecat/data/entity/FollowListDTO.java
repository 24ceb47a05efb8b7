/*
 * Wraps a status, a message and data.list of followed users. Each entry holds match_uid, nickname,
 * avatar, autograph, an access id string and an int type.
 */
package com.lorvolio.fatecat.data.entity;

import java.util.List;

/**
 * One page of the users the user follows.
 */
public class FollowListDTO {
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
            /**
             * The user id is stored under match_uid here, rather than under uid as in FansListDTO.
             */
            private String match_uid;
            private String nick_name;
            private String head_img;
            private String autograph;
            private String netease_access_id;
            /**
             * Defaults to 0 and changes only through setType.
             */
            private int type;

            public String getMatch_uid() {
                return match_uid;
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

            public String getNetease_access_id() {
                return netease_access_id;
            }

            public void setType(int type) {
                this.type = type;
            }
        }
    }
}
