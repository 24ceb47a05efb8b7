/*
 * Mutable bean for one record: title, price, time and des are text and status is an int, each with
 * a getter and setter.
 */
package com.lorvolio.fatecat.data.entity;

/**
 * One refund record; status 2 means refunded.
 */
public class RebundBean {
    private String title;
    /**
     * price is text, so totals over records need each price parsed first.
     */
    private String price;
    /**
     * time is a String, so records sort by text, not by date, unless it is parsed.
     */
    private String time;
    private String des;
    private int status;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
