/*
 * Holds the result of userUpload(page, size): an int show flag, a count, two note strings and the
 * list of UserUploadData rows. count is stored apart from data, so it can differ from data.size()
 * for the page returned. A field that was never set reads back as 0 or null.
 */
package com.lorvolio.fatecat.data.entity;

import java.util.List;

public class UserUpload {


    private int is_show;
    private int count;
    private String recharge_note;
    private String unrecommend_note;
    private List<UserUploadData> data;

    public String getUnrecommend_note() {
        return unrecommend_note;
    }

    public void setUnrecommend_note(String unrecommend_note) {
        this.unrecommend_note = unrecommend_note;
    }

    public String getRecharge_note() {
        return recharge_note;
    }

    public void setRecharge_note(String recharge_note) {
        this.recharge_note = recharge_note;
    }

    public int getIs_show() {
        return is_show;
    }

    public void setIs_show(int is_show) {
        this.is_show = is_show;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<UserUploadData> getData() {
        return data;
    }

    public void setData(List<UserUploadData> data) {
        this.data = data;
    }


}
