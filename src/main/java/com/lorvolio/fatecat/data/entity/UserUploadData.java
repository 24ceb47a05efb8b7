/*
 * A mutable bean of one uploaded work, each field with a getter and setter and no checks. Any
 * value is stored as given, including types and statuses other than those named in the class
 * comment.
 */
package com.lorvolio.fatecat.data.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One uploaded work. type 1 is images (imgs) and 2 a video; status 0 is under review and 1 passed.
 * Serializable because it is handed on in a Bundle.
 */
public class UserUploadData implements Serializable {
    private int id;
    private int type;
    private int status;
    /**
     * status_cn is a separate text field that setStatus does not update, so the two must be set
     * together to stay in step.
     */
    private String status_cn;
    private String title;
    private String time;
    private String cover_img;
    /**
     * Stored as given and possibly null; Java serialization also needs the list implementation
     * held here to be Serializable, or writing the object fails.
     */
    private List<String> imgs;
    private int is_recommend;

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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStatus_cn() {
        return status_cn;
    }

    public void setStatus_cn(String status_cn) {
        this.status_cn = status_cn;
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

    public List<String> getImgs() {
        return imgs;
    }

    public void setImgs(List<String> imgs) {
        this.imgs = imgs;
    }

    public int getIs_recommend() {
        return is_recommend;
    }

    public void setIs_recommend(int is_recommend) {
        this.is_recommend = is_recommend;
    }
}
