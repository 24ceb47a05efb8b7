/*
 * Reads the signed-in user's account reply: ret and msg, then one flat data block with profile,
 * membership, balance and growth fields side by side. No field has a setter, so the object stays
 * as it was filled. Any absent int reads as 0, and any absent text reads as null.
 */
package com.lorvolio.fatecat.data.entity;

/**
 * The signed-in user's account: profile, membership, balances (miao_cash, integral) and growth.
 */
public class UserInfoDTO {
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
        private String uid;
        private String nick_name;
        private String head_img;
        /**
         * sex is an int whose values this class does not interpret; an absent value reads as 0.
         */
        private int sex;
        private int level;
        private String level_name;
        /**
         * Membership days are an int, so a user with no days left and an absent key both read as
         * 0.
         */
        private int days;
        private String autograph;
        private int flower;
        private int gift_nums;
        /**
         * Both balances are ints, so they hold whole units only.
         */
        private int miao_cash;
        private int integral;
        private int growth_grade;
        /**
         * An int flag, 0 when absent, so a missing key looks the same as a literal 0.
         */
        private int is_signin_today;
        private String my_achievement_note;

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

        public int getLevel() {
            return level;
        }

        public String getLevel_name() {
            return level_name;
        }

        public int getDays() {
            return days;
        }

        public String getAutograph() {
            return autograph;
        }

        public int getFlower() {
            return flower;
        }

        public int getGift_nums() {
            return gift_nums;
        }

        public int getMiao_cash() {
            return miao_cash;
        }

        public int getIntegral() {
            return integral;
        }

        public int getGrowth_grade() {
            return growth_grade;
        }

        public int getIs_signin_today() {
            return is_signin_today;
        }

        public String getMy_achievement_note() {
            return my_achievement_note;
        }
    }
}
