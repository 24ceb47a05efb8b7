package com.lorvolio.fatecat.data.entity;

import java.util.List;

/**
 * A user's works page: the user, one page of their articles and the total number of works.
 */
public class UserWordCenter {
    private UserBean user;
    private List<SquareArticle> data;
    private int total;

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public List<SquareArticle> getData() {
        return data;
    }

    public void setData(List<SquareArticle> data) {
        this.data = data;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
