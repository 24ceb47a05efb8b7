/*
 * Holds one square article with a getter and a setter for each field, so list code can both read
 * replies and build or edit rows itself. The type value decides which fields matter. The object
 * field is typed as Object, so any ad view can be stored without this class knowing its type.
 * Lists of these arrive wrapped in SquareHome.
 */
package com.lorvolio.fatecat.data.entity;

import java.util.List;

/**
 * One square article. type 1 is an image post (imgs), 2 a video (video, cover_img) and 3 an ad
 * row whose ad view the list code puts in object. uid is the author; level is the author's level
 * as text ("0" to "3"); more_imgs is handed on with each image to the preview.
 */
public class SquareArticle {
    private String id;
    private String uid;
    /**
     * An absent type reads as 0, which matches none of 1, 2 or 3.
     */
    private int type;
    private String title;
    private String time;
    private String nick_name;
    private String head_img;
    /**
     * Being a String, the level needs equals() or parsing to compare, since == would compare
     * references.
     */
    private String level;
    private String level_name;
    /**
     * The hot, comments and looks counts are text, so they need parsing before arithmetic.
     */
    private String hot;
    private String comments;
    private String looks;
    /**
     * imgs is null when the reply has no such key, so check it before iterating.
     */
    private List<String> imgs;
    /**
     * An int, so an absent value reads as 0.
     */
    private int more_imgs;
    private String cover_img;
    private String video;
    /**
     * The video length is held as text in whatever form the reply gives it.
     */
    private String video_daration;
    /**
     * Nothing in this class sets this field apart from setObject, so it stays null until list code
     * stores a value, and readers must cast it.
     */
    private Object object;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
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

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getLevel_name() {
        return level_name;
    }

    public void setLevel_name(String level_name) {
        this.level_name = level_name;
    }

    public String getHot() {
        return hot;
    }

    public void setHot(String hot) {
        this.hot = hot;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public String getLooks() {
        return looks;
    }

    public void setLooks(String looks) {
        this.looks = looks;
    }

    public List<String> getImgs() {
        return imgs;
    }

    public void setImgs(List<String> imgs) {
        this.imgs = imgs;
    }

    public int getMore_imgs() {
        return more_imgs;
    }

    public void setMore_imgs(int more_imgs) {
        this.more_imgs = more_imgs;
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

    public String getVideo_daration() {
        return video_daration;
    }

    public void setVideo_daration(String video_daration) {
        this.video_daration = video_daration;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }
}
