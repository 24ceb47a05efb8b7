/*
 * Holds the user block with a getter and setter for each field, so it can be filled from a reply
 * or built locally. level is an int while level_name and hot are text. An absent level reads as 0,
 * and absent text reads as null.
 */
package com.lorvolio.fatecat.data.entity;

/**
 * The user block of the userWordCenter result.
 */
public class UserBean {
    private String uid;
    private String nick_name;
    private String head_img;
    private String level_name;
    /**
     * hot is text, so it needs parsing before any arithmetic or numeric sort.
     */
    private String hot;
    private int level;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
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

    public String getLevel_name() {
        return level_name;
    }

    public void setLevel_name(String level_name) {
        this.level_name = level_name;
    }

    public String getHot() {
        return hot;
    }

    public void setHot(String hot) {
        this.hot = hot;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
