/*
 * Models the collection reply: data.list holds entries that each join a UserBean author and a
 * NewsBean post, so one row gives both who posted and what, read through getters only.
 */
package com.lorvolio.fatecat.data.entity;

import java.util.List;

/**
 * Collected posts: each entry holds the post (news) and its author (user). news.content holds the
 * image urls.
 */
public class MsgCollectDTO {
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
             * The entry's own title sits beside news.title; the two are read separately and
             * nothing here ties them together.
             */
            private String title;
            private UserBean user;
            private NewsBean news;

            public String getTitle() {
                return title;
            }

            public UserBean getUser() {
                return user;
            }

            public NewsBean getNews() {
                return news;
            }

            public static class UserBean {
                /**
                 * uid is text, so compare it with equals, not ==.
                 */
                private String uid;
                private String nick_name;
                private String years;
                private String head_img;
                /**
                 * sex is an int here, unlike the String sex of MatchListDTO entries.
                 */
                private int sex;
                private int is_match;

                public String getUid() {
                    return uid;
                }

                public String getNick_name() {
                    return nick_name;
                }

                public String getYears() {
                    return years;
                }

                public String getHead_img() {
                    return head_img;
                }

                public int getSex() {
                    return sex;
                }

                public int getIs_match() {
                    return is_match;
                }
            }

            public static class NewsBean {
                /**
                 * news_id is kept as a String, matching the news_id text fields in the comment and
                 * like message entries.
                 */
                private String news_id;
                private String title;
                private String add_time_text;
                private String cover_img;
                /**
                 * content is a list, unlike the single String content of MsgCommentListDTO
                 * entries, so code reading both must treat them differently.
                 */
                private List<String> content;
                private int type;
                /**
                 * loves, comments and gifts are int counters fixed at parse time; NewsBean has no
                 * setters, so a shown count changes only when a new reply is parsed.
                 */
                private int loves;
                private int comments;
                private int gifts;
                /**
                 * is_love is an int, not a boolean, so test it against a number.
                 */
                private int is_love;

                public String getNews_id() {
                    return news_id;
                }

                public String getTitle() {
                    return title;
                }

                public String getAdd_time_text() {
                    return add_time_text;
                }

                public String getCover_img() {
                    return cover_img;
                }

                public List<String> getContent() {
                    return content;
                }

                public int getType() {
                    return type;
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

                public int getIs_love() {
                    return is_love;
                }
            }
        }
    }
}
