/*
 * Holds a parsed answer for one user's page: ret and msg wrap data, which pairs the page owner's
 * full profile with a list of posts. Each post carries a shorter author record and a NewsBean.
 * Nothing in these classes assigns the fields except the two NewsBean setters. Every other value
 * is filled from outside the class, as a JSON parser does by reflection, or left at its default of
 * 0 or null. The getters return the stored lists themselves, so a change made through one is seen
 * by every holder of the object.
 */
package com.lorvolio.fatecat.data.entity;

import java.util.List;

/**
 * A user's page: the user (data.user) and their posts (data.list), each with its author and counts.
 */
public class UserNewsDTO {
    private int ret;
    private String msg;
    /**
     * Stays null unless filled, so getData() may return null and callers must check it before
     * reaching user or list.
     */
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
        private UserBean user;
        /**
         * Posts in the order they were filled; null rather than an empty list when never set.
         */
        private List<ListBean> list;

        public UserBean getUser() {
            return user;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Full record of the page owner. It is a different class from ListBean.UserBean, which is
         * what the name UserBean means inside ListBean.
         */
        public static class UserBean {
            private String uid;
            private String nick_name;
            private String head_img;
            private String autograph;
            private String region;
            private String years;
            private String constellation;
            private int sex;
            private int level;
            private int user_info_percentage;
            private int is_match;
            /**
             * photos and interest stay null, not empty, when never filled.
             */
            private List<String> photos;
            private List<String> interest;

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

            public String getRegion() {
                return region;
            }

            public String getYears() {
                return years;
            }

            public String getConstellation() {
                return constellation;
            }

            public int getSex() {
                return sex;
            }

            public int getLevel() {
                return level;
            }

            public int getUser_info_percentage() {
                return user_info_percentage;
            }

            public int getIs_match() {
                return is_match;
            }

            public List<String> getPhotos() {
                return photos;
            }

            public List<String> getInterest() {
                return interest;
            }
        }

        /**
         * One post, made of its author and its content with counts.
         */
        public static class ListBean {
            private UserBean user;
            private NewsBean news;

            public UserBean getUser() {
                return user;
            }

            public NewsBean getNews() {
                return news;
            }

            /**
             * Shadows DataBean.UserBean inside ListBean, so the user field above has this
             * six-field type and not the owner's fuller one.
             */
            public static class UserBean {
                private String uid;
                private String nick_name;
                private String head_img;
                private String years;
                private int sex;
                private int level;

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
            }

            public static class NewsBean {
                private String news_id;
                private String title;
                private String add_time_text;
                private String cover_img;
                /**
                 * Content is a list of strings, null when never filled.
                 */
                private List<String> content;
                private int type;
                private int gifts;
                private int comments;
                private int loves;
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

                public int getGifts() {
                    return gifts;
                }

                public int getComments() {
                    return comments;
                }

                public int getLoves() {
                    return loves;
                }

                /**
                 * loves and is_love are the only fields with setters, so these two values can be
                 * changed in place on a post already held in list while every other field stays as
                 * built.
                 */
                public void setLoves(int loves) {
                    this.loves = loves;
                }

                public int getIs_love() {
                    return is_love;
                }

                public void setIs_love(int is_love) {
                    this.is_love = is_love;
                }
            }
        }
    }
}
