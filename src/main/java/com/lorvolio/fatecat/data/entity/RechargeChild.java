/*
 * Mutable bean for one record with text title, price, status_text, time and des plus an int
 * status, each with a getter and setter.
 */
package com.lorvolio.fatecat.data.entity;

/**
 * One recharge record; status 1 means paid.
 */
public class RechargeChild {
    private String title;
    /**
     * price is text and must be parsed before summing.
     */
    private String price;
    /**
     * status_text is a separate String from status; setting one does not update the other, so keep
     * them consistent when building a record by hand.
     */
    private String status_text;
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

    public String getStatus_text() {
        return status_text;
    }

    public void setStatus_text(String status_text) {
        this.status_text = status_text;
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
