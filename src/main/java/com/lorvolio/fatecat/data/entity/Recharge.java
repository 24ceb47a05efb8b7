/*
 * Holds one recharge response as five separate fields, each with a plain getter and setter: a
 * RecUser, a PayBean, a LevelAuthBean, a list of LevelBean and a PayNewBean. Nothing is checked or
 * defaulted, so a field that was never set reads back as null. userRecharge delivers this type to
 * its callback.
 */
package com.lorvolio.fatecat.data.entity;

import java.util.List;

public class Recharge {


    private RecUser user;
    private PayBean pay;
    private LevelAuthBean level_auth;
    private List<LevelBean> level;
    private PayNewBean pay_new;

    public PayNewBean getPay_new() {
        return pay_new;
    }

    public void setPay_new(PayNewBean pay_new) {
        this.pay_new = pay_new;
    }

    public RecUser getUser() {
        return user;
    }

    public void setUser(RecUser user) {
        this.user = user;
    }

    public PayBean getPay() {
        return pay;
    }

    public void setPay(PayBean pay) {
        this.pay = pay;
    }

    public LevelAuthBean getLevel_auth() {
        return level_auth;
    }

    public void setLevel_auth(LevelAuthBean level_auth) {
        this.level_auth = level_auth;
    }

    public List<LevelBean> getLevel() {
        return level;
    }

    public void setLevel(List<LevelBean> level) {
        this.level = level;
    }
}
