package com.lorvolio.fatecat.data.entity;

/**
 * One province of assets/book_province.json: key and display value.
 */
public class BookProvinceDTO {
    private String key;
    private String val;

    public String getKey() {
        return key;
    }

    public String getVal() {
        return val;
    }
}
