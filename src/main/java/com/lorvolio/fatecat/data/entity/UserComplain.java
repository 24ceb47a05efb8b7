/*
 * Holds what userComplainOp delivers to its callback: a UserComplainUser and a list of ComOpinion
 * options, each of which stays null until it is set.
 */
package com.lorvolio.fatecat.data.entity;

import java.util.List;

public class UserComplain {


    private UserComplainUser user;
    private List<ComOpinion> options;

    public UserComplainUser getUser() {
        return user;
    }

    public void setUser(UserComplainUser user) {
        this.user = user;
    }

    public List<ComOpinion> getOptions() {
        return options;
    }

    public void setOptions(List<ComOpinion> options) {
        this.options = options;
    }
}
