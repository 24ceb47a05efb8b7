/*
 * Carries the membership page reply: status fields, then data with the user, the levels for sale
 * and the perk icons. Only is_select has a setter, so every other value stays as filled, and a
 * missing value keeps its Java default. The levels list is where selection is tracked, by flipping
 * is_select on its entries.
 */
package com.lorvolio.fatecat.data.entity;

import java.util.List;

/**
 * Membership page: the user, the levels on sale (is_select is local selection state) and the member
 * perks (icons).
 */
public class RechargeMemberDTO {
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
        private UserBean user;
        private List<LevelBean> level;
        private List<IconsBean> icons;

        public UserBean getUser() {
            return user;
        }

        public List<LevelBean> getLevel() {
            return level;
        }

        public List<IconsBean> getIcons() {
            return icons;
        }

        public static class UserBean {
            private String head_img;
            private int level;
            /**
             * The membership days are an int, so an absent value reads as 0.
             */
            private int days;

            public String getHead_img() {
                return head_img;
            }

            public int getLevel() {
                return level;
            }

            public int getDays() {
                return days;
            }
        }

        public static class LevelBean {
            private String level_id;
            private String title;
            /**
             * Price is an int here, unlike the String price in RechargeInfoDTO, so values from the
             * two classes need a conversion before comparison.
             */
            private int price;
            private int days;
            /**
             * avg_day_price and growth_rate are supplied as text; neither is derived here from
             * price or days.
             */
            private String avg_day_price;
            private String growth_rate;
            private int give_miao;
            private int level;
            /**
             * Every level starts false. Nothing here keeps only one level selected, so setting one
             * entry true leaves the others as they were.
             */
            private boolean is_select;

            public String getLevel_id() {
                return level_id;
            }

            public String getTitle() {
                return title;
            }

            public int getPrice() {
                return price;
            }

            public int getDays() {
                return days;
            }

            public String getAvg_day_price() {
                return avg_day_price;
            }

            public String getGrowth_rate() {
                return growth_rate;
            }

            public int getGive_miao() {
                return give_miao;
            }

            public int getLevel() {
                return level;
            }

            public boolean isIs_select() {
                return is_select;
            }

            public void setIs_select(boolean is_select) {
                this.is_select = is_select;
            }
        }

        public static class IconsBean {
            private String img;
            private String title;

            public String getImg() {
                return img;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
