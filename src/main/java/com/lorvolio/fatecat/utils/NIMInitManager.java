package com.lorvolio.fatecat.utils;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.lorvolio.fatecat.api.Api;
import com.lorvolio.fatecat.api.HttpRequest;
import com.lorvolio.fatecat.app.AiShareApplication;
import com.lorvolio.fatecat.config.CredentialPreferences;
import com.lorvolio.fatecat.config.UserPreferences;
import com.lorvolio.fatecat.data.entity.ChatIdDTO;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

/**
 * Keeps the NIM chat login in step with the app's signed-in account. The server hands each user
 * a NetEase account and token (/chat/check-netease-access-id, the same call other screens use to
 * find a chat partner); this asks it for the signed-in user's own and logs NIM in with them, at
 * start and whenever the saved account changes (saveUsrInfo after user-info or login). When the
 * account is cleared (Logout) NIM logs out.
 */
public class NIMInitManager {
    private static final String TAG = "NIMInitManager";
    private static final int WHAT_CHAT_ID = 1;

    private static NIMInitManager instance;

    /** The app account whose NetEase login was asked for last. */
    private String requestedUid;

    public static NIMInitManager getInstance() {
        if (instance == null) {
            synchronized (NIMInitManager.class) {
                if (instance == null) {
                    instance = new NIMInitManager();
                }
            }
        }
        return instance;
    }

    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what != WHAT_CHAT_ID) {
                return;
            }
            if (msg.arg1 == HttpRequest.FAILED || msg.obj == null) {
                // Asked again on the next account change or start.
                requestedUid = null;
                return;
            }
            ChatIdDTO chatIdDTO = new Gson().fromJson(msg.obj.toString(), ChatIdDTO.class);
            if (chatIdDTO == null || chatIdDTO.getRet() != 200 || chatIdDTO.getData() == null) {
                requestedUid = null;
                return;
            }
            login(chatIdDTO.getData().getNetease_access_id(), chatIdDTO.getData().getNetease_access_token());
        }
    };

    private final SharedPreferences.OnSharedPreferenceChangeListener accountListener =
            new SharedPreferences.OnSharedPreferenceChangeListener() {
                @Override
                public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
                    syncLogin();
                }
            };

    /**
     * register true starts following the signed-in account (and logs in now if there is one);
     * false stops it.
     */
    public void init(boolean register) {
        SharedPreferences preferences = AiShareApplication.getAiShareAppInstance().getSharedPreferences();
        if (register) {
            preferences.registerOnSharedPreferenceChangeListener(accountListener);
            // a new start follows the account afresh: NIMClient.init has just signed NIM out
            requestedUid = null;
            syncLogin();
        } else {
            preferences.unregisterOnSharedPreferenceChangeListener(accountListener);
        }
    }

    private void syncLogin() {
        String uid = CredentialPreferences.getUserAccount();
        if (TextUtils.isEmpty(uid)) {
            if (requestedUid != null) {
                requestedUid = null;
                NIMClient.getService(AuthService.class).logout();
            }
            return;
        }
        if (uid.equals(requestedUid)) {
            return;
        }
        requestedUid = uid;
        new Api(handler, AiShareApplication.getAiShareAppInstance()).getChatId(WHAT_CHAT_ID, uid);
    }

    private void login(String account, String token) {
        UserPreferences.saveNetEaseToken(token);
        NIMClient.getService(AuthService.class).login(new LoginInfo(account, token))
                .setCallback(new RequestCallback<LoginInfo>() {
                    @Override
                    public void onSuccess(LoginInfo param) {
                        Log.d(TAG, "NIM login: " + param.getAccount());
                    }

                    @Override
                    public void onFailed(int code) {
                        Log.e(TAG, "NIM login failed: " + code);
                    }

                    @Override
                    public void onException(Throwable exception) {
                        Log.e(TAG, "NIM login failed", exception);
                    }
                });
    }
}
