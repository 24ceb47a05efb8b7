/*
 * Detail reply with a status, a message and data holding one NewsBean post and its UserBean
 * author. The post carries collection state, a collects count, like state, and counters for loves,
 * comments and gifts. The author carries profile basics, level and an is_match flag.
 */
package com.lorvolio.fatecat.data.entity;

import java.util.List;

/**
 * The detail of a dynamic: the post, its author and the users who liked it last.
 */
public class GroundInfoDTO {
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
        private NewsBean news;
        private UserBean user;

        public NewsBean getNews() {
            return news;
        }

        public UserBean getUser() {
            return user;
        }

        public static class NewsBean {
            private String news_id;
            private int type;
            private String title;
            /**
             * A list of strings, as in the feed types; no length or meaning is enforced.
             */
            private List<String> content;
            private String cover_img;
            private String add_time_text;
            /**
             * An int flag, while collects beside it is a String count; both are read-only here.
             */
            private int is_collection;
            private String collects;
            private int is_love;
            /**
             * Int counters with no setters, unlike DynamicListDTO.NewsBean, so a like made on this
             * page cannot be stored back on this object.
             */
            private int loves;
            private int comments;
            private int gifts;

            public String getNews_id() {
                return news_id;
            }

            public int getType() {
                return type;
            }

            public String getTitle() {
                return title;
            }

            public List<String> getContent() {
                return content;
            }

            public String getCover_img() {
                return cover_img;
            }

            public String getAdd_time_text() {
                return add_time_text;
            }

            public int getIs_collection() {
                return is_collection;
            }

            public String getCollects() {
                return collects;
            }

            public int getIs_love() {
                return is_love;
            }

            public int getLoves() {
                return loves;
            }

            public int getComments() {
                return comments;
            }

            public int getGifts() {
                return gifts;
            }
        }

        public static class UserBean {
            private String uid;
            private String nick_name;
            private String head_img;
            /**
             * Kept as text, with no age field beside it, unlike DynamicListDTO.UserBean.
             */
            private String years;
            private int sex;
            private int level;
            /**
             * Defaults to 0 when absent and has no setter.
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

            public String getYears() {
                return years;
            }

            public int getSex() {
                return sex;
            }

            public int getLevel() {
                return level;
            }

            public int getIs_match() {
                return is_match;
            }
        }

        /**
         * Holds only an avatar path, which is read-only.
         */
        public static class NewestLoveUserBean {
            private String head_img;

            public String getHead_img() {
                return head_img;
            }
        }
    }
}
