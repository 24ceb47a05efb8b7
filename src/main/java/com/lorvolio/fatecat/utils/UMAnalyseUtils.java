/*
 * Sends Umeng custom analytics events, one static method per tracked action, each tagged with the
 * current user account. Every method follows the same steps: build a new map, store the account
 * from CredentialPreferences under the key "uid", and pass the map with a fixed event ID to
 * MobclickAgent.onEventObject. No state is kept between calls, so the methods may be called in any
 * order. The account is read at call time, so an event logged after the stored account changes
 * carries the new value.
 */
package com.lorvolio.fatecat.utils;

import android.content.Context;

import com.lorvolio.fatecat.config.CredentialPreferences;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * Only static methods are declared, so callers use them without an instance. The event ID string,
 * not the method name, identifies the event in the reports, and the two do not always match:
 * onXiuZongYiClick sends "ZONGYI" and onMeiLiShowClick sends "MEILISHOW".
 */
public class UMAnalyseUtils {

    /**
     * A new map per call keeps events independent. Every method uses the same "uid" key, so
     * reports can be filtered by account across all event IDs.
     */
    public static void onRecommendClick(Context context) {
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("uid", CredentialPreferences.getUserAccount());
        // Changing this ID string starts counting under a different event, and the statistics for
        // the old ID stop growing.
        MobclickAgent.onEventObject(context, "RECOMMEND", hashMap);
    }

    /**
     * Like every method here, this returns nothing and reports no outcome; whether the event is
     * sent at once or queued is left to MobclickAgent.
     */
    public static void onShortVideoClick(Context context) {
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("uid", CredentialPreferences.getUserAccount());
        MobclickAgent.onEventObject(context, "SHORT_VIDEO", hashMap);
    }

    public static void onMeiLiShowClick(Context context) {
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("uid", CredentialPreferences.getUserAccount());
        MobclickAgent.onEventObject(context, "MEILISHOW", hashMap);
    }

    public static void onXiuZongYiClick(Context context) {
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("uid", CredentialPreferences.getUserAccount());
        MobclickAgent.onEventObject(context, "ZONGYI", hashMap);
    }

    public static void onSuiShouPaiClick(Context context) {
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("uid", CredentialPreferences.getUserAccount());
        MobclickAgent.onEventObject(context, "SUISHOUPAI", hashMap);
    }

    public static void onCiYuanQuanClick(Context context) {
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("uid", CredentialPreferences.getUserAccount());
        MobclickAgent.onEventObject(context, "CIYUANQUAN", hashMap);
    }

    public static void onAiMeiLiClick(Context context) {
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("uid", CredentialPreferences.getUserAccount());
        MobclickAgent.onEventObject(context, "AIMEILI", hashMap);
    }

    public static void onGuangChangClick(Context context) {
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("uid", CredentialPreferences.getUserAccount());
        MobclickAgent.onEventObject(context, "GUANGCHANG", hashMap);
    }

    public static void onBangDanClick(Context context) {
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("uid", CredentialPreferences.getUserAccount());
        MobclickAgent.onEventObject(context, "BANGDAN", hashMap);
    }

    public static void onKeFuFanKuiClick(Context context) {
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("uid", CredentialPreferences.getUserAccount());
        MobclickAgent.onEventObject(context, "KEFUFANKUI", hashMap);
    }

    public static void onChongZhiClick(Context context) {
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("uid", CredentialPreferences.getUserAccount());
        MobclickAgent.onEventObject(context, "CHONGZHI", hashMap);
    }

    public static void onTouSuClick(Context context) {
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("uid", CredentialPreferences.getUserAccount());
        MobclickAgent.onEventObject(context, "TOUSU", hashMap);
    }

    public static void onSettingClick(Context context) {
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("uid", CredentialPreferences.getUserAccount());
        MobclickAgent.onEventObject(context, "SETTING", hashMap);
    }

    public static void onBangDingClick(Context context) {
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("uid", CredentialPreferences.getUserAccount());
        MobclickAgent.onEventObject(context, "BANGDING", hashMap);
    }

    public static void onYouthClick(Context context) {
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("uid", CredentialPreferences.getUserAccount());
        MobclickAgent.onEventObject(context, "YOUTH", hashMap);
    }

    public static void onAchieveClick(Context context) {
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("uid", CredentialPreferences.getUserAccount());
        MobclickAgent.onEventObject(context, "ACHIEVE", hashMap);
    }

    public static void onMineBannerClick(Context context) {
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("uid", CredentialPreferences.getUserAccount());
        MobclickAgent.onEventObject(context, "MINE_BANNER", hashMap);
    }

    public static void onMoreClick(Context context) {
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("uid", CredentialPreferences.getUserAccount());
        MobclickAgent.onEventObject(context, "MORE", hashMap);
    }

    public static void onQuanZiClick(Context context) {
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("uid", CredentialPreferences.getUserAccount());
        MobclickAgent.onEventObject(context, "QUANZI", hashMap);
    }

    /**
     * This method and onPlayFailedClick send the event IDs PLAYSUCCESS and PLAYFAILED; the word
     * Click in their names does not appear in the IDs.
     */
    public static void onPlaySuccessClick(Context context) {
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("uid", CredentialPreferences.getUserAccount());
        MobclickAgent.onEventObject(context, "PLAYSUCCESS", hashMap);
    }

    /**
     * This uses the same map and key as onPlaySuccessClick, so success and failure events for one
     * account can be compared directly.
     */
    public static void onPlayFailedClick(Context context) {
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("uid", CredentialPreferences.getUserAccount());
        MobclickAgent.onEventObject(context, "PLAYFAILED", hashMap);
    }


}
