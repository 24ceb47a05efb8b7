/*
 * Holds the recharge page reply as nested read-only beans. Status fields sit at the top, and data
 * branches into the user, the shared page art, the levels on sale and the pay switches. No class
 * here has a setter or constructor, so values arrive only by reflective field writes. Any absent
 * value keeps the Java default: null for objects and lists, 0 for ints. Callers walk getData() and
 * then an inner getter, and any step of that chain can return null.
 */
package com.lorvolio.fatecat.data.entity;

import java.util.List;

/**
 * Recharge page: the user, shared page art and service items (each [label, icon url]), the levels
 * on sale and which pay ways are on (1) or off (0); third_pay_type above 0 means third-party pay.
 */
public class RechargeInfoDTO {
    /**
     * Being an int, an absent status reads as 0, the same as a literal 0 in the reply.
     */
    private int ret;
    private String msg;
    /**
     * Null when the reply has no data block, so check it before calling any DataBean getter.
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
        private CommonBean common;
        private List<LevelBean> level;
        /**
         * A missing pay_new object makes getPay_new() return null. A present object with a missing
         * flag reads that flag as 0, which means off.
         */
        private PayNewBean pay_new;

        public UserBean getUser() {
            return user;
        }

        public CommonBean getCommon() {
            return common;
        }

        public List<LevelBean> getLevel() {
            return level;
        }

        public PayNewBean getPay_new() {
            return pay_new;
        }

        public static class UserBean {
            private String nick_name;
            private String level_name;
            /**
             * The expiry is kept as text, so date comparisons need parsing by the caller.
             */
            private String expired;
            private String head_img;
            /**
             * The numeric level stands beside level_name, the text shown for it; an absent level
             * reads as 0.
             */
            private int level;

            public String getNick_name() {
                return nick_name;
            }

            public String getLevel_name() {
                return level_name;
            }

            public String getExpired() {
                return expired;
            }

            public String getHead_img() {
                return head_img;
            }

            public int getLevel() {
                return level;
            }
        }

        public static class CommonBean {
            private String bg_img;
            private String pay_bg_img;
            private String pay_notice;
            /**
             * Each inner list is one service item, with index 0 the label and index 1 the icon
             * url; nothing here checks that an inner list has two entries.
             */
            private List<List<String>> service;

            public String getBg_img() {
                return bg_img;
            }

            public String getPay_bg_img() {
                return pay_bg_img;
            }

            public String getPay_notice() {
                return pay_notice;
            }

            public List<List<String>> getService() {
                return service;
            }
        }

        public static class LevelBean {
            private String id;
            private String title;
            /**
             * The price is a String here, so any arithmetic on it needs parsing first.
             */
            private String price;
            private String bg_img_02;
            private String note_01;
            private String note_02;
            private String note_03;
            private String note_04;
            private String new_user_note;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getPrice() {
                return price;
            }

            public String getBg_img_02() {
                return bg_img_02;
            }

            public String getNote_01() {
                return note_01;
            }

            public String getNote_02() {
                return note_02;
            }

            public String getNote_03() {
                return note_03;
            }

            public String getNote_04() {
                return note_04;
            }

            public String getNew_user_note() {
                return new_user_note;
            }
        }

        public static class PayNewBean {
            private int weixin;
            private int alipay;
            /**
             * This is an int like weixin and alipay, so an absent value reads as 0 and counts as
             * no third-party pay.
             */
            private int third_pay_type;

            public int getWeixin() {
                return weixin;
            }

            public int getAlipay() {
                return alipay;
            }

            public int getThird_pay_type() {
                return third_pay_type;
            }
        }
    }
}
