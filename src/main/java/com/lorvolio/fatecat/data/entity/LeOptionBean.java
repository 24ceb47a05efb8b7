package com.lorvolio.fatecat.data.entity;

import java.util.List;

/**
 * A column of the VIP rights table: level name and one entry per right.
 */
public class LeOptionBean {
    private String name;
    private List<Integer> content;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<Integer> getContent() {
        return content;
    }

    public void setContent(List<Integer> content) {
        this.content = content;
    }
}
