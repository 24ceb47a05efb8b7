package com.lorvolio.fatecat.config;

import android.content.SharedPreferences;

import com.lorvolio.fatecat.app.AiShareApplication;

/**
 * The account the server gave this device (uid, access token, level name) and the install
 * channel, kept in the application's "AiShare" preferences. An empty string means "none".
 */
public class CredentialPreferences {
    private static final String KEY_USER_LEVEL = "key_user_level";
    private static final String KEY_USER_ACCOUNT = "key_user_account";
    private static final String KEY_USER_TOKEN = "key_user_token";
    private static final String KEY_CHANNEL = "key_channel";

    private static SharedPreferences preferences() {
        return AiShareApplication.getAiShareAppInstance().getSharedPreferences();
    }

    private static void save(String key, String value) {
        preferences().edit().putString(key, value).apply();
    }

    private static String get(String key) {
        return preferences().getString(key, "");
    }

    public static void saveKeyUserLevel(String level) {
        save(KEY_USER_LEVEL, level);
    }

    public static String getKeyUserLevel() {
        return get(KEY_USER_LEVEL);
    }

    public static void saveUserAccount(String uid) {
        save(KEY_USER_ACCOUNT, uid);
    }

    public static String getUserAccount() {
        return get(KEY_USER_ACCOUNT);
    }

    public static void saveUserToken(String token) {
        save(KEY_USER_TOKEN, token);
    }

    /**
     * Sent with every request by RequestConfig.
     */
    public static String getUserToken() {
        return get(KEY_USER_TOKEN);
    }

    public static void saveChannel(String channel) {
        save(KEY_CHANNEL, channel);
    }

    public static String getChannel() {
        return get(KEY_CHANNEL);
    }
}
