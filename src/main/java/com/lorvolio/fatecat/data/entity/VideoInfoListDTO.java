/*
 * Holds a parsed video list answer: ret and msg wrap data, whose list has one ListBean per entry
 * pairing an author (UserBean) with a work (WorksBean). The author and work can only be read
 * through getters. object alone has a setter and is typed Object, so a value of any type can be
 * attached to an entry after it is built. Values never filled stay 0 or null.
 */
package com.lorvolio.fatecat.data.entity;

import java.util.List;

/**
 * Video list page: each entry holds the work and its author; object is a slot the list code may
 * fill.
 */
public class VideoInfoListDTO {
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
             * Null until set; a caller reading it back must cast it to whatever type was stored.
             */
            private Object object;
            private UserBean user;
            private WorksBean works;

            public Object getObject() {
                return object;
            }

            public void setObject(Object object) {
                this.object = object;
            }

            public UserBean getUser() {
                return user;
            }

            public WorksBean getWorks() {
                return works;
            }

            /**
             * Author of the entry, a class separate from the other UserBean types, with hot and
             * achievement that those lack.
             */
            public static class UserBean {
                private String uid;
                private String nick_name;
                private String head_img;
                private String achievement;
                private int hot;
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

                public String getAchievement() {
                    return achievement;
                }

                public int getHot() {
                    return hot;
                }

                public int getLevel() {
                    return level;
                }
            }

            public static class WorksBean {
                /**
                 * Work id kept as a String here, unlike WordInfo's int id.
                 */
                private String id;
                private String title;
                private String time;
                private String cover_img;
                private String video;
                private int duration;
                private int limit;
                private String notice;

                public String getId() {
                    return id;
                }

                public String getTitle() {
                    return title;
                }

                public String getTime() {
                    return time;
                }

                public String getCover_img() {
                    return cover_img;
                }

                public String getVideo() {
                    return video;
                }

                public int getDuration() {
                    return duration;
                }

                public int getLimit() {
                    return limit;
                }

                public String getNotice() {
                    return notice;
                }
            }
        }
    }
}
