/*
 * A mutable bean of a work's author, with uid, nickname, head image and level, each getter and
 * setter storing the value as given; level reads 0 until set.
 */
package com.lorvolio.fatecat.data.entity;

/**
 * The author block of the userWordDetail result.
 */
public class WorkUser {
    private String uid;
    private String nick_name;
    private String head_img;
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

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
