/*
 * Maps a province, city or district key to its value from the matching JSON array file, read
 * through GetJsonDataUtil using the constructor's Context. Each lookup re-reads and re-parses its
 * whole file, builds a fresh key-to-value HashMap, and returns the value for the argument, or null
 * when the key is absent. Nothing is cached between calls.
 */
package com.lorvolio.fatecat.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.lorvolio.fatecat.data.entity.BookCityDTO;
import com.lorvolio.fatecat.data.entity.BookDistrictDTO;
import com.lorvolio.fatecat.data.entity.BookProvinceDTO;

import java.util.HashMap;
import java.util.Map;

public class BookAddressUtils {
    private Context mContext;
    private Gson mGson;

    public BookAddressUtils(Context context) {
        this.mContext = context;
        mGson = new Gson();
    }

    public String getProvince(String province) {
        GetJsonDataUtil getJsonDataUtil = new GetJsonDataUtil();
        String jsonData = getJsonDataUtil.getJson(mContext, "book_province.json");
        // The file's top level must be a JSON array, otherwise getAsJsonArray throws
        // IllegalStateException.
        JsonArray bookProvinceDTO = new JsonParser().parse(jsonData).getAsJsonArray();
        Map<String, String> provinceMap = new HashMap<String, String>();
        for (JsonElement jsonElement : bookProvinceDTO) {
            BookProvinceDTO bookProvinceDTO1 = mGson.fromJson(jsonElement, BookProvinceDTO.class);
            // If a key appears twice, its last occurrence wins.
            provinceMap.put(bookProvinceDTO1.getKey(), bookProvinceDTO1.getVal());
        }
        // An unknown key and a null key both return null, since HashMap accepts null lookups.
        return provinceMap.get(province);
    }

    public String getCity(String city) {
        GetJsonDataUtil getJsonDataUtil = new GetJsonDataUtil();
        String jsonData = getJsonDataUtil.getJson(mContext, "book_city.json");
        JsonArray jsonArray = new JsonParser().parse(jsonData).getAsJsonArray();
        Map<String, String> cityMap = new HashMap<String, String>();
        for (JsonElement jsonElement : jsonArray) {
            BookCityDTO bookCityDTO = mGson.fromJson(jsonElement, BookCityDTO.class);
            cityMap.put(bookCityDTO.getKey(), bookCityDTO.getVal());
        }
        return cityMap.get(city);
    }

    public String getDistrict(String district) {
        GetJsonDataUtil getJsonDataUtil = new GetJsonDataUtil();
        String jsonData = getJsonDataUtil.getJson(mContext, "book_district.json");
        // The whole district file is parsed again on every call, so repeated lookups in a loop
        // re-read it each time.
        JsonArray jsonArray = new JsonParser().parse(jsonData).getAsJsonArray();
        Map<String, String> districtMap = new HashMap<String, String>();
        for (JsonElement jsonElement : jsonArray) {
            BookDistrictDTO bookDistrictDTO = mGson.fromJson(jsonElement, BookDistrictDTO.class);
            districtMap.put(bookDistrictDTO.getKey(), bookDistrictDTO.getVal());
        }
        return districtMap.get(district);
    }
}
