/*
 * Flat row for a multi-type list adapter. The constructor takes all twenty values at once, and
 * getItemType returns the stored itemType so the adapter can pick a layout for each row. Only
 * loves and is_love can change afterwards, which lets a like update a row in place.
 */
package com.lorvolio.fatecat.data.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.List;

/**
 * A row of the ground lists; itemType 1 text, 2 images, 3 video, 4 ad.
 */
public class GroundDTO implements MultiItemEntity {
    private int public_type;
    private String distance;
    private String cover;
    private int is_match;
    private String id;
    private int sex;
    private String user_name;
    private String user_url;
    private String time;
    private String content;
    /**
     * Assigned by reference, so the row shares the caller's list, and later changes to that list
     * show up here.
     */
    private List<String> imgList;
    private String video_url;
    private String age;
    private String constellation;
    private String city;
    /**
     * A String with a String setter, so a like update parses it, for example "7" becomes "8". The
     * caller must keep is_love in step, since nothing here links the two.
     */
    private String loves;
    private String comments;
    private int is_love;
    private String user_id;
    /**
     * The value getItemType returns. Nothing checks it against the types the adapter knows, so an
     * unknown value passes through unchanged.
     */
    private int itemType;

    /**
     * Parameters are positional and many adjacent ones are Strings, so swapping two of them, such
     * as age and constellation, still compiles without warning.
     */
    public GroundDTO(int public_type, String distance, String cover, int is_match, String id, int sex, String user_name, String user_url, String time, String content, List<String> imgList, String video_url, String age, String constellation, String city, String loves, String comments, int is_love, String user_id, int itemType) {
        this.public_type = public_type;
        this.distance = distance;
        this.cover = cover;
        this.is_match = is_match;
        this.id = id;
        this.sex = sex;
        this.user_name = user_name;
        this.user_url = user_url;
        this.time = time;
        this.content = content;
        this.imgList = imgList;
        this.video_url = video_url;
        this.age = age;
        this.constellation = constellation;
        this.city = city;
        this.loves = loves;
        this.comments = comments;
        this.is_love = is_love;
        this.user_id = user_id;
        this.itemType = itemType;
    }

    public int getPublic_type() {
        return public_type;
    }

    public String getCover() {
        return cover;
    }

    public int getIs_match() {
        return is_match;
    }

    public String getId() {
        return id;
    }

    public int getSex() {
        return sex;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getUser_url() {
        return user_url;
    }

    public String getTime() {
        return time;
    }

    public String getContent() {
        return content;
    }

    public List<String> getImgList() {
        return imgList;
    }

    public String getVideo_url() {
        return video_url;
    }

    public String getAge() {
        return age;
    }

    public String getConstellation() {
        return constellation;
    }

    public String getCity() {
        return city;
    }

    public String getLoves() {
        return loves;
    }

    public void setLoves(String loves) {
        this.loves = loves;
    }

    public String getComments() {
        return comments;
    }

    public int getIs_love() {
        return is_love;
    }

    public void setIs_love(int is_love) {
        this.is_love = is_love;
    }

    public String getUser_id() {
        return user_id;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
