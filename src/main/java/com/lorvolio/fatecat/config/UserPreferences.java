/*
 * Writes the signed-in user's profile values and the player choices into the shared application
 * preferences; only the auto play choice has a reader here. Each setter writes one key per call.
 */
package com.lorvolio.fatecat.config;

import android.content.SharedPreferences;

import com.lorvolio.fatecat.app.AiShareApplication;

/**
 * The signed-in user's profile details and the player settings, kept in the application's
 * "AiShare" preferences.
 */
public class UserPreferences {
    /**
     * These keys share one file with CredentialPreferences, so none may equal one of its key_
     * names; the login flag is stored as a boolean, unlike the string keys.
     */
    private static final String KEY_IS_LOGIN = "user_is_login";
    private static final String KEY_HEAD_IMG = "user_head_img";
    private static final String KEY_NAME = "user_name";
    private static final String KEY_PHONE = "user_phone";
    private static final String KEY_WEIXIN_OR_QQ = "user_weixin_or_qq";
    private static final String KEY_NETEASE_TOKEN = "user_netease_token";
    private static final String KEY_AUTO_PLAY = "auto_play";
    private static final String KEY_NOTICE_PLAY = "notice_play";

    /**
     * Looks the preferences up on every call, so each save needs the application instance to exist
     * already.
     */
    private static SharedPreferences preferences() {
        return AiShareApplication.getAiShareAppInstance().getSharedPreferences();
    }

    private static void save(String key, String value) {
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // read right after sees the new value.
        preferences().edit().putString(key, value).apply();
    }

    public static void saveIslogin(boolean isLogin) {
        preferences().edit().putBoolean(KEY_IS_LOGIN, isLogin).apply();
    }

    public static void saveUserHeadImg(String headImg) {
        save(KEY_HEAD_IMG, headImg);
    }

    public static void saveUserName(String name) {
        save(KEY_NAME, name);
    }

    public static void saveUserPhone(String phone) {
        save(KEY_PHONE, phone);
    }

    public static void saveWeinxinOrqq(String account) {
        save(KEY_WEIXIN_OR_QQ, account);
    }

    public static void saveNetEaseToken(String token) {
        save(KEY_NETEASE_TOKEN, token);
    }

    /**
     * 0 = only on Wi-Fi (the default), 1 = always, 2 = never.
     */
    public static int getAutoPlay() {
        // Stored as an int; a value written under this key with another type would make getInt
        // throw ClassCastException.
        return preferences().getInt(KEY_AUTO_PLAY, 0);
    }

    public static void saveAutoPlay(int autoPlay) {
        preferences().edit().putInt(KEY_AUTO_PLAY, autoPlay).apply();
    }

    /**
     * Set once the user has seen the notice that comes with the Wi-Fi-only choice.
     */
    public static void saveNoticePlay(boolean noticePlay) {
        preferences().edit().putBoolean(KEY_NOTICE_PLAY, noticePlay).apply();
    }
}
