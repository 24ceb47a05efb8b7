/*
 * Models a feed reply whose data holds two lists of the same ListBean shape, match_list and
 * recommend_list. Each entry pairs a NewsBean post with its UserBean author. These NewsBean and
 * UserBean classes resemble those of DynamicListDTO but are separate types with fewer fields and
 * no setters. Here loves and comments are Strings, where DynamicListDTO uses ints. Either list is
 * null when its key is absent, so a caller choosing between them must check both.
 */
package com.lorvolio.fatecat.data.entity;

import java.util.List;

/**
 * The followed users' dynamics (match_list), or recommended ones (recommend_list) when there are none.
 */
public class FollowDynamicListDTO {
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
         * Both lists share ListBean, so rows from either one can go through the same code.
         */
        private List<ListBean> match_list;
        private List<ListBean> recommend_list;

        public List<ListBean> getMatch_list() {
            return match_list;
        }

        public List<ListBean> getRecommend_list() {
            return recommend_list;
        }

        public static class ListBean {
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
                private List<String> content;
                private String cover_img;
                private String add_time_text;
                /**
                 * A String, not an int, so showing a new count after a like means parsing, for
                 * example "12" to 12 and then 13, and handling non-numeric text.
                 */
                private String loves;
                private String comments;
                /**
                 * No setter, so the like flag cannot be toggled on this object.
                 */
                private int is_love;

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

                public String getLoves() {
                    return loves;
                }

                public String getComments() {
                    return comments;
                }

                public int getIs_love() {
                    return is_love;
                }
            }

            /**
             * Lacks the years and level fields that DynamicListDTO.UserBean has, so code shared
             * between the two feeds cannot rely on them.
             */
            public static class UserBean {
                private String uid;
                private String nick_name;
                private String head_img;
                private int sex;
                private String age;
                private String constellation;
                private String location_city;
                private String distance;
                /**
                 * Read-only here, unlike the settable is_match in DynamicListDTO.UserBean.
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

                public int getSex() {
                    return sex;
                }

                public String getAge() {
                    return age;
                }

                public String getConstellation() {
                    return constellation;
                }

                public String getLocation_city() {
                    return location_city;
                }

                public String getDistance() {
                    return distance;
                }

                public int getIs_match() {
                    return is_match;
                }
            }
        }
    }
}
