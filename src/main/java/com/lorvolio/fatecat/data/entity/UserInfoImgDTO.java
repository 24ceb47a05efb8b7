package com.lorvolio.fatecat.data.entity;

/**
 * One photo in the user page's photo strip: its url and whether it is the selected one. The url
 * "0000" marks the add-photo entry.
 */
public class UserInfoImgDTO {
    private String url;
    private boolean select;

    public UserInfoImgDTO(String url, boolean select) {
        this.url = url;
        this.select = select;
    }

    public String getUrl() {
        return url;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
