/*
 * Converts a greenDAO List<String> property to and from a JSON array string with fastjson, passing
 * null through unchanged in both directions.
 */
package com.lorvolio.fatecat.data.entity;

import com.alibaba.fastjson.JSON;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * Stores a download's image list in one TEXT column as a JSON array.
 */
public class ImgsConverter implements PropertyConverter<List<String>, String> {
    @Override
    public List<String> convertToEntityProperty(String databaseValue) {
        if (databaseValue == null) {
            return null;
        }
        return JSON.parseArray(databaseValue, String.class);
    }

    @Override
    public String convertToDatabaseValue(List<String> entityProperty) {
        // A null list is stored as SQL NULL rather than "[]", so it reads back as null and not as
        // an empty list.
        if (entityProperty == null) {
            return null;
        }
        return JSON.toJSONString(entityProperty);
    }
}
