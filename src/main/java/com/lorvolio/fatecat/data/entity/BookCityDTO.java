package com.lorvolio.fatecat.data.entity;

/**
 * One city of assets/book_city.json: key, display value and the key of its province.
 */
public class BookCityDTO {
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
