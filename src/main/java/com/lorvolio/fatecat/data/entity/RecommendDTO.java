/*
 * Sectioned list item for a recommendation list: each instance is either a header or a content
 * row, and it carries an opaque payload plus a display name and a head image. getItemType merges
 * the header flag into the view type. Headers get the library's header type, and other rows get
 * the stored code, such as RECOMMEND_VIDEO or RECOMMEND_AD.
 */
package com.lorvolio.fatecat.data.entity;

import com.chad.library.adapter.base.entity.JSectionEntity;
import com.chad.library.adapter.base.entity.SectionEntity;

public class RecommendDTO extends JSectionEntity {

    public static final int RECOMMEND_VIDEO = 1702;

    public static final int RECOMMEND_AD = 1703;

    private int itemType;

    private boolean isHeader;

    private Object mObject;

    private String headImg;

    private String name;

    private RecommendItemDTO recommendItemDTO;


    /**
     * name and headImg go through their setters, so both can be changed after construction, while
     * the header flag, payload and item type are fixed.
     */
    public RecommendDTO(boolean isHeader, int itemType, Object mObject, String name, String headImg) {
        this.isHeader = isHeader;
        this.mObject = mObject;
        this.itemType = itemType;
        setName(name);
        setHeadImg(headImg);
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public RecommendItemDTO getRecommendItemDTO() {
        return recommendItemDTO;
    }

    public Object getObject() {
        return mObject;
    }

    @Override
    public boolean isHeader() {
        return isHeader;
    }

    @Override
    public int getItemType() {
        // A header built with RECOMMEND_AD still reports HEADER_TYPE, so the stored code matters
        // only when isHeader is false.
        return isHeader() ? SectionEntity.HEADER_TYPE : itemType;
    }
}
