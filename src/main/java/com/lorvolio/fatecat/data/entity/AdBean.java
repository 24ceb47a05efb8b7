/*
 * Holds one banner's values with a getter and setter per field, so it can be filled either by a
 * parser or by hand.
 */
package com.lorvolio.fatecat.data.entity;

/**
 * The banner of the mine page. link_type 1 opens url, 2 jumps in the app by app_identification.
 */
public class AdBean {
    /**
     * An int; values other than 1 and 2 match neither action in the class comment.
     */
    private int link_type;
    private String url;
    private String app_identification;
    /**
     * is_show is text, not a boolean, so a show test has to compare it as a string.
     */
    private String is_show;
    private String img;

    public int getLink_type() {
        return link_type;
    }

    public void setLink_type(int link_type) {
        this.link_type = link_type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getApp_identification() {
        return app_identification;
    }

    public void setApp_identification(String app_identification) {
        this.app_identification = app_identification;
    }

    public String getIs_show() {
        return is_show;
    }

    public void setIs_show(String is_show) {
        this.is_show = is_show;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
