/*
 * A mutable bean for one work's detail, including its comments, with a plain getter and setter per
 * field and no checks. type and the media fields are stored independently, so setting type does
 * not clear video or imgs.
 */
package com.lorvolio.fatecat.data.entity;

import java.util.List;

/**
 * The works block of the userWordDetail result. type 1 is an image work (imgs) and 2 a video
 * (video); limit above 0 limits the free viewing, with notice shown to non-members.
 */
public class WordInfo {
    /**
     * An int here, while VideoInfoListDTO's WorksBean keeps its work id as a String.
     */
    private int id;
    private int type;
    private String title;
    private String time;
    private String cover_img;
    private String video;
    private List<String> imgs;
    /**
     * Being an int, an unset limit reads 0, the same as an explicit 0.
     */
    private int limit;
    private String notice;
    /**
     * Null until set; setComments_list stores the given list itself, not a copy.
     */
    private List<UserComment> comments_list;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getCover_img() {
        return cover_img;
    }

    public void setCover_img(String cover_img) {
        this.cover_img = cover_img;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public List<String> getImgs() {
        return imgs;
    }

    public void setImgs(List<String> imgs) {
        this.imgs = imgs;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public List<UserComment> getComments_list() {
        return comments_list;
    }

    public void setComments_list(List<UserComment> comments_list) {
        this.comments_list = comments_list;
    }
}
