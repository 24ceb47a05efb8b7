/*
 * Models the recommend page reply: an int flag, two ad images, a top block of works and a list of
 * titled sections. Sections reuse TopBean.WorksBean for their works, so one item type serves both
 * the banner and each section. All members are read-only, and they default to null or 0 when
 * absent.
 */
package com.lorvolio.fatecat.data.entity;

import java.util.List;

/**
 * Recommend page: the top banner works, two ad images and the sections (list), each with its works.
 */
public class RecommendBean {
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
         * Held as an int, so callers compare numbers; an absent value reads as 0.
         */
        private int is_show_member_vip;
        /**
         * Both ad slots share AdImgBean, which carries only an image url.
         */
        private AdImgBean ad_recharge;
        private AdImgBean ad_works_more;
        private TopBean top;
        private List<ListBean> list;

        public int getIs_show_member_vip() {
            return is_show_member_vip;
        }

        public AdImgBean getAd_recharge() {
            return ad_recharge;
        }

        public AdImgBean getAd_works_more() {
            return ad_works_more;
        }

        public TopBean getTop() {
            return top;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class AdImgBean {
            private String img;

            public String getImg() {
                return img;
            }
        }

        public static class TopBean {
            private List<WorksBean> works;

            public List<WorksBean> getWorks() {
                return works;
            }

            public static class WorksBean {
                /**
                 * The work id is text, not a number, so it is passed on as given.
                 */
                private String works_id;
                private String works_title;
                private String works_cover_img;
                private String user_nick_name;
                private String user_head_img;

                public String getWorks_id() {
                    return works_id;
                }

                public String getWorks_title() {
                    return works_title;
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

        public static class ListBean {
            private String title;
            private String img;
            /**
             * This is typed as TopBean.WorksBean, so any change to that class also changes the
             * shape of the works in each section.
             */
            private List<TopBean.WorksBean> works;

            public String getTitle() {
                return title;
            }

            public String getImg() {
                return img;
            }

            public List<TopBean.WorksBean> getWorks() {
                return works;
            }
        }
    }
}
