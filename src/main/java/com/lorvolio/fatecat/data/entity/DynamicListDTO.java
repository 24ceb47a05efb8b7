/*
 * Describes one page of posts: data.list holds entries that each pair a NewsBean with its author's
 * UserBean. NewsBean carries the post's title, content list, cover image with its own size object,
 * time text and counters. UserBean carries profile details and an is_match flag. Setters exist
 * only for loves, is_love and is_match, so those are the only values that can change after
 * loading. Everything else keeps the value it was filled with, or 0 and null when absent.
 */
package com.lorvolio.fatecat.data.entity;

import java.util.List;

/**
 * One page of dynamics, each entry holding the post (news) and its author (user).
 */
public class DynamicListDTO {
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
         * Unlike CommentListDTO.DataBean, no total count accompanies this list.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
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
                private int public_type;
                private String title;
                /**
                 * A list rather than a single string; this class imposes no length or meaning on
                 * its entries.
                 */
                private List<String> content;
                private String cover_img;
                /**
                 * Camel case, unlike the snake case fields around it. A mapper that matches on
                 * field names fills it only from a key spelled coverImageSizeBean, and leaves it
                 * null otherwise.
                 */
                private CoverImageSizeBean coverImageSizeBean;
                private String add_time_text;
                /**
                 * An int here but a String in FollowDynamicListDTO.NewsBean, so code that moves
                 * counts between the two must convert them.
                 */
                private int loves;
                private int is_love;
                /**
                 * Read-only, while loves and is_love next to it have setters.
                 */
                private int comments;

                public String getNews_id() {
                    return news_id;
                }

                public int getType() {
                    return type;
                }

                public int getPublic_type() {
                    return public_type;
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

                public CoverImageSizeBean getCoverImageSizeBean() {
                    return coverImageSizeBean;
                }

                public String getAdd_time_text() {
                    return add_time_text;
                }

                public int getLoves() {
                    return loves;
                }

                public void setLoves(int loves) {
                    this.loves = loves;
                }

                public int getIs_love() {
                    return is_love;
                }

                public void setIs_love(int is_love) {
                    this.is_love = is_love;
                }

                public int getComments() {
                    return comments;
                }

                /**
                 * Both dimensions are ints that default to 0. A 1080 by 1920 cover gives a ratio
                 * of 1920/1080 ≈ 1.78, but an absent size gives a zero width, so a caller must
                 * guard against it before dividing.
                 */
                public static class CoverImageSizeBean {
                    private int width;
                    private int height;

                    public int getWidth() {
                        return width;
                    }

                    public int getHeight() {
                        return height;
                    }
                }
            }

            public static class UserBean {
                private String uid;
                private String nick_name;
                private String head_img;
                private int sex;
                /**
                 * Both age and years are Strings kept side by side; neither is computed from the
                 * other.
                 */
                private String age;
                private String years;
                private String constellation;
                private String location_city;
                /**
                 * Text rather than a number; no unit or format is enforced here.
                 */
                private String distance;
                private int level;
                /**
                 * The only UserBean field with a setter, which lets a caller change it in place
                 * without reloading the list.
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

                public String getYears() {
                    return years;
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

                public int getLevel() {
                    return level;
                }

                public int getIs_match() {
                    return is_match;
                }

                public void setIs_match(int is_match) {
                    this.is_match = is_match;
                }
            }
        }
    }
}
