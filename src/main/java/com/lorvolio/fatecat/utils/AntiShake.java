/*
 * Debounces repeated actions by remembering, per key taken from toString, when each action last
 * passed, in a static map capped at 200 entries.
 */
package com.lorvolio.fatecat.utils;

import java.util.LinkedHashMap;
import java.util.Map;

public class AntiShake {

    /**
     * 保存上次点击的时间
     */
    private static Map<String, Long> map = new LinkedHashMap<String, Long>() {
        @Override
        protected boolean removeEldestEntry(Map.Entry<String, Long> eldest) {
            // Entries keep insertion order, so adding a 201st key evicts the oldest-inserted one.
            return size() > 200;
        }
    };

    /***
     * 判断是否重复操作
     */
    public static boolean check(Object object) {
        return check(object, 1000);
    }

    /***
     * 判断是否重复操作
     */
    public static boolean check(Object object, int interval) {
        boolean isShake = false;
        Long lastTime = map.get(object.toString());
        if (lastTime == null) { //没有记录
            map.put(object.toString(), System.currentTimeMillis());
        } else {
            long currentTime = System.currentTimeMillis();
            long time = currentTime - lastTime;
            // With interval 1000, last pass at 5000 ms and a call at 5800, 800 ≤ 1000 gives true;
            // the time is not refreshed, so the window runs from the last accepted call.
            if (time <= interval) {
                isShake = true;
            }
            if (!isShake) {
                map.put(object.toString(), System.currentTimeMillis());
            }
        }
        return isShake;
    }
}
