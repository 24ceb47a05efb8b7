/*
 * Pairs a WordInfo works object with a WorkUser user; userWordDetail delivers this type to its
 * callback.
 */
package com.lorvolio.fatecat.data.entity;

public class WordDetail {


    private WordInfo works;
    private WorkUser user;

    public WordInfo getWorks() {
        return works;
    }

    public void setWorks(WordInfo works) {
        this.works = works;
    }

    public WorkUser getUser() {
        return user;
    }

    public void setUser(WorkUser user) {
        this.user = user;
    }
}
