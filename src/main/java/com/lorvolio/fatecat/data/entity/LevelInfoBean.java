/*
 * Mutable bean for one level entry, holding a numeric level plus text title, days, day_price and
 * give_flower, each with a getter and setter.
 */
package com.lorvolio.fatecat.data.entity;

/**
 * A VIP level shown on the mine page.
 */
public class LevelInfoBean {
    /**
     * Only level is numeric; days, day_price and give_flower stay text and must be parsed before
     * any arithmetic.
     */
    private int level;
    private String title;
    private String days;
    private String day_price;
    private String give_flower;

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDays() {
        return days;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public String getDay_price() {
        return day_price;
    }

    public void setDay_price(String day_price) {
        this.day_price = day_price;
    }

    public String getGive_flower() {
        return give_flower;
    }

    public void setGive_flower(String give_flower) {
        this.give_flower = give_flower;
    }
}
