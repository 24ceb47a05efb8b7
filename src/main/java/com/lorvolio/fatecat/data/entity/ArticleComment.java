/*
 * Wraps a list of CommentChat entries in one list field, with a getter and setter.
 */
package com.lorvolio.fatecat.data.entity;

import java.util.List;

public class ArticleComment {
    private List<CommentChat> list;

    public List<CommentChat> getList() {
        return list;
    }

    public void setList(List<CommentChat> list) {
        this.list = list;
    }
}
