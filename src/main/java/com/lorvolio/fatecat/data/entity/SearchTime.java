package com.lorvolio.fatecat.data.entity;

/**
 * One search suggestion; type 1 is an image work and type 2 a video work, id is the work id.
 */
public class SearchTime {
    private int id;
    private int type;
    private String title;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
