package com.lorvolio.fatecat.data.entity;

import java.util.List;

/**
 * The row titles of the VIP rights table.
 */
public class LeTitleBean {
    private List<String> content;

    public List<String> getContent() {
        return content;
    }

    public void setContent(List<String> content) {
        this.content = content;
    }
}
