/*
 * Mutable bean with a getter and setter per field, filled from a reply; only id is numeric, while
 * days and every price arrive as text.
 */
package com.lorvolio.fatecat.data.entity;

/**
 * A VIP level package of the recharge page.
 */
public class LevelBean {
    private int id;
    /**
     * level is a String here, unlike the int level in LevelInfoBean and LoginUser, so comparing
     * levels across these types needs a conversion.
     */
    private String level;
    private String title;
    private String days;
    private String day_price;
    /**
     * price and original_price are text, so a discount or a sum needs both parsed to numbers
     * first.
     */
    private String price;
    private String original_price;
    private String give_flower;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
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

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getOriginal_price() {
        return original_price;
    }

    public void setOriginal_price(String original_price) {
        this.original_price = original_price;
    }

    public String getGive_flower() {
        return give_flower;
    }

    public void setGive_flower(String give_flower) {
        this.give_flower = give_flower;
    }
}
