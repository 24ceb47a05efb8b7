/*
 * Section-list entry that is either a header or a body item carrying an arbitrary object and a
 * view type, TITLE (111) or BASE (112).
 */
package com.lorvolio.fatecat.data.entity;

import com.chad.library.adapter.base.entity.JSectionEntity;

public class MyAchievement extends JSectionEntity {
    public static final int TITLE = 111;
    public static final int BASE = 112;
    private Object object;
    private boolean isHeader;
    private int itemType;
    public MyAchievement(boolean isHeader,int itemType, Object object){
        this.isHeader=isHeader;
        this.object=object;
        this.itemType = itemType;
    }

    public Object getObject() {
        return object;
    }

    @Override
    public boolean isHeader() {
        return isHeader;
    }

    @Override
    public int getItemType() {
        // Headers report -99 whatever itemType was passed in; e.g. new MyAchievement(true, TITLE,
        // x) reports -99, not 111.
        if (isHeader()){
            // section header view type
            return  -99;
        }
        return itemType;
    }

}
