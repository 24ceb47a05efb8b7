/*
 * Mutable id and text pair. Both fields stay null until their setters run, and nothing here checks
 * the values given.
 */
package com.lorvolio.fatecat.data.entity;

/**
 * One complaint option: its id and text.
 */
public class ComOpinion {
    private String id;
    private String text;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
