/*
 * Extends UserInfo with mutable level, nick_name, head_img, mobile, days and flower fields, so one
 * instance carries both UserInfo's members and these, each with a plain getter and setter.
 */
package com.lorvolio.fatecat.data.entity;

/**
 * The signed-in account with its profile and membership, from /user/user-info.
 */
public class LoginUser extends UserInfo {
    private int level;
    private String nick_name;
    private String head_img;
    private String mobile;
    /**
     * Membership days left.
     */
    private int days;
    /**
     * flower is kept as text while level and days are int, so a flower count must be parsed before
     * it is compared or added to.
     */
    private String flower;

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getDays() {
        return days;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public String getFlower() {
        return flower;
    }

    public void setFlower(String flower) {
        this.flower = flower;
    }
}
