/*
 * greenDAO property converter that stores a string-to-string map as a single JSON text column and
 * reads it back. Null maps to null in both directions.
 */
package com.lorvolio.fatecat.data.entity;

import java.util.Map;

import mlnx.com.fangutils.Utils.JsonUtils;

import org.greenrobot.greendao.converter.PropertyConverter;

public class ChannelExtraConverter implements PropertyConverter<Map<String, String>, String> {
    @Override
    public Map<String, String> convertToEntityProperty(String databaseValue) {
        if (databaseValue==null){
            return null;
        }
        Map<String, String> stringMap=null;
        try {
            // Parsing uses the raw Map class, so values are not checked to be strings; malformed
            // JSON is logged and yields null instead of throwing.
            stringMap = JsonUtils.parseObject(databaseValue, Map.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return stringMap;
    }

    @Override
    public String convertToDatabaseValue(Map<String, String> entityProperty) {
        if (entityProperty==null){
            return  null;
        }
        return JsonUtils.toJSONString(entityProperty);
    }


}
