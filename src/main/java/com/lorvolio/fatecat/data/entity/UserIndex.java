/*
 * Groups the result of userIndex: a menu object, an ad object and a list of level-info entries.
 * Each field is set and read on its own; nothing here builds or checks them.
 */
package com.lorvolio.fatecat.data.entity;

import java.util.List;

public class UserIndex {


    private MenuBean menu;
    private AdBean ad;
    private List<LevelInfoBean> level_info;

    public List<LevelInfoBean> getLevel_info() {
        return level_info;
    }

    public void setLevel_info(List<LevelInfoBean> level_info) {
        this.level_info = level_info;
    }

    public MenuBean getMenu() {
        return menu;
    }

    public void setMenu(MenuBean menu) {
        this.menu = menu;
    }

    public AdBean getAd() {
        return ad;
    }

    public void setAd(AdBean ad) {
        this.ad = ad;
    }
}
