/*
 * Reply carrying a status, a message and data with a matching rate string and a list of users,
 * each with uid, nickname and avatar.
 */
package com.lorvolio.fatecat.data.entity;

import java.util.List;

/**
 * The reply of a follow: the matching rate and the two users (user[0] is the user, user[1] the other).
 */
public class FollowMatchDTO {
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
         * Kept as text, so it can be displayed directly, but any numeric use needs parsing.
         */
        private String matching_rate;
        /**
         * Position carries meaning, so reading index 1 needs at least two entries; get(1) on a
         * shorter list throws, and a null list fails before that.
         */
        private List<UserBean> user;

        public String getMatching_rate() {
            return matching_rate;
        }

        public List<UserBean> getUser() {
            return user;
        }

        public static class UserBean {
            private String uid;
            private String nick_name;
            private String head_img;

            public String getUid() {
                return uid;
            }

            public String getNick_name() {
                return nick_name;
            }

            public String getHead_img() {
                return head_img;
            }
        }
    }
}
