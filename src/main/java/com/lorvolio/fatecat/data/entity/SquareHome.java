package com.lorvolio.fatecat.data.entity;

import java.util.List;

/**
 * One page of square articles; count is the number of articles on the page.
 */
public class SquareHome {
    private int count;
    private List<SquareArticle> data;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<SquareArticle> getData() {
        return data;
    }

    public void setData(List<SquareArticle> data) {
        this.data = data;
    }
}
