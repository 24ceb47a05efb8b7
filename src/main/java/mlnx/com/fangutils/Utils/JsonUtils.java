/*
 * Static pass-throughs to fastjson's JSON class. The TypeReference overload keeps generic type
 * arguments, such as a list's element type, that a plain Class cannot carry.
 */
package mlnx.com.fangutils.Utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

/**
 * JSON through fastjson.
 */
public class JsonUtils {

    public static <T> T parseObject(String json, TypeReference<T> type) {
        return JSON.parseObject(json, type);
    }

    public static <T> T parseObject(String json, Class<T> clazz) {
        return JSON.parseObject(json, clazz);
    }

    public static String toJSONString(Object object) {
        return JSON.toJSONString(object);
    }
}
