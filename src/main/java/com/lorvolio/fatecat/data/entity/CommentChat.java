/*
 * Mutable row of level, nickname and comment text. Level defaults to 0 and both strings to null,
 * and the setters accept any value, including null.
 */
package com.lorvolio.fatecat.data.entity;

/**
 * A comment shown in the scrolling comment list.
 */
public class CommentChat {
    private int level;
    private String nick_name;
    private String comment;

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

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }
}
