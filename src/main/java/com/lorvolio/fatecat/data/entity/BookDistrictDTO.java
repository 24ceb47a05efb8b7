package com.lorvolio.fatecat.data.entity;

/**
 * One district of assets/book_district.json: key, display value and the key of its city.
 */
public class BookDistrictDTO {
    private String key;
    private String val;
    private String parent;

    public String getKey() {
        return key;
    }

    public String getVal() {
        return val;
    }

    public String getParent() {
        return parent;
    }
}
