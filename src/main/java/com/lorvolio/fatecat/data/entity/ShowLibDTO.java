/*
 * Sectioned list entry for a show-library list: either a header or a row that carries an opaque
 * payload and a name. getItemType returns the library's header type whenever isHeader is true.
 * Otherwise it returns the code passed in, such as SHOWLIB.
 */
package com.lorvolio.fatecat.data.entity;

import com.chad.library.adapter.base.entity.JSectionEntity;
import com.chad.library.adapter.base.entity.SectionEntity;

public class ShowLibDTO extends JSectionEntity {

    public static final int SHOWLIB = 1101;

    private int itemType;

    private boolean isHeader;

    private Object mObject;

    private String name;

    private String headImg;

    private ShowLibItemDTO mShowLibItemDTO;


    /**
     * Unlike the header flag, payload and type, the name can be replaced later through setName.
     */
    public ShowLibDTO(boolean isHeader, int itemType, Object mObject, String name) {
        this.isHeader = isHeader;
        this.mObject = mObject;
        this.itemType = itemType;
        setName(name);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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
        // A header created with SHOWLIB therefore still reports HEADER_TYPE.
        return isHeader() ? SectionEntity.HEADER_TYPE : itemType;
    }
}
