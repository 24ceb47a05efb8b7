/*
 * Bean that pairs one LeTitleBean title with a list of LeOptionBean options, each with a plain
 * getter and setter.
 */
package com.lorvolio.fatecat.data.entity;

import java.util.List;

public class LevelAuthBean {

    private LeTitleBean title;
    private List<LeOptionBean> option;

    public LeTitleBean getTitle() {
        return title;
    }

    public void setTitle(LeTitleBean title) {
        this.title = title;
    }

    public List<LeOptionBean> getOption() {
        return option;
    }

    public void setOption(List<LeOptionBean> option) {
        this.option = option;
    }
}
