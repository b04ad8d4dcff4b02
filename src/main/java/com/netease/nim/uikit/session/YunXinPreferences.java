/*
 * Saves the NIM account and token as strings in the private SharedPreferences file named YunXin,
 * reached through the context held by NimUIKit.
 */
package com.netease.nim.uikit.session;

import android.content.Context;
import android.content.SharedPreferences;

import com.netease.nim.uikit.api.NimUIKit;

/**
 * 保存云信登录账号与 token，供下次启动自动登录使用
 */
public class YunXinPreferences {

    private static final String KEY_USER_ACCOUNT = "account";
    private static final String KEY_USER_TOKEN = "token";

    public static void saveUserAccount(String account) {
        saveString(KEY_USER_ACCOUNT, account);
    }

    public static void saveUserToken(String token) {
        saveString(KEY_USER_TOKEN, token);
    }

    /**
     * apply() changes the value in memory at once and writes it to disk later. Saving the same key
     * again overwrites the old value.
     */
    private static void saveString(String key, String value) {
        getSharedPreferences().edit().putString(key, value).apply();
    }

    private static SharedPreferences getSharedPreferences() {
        return NimUIKit.getContext().getSharedPreferences("YunXin", Context.MODE_PRIVATE);
    }
}
