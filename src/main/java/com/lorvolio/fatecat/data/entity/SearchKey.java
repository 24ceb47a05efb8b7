/*
 * Holds one search keyword; the no-argument constructor leaves it null until setKeyword is called.
 */
package com.lorvolio.fatecat.data.entity;

public class SearchKey {
    private String keyword;

    public SearchKey(String keyword) {
        this.keyword = keyword;
    }

    public SearchKey() {
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
