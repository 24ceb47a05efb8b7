package com.lorvolio.fatecat.data.entity;

/**
 * One comment on a work.
 */
public class UserComment {
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
