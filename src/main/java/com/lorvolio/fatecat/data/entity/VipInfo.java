/*
 * Plain holder of a title string and four int values named normal, lv, ye and zi, each with a
 * getter and a setter. No arithmetic or checking happens here, so each int reads back exactly as
 * set, or 0 if it was never set.
 */
package com.lorvolio.fatecat.data.entity;

public class VipInfo {

    private String title;
    private int normal;
    private int lv;
    private int ye;
    private int zi;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getNormal() {
        return normal;
    }

    public void setNormal(int normal) {
        this.normal = normal;
    }

    public int getLv() {
        return lv;
    }

    public void setLv(int lv) {
        this.lv = lv;
    }

    public int getYe() {
        return ye;
    }

    public void setYe(int ye) {
        this.ye = ye;
    }

    public int getZi() {
        return zi;
    }

    public void setZi(int zi) {
        this.zi = zi;
    }
}
