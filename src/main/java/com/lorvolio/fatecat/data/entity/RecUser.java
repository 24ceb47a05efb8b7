/*
 * Mutable bean holding nick_name, head_img, level_name, expired and an int level, each with a
 * getter and setter.
 */
package com.lorvolio.fatecat.data.entity;

/**
 * The user block of the userRecharge result: membership level and expiry.
 */
public class RecUser {
    private String nick_name;
    private String head_img;
    /**
     * level_name is the text label and level the number; both are set separately, so nothing keeps
     * them in step.
     */
    private String level_name;
    /**
     * expired is a String, so no date arithmetic is possible until it is parsed.
     */
    private String expired;
    private int level;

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

    public String getLevel_name() {
        return level_name;
    }

    public void setLevel_name(String level_name) {
        this.level_name = level_name;
    }

    public String getExpired() {
        return expired;
    }

    public void setExpired(String expired) {
        this.expired = expired;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
