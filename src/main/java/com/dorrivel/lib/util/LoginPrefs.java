/*
 * Reads and writes login state in the default preferences store through SharedPrefs. Getters
 * return stored values with empty, false or 0 defaults, each save method records a whole login in
 * one edit, and clearLoginInfo resets those keys. The three public save methods differ in the
 * login method number they pass (0 for account, 1 for saveWxLogin, 2 for credentials) and in which
 * fields they leave empty.
 */
package com.dorrivel.lib.util;

import android.annotation.SuppressLint;
import android.content.Context;

/**
 * <br> ClassName:   {@link LoginPrefs}
 * <br> Description: login相关数据缓存存取
 */
public class LoginPrefs {

    /**
     * Returns 0 when nothing is stored, after an account login and after clearLoginInfo, so check
     * isLogin to tell these apart.
     */
    public static int getLoginMethod(Context context) {
        return SharedPrefs.getDefault(context).getInt("login_method", 0);
    }

    public static String getUserId(Context context) {
        return SharedPrefs.getDefault(context).getString("user_id", "");
    }

    public static String getAccount(Context context) {
        return SharedPrefs.getDefault(context).getString("account", "");
    }

    public static String getPassword(Context context) {
        return SharedPrefs.getDefault(context).getString("password", "");
    }

    public static String getWxAccessToken(Context context) {
        return SharedPrefs.getDefault(context).getString("WXGetAccessToken", "");
    }

    public static boolean isAutoLogin(Context context) {
        return SharedPrefs.getDefault(context).getBoolean("isAutoLogin", false);
    }

    public static boolean isLogin(Context context) {
        return SharedPrefs.getDefault(context).getBoolean("isLogin", false);
    }

    /**
     * The key holds the boolean that saveLoginInfo writes from its isLoginAccount argument.
     */
    public static boolean isLoginCredentialsCode(Context context) {
        return SharedPrefs.getDefault(context).getBoolean("login_credentials_code", false);
    }

    /**
     * Writes the same keys saveLoginInfo sets, plus WXGetAccessToken, with apply(): in-memory
     * values change at once and the disk write happens later.
     */
    @SuppressLint("CommitPrefEdits")
    public static void clearLoginInfo(Context context) {
        SharedPrefs.getDefault(context).getPreferences().edit()
                .putString("account", "")
                .putString("password", "")
                .putString("user_id", "")
                .putString("token_login", "")
                .putBoolean("isLogin", false)
                .putBoolean("isAutoLogin", false)
                .putString("WXGetAccessToken", "")
                .putString("WXUserInfo", "")
                .putBoolean("login_credentials_code", false)
                .putInt("login_method", 0)
                .apply();
    }

    public static void setAutoLogin(Context context, boolean autoLogin) {
        SharedPrefs.getDefault(context).getPreferences().edit()
                .putBoolean("isAutoLogin", autoLogin)
                .apply();
    }

    /**
     * Stores a login with method 2 and an empty password and WXUserInfo.
     */
    public static void saveCredentialsLogin(Context context, String userId, String
            account, String tokenLogin, String user_token, boolean isLoginCredentialsCode) {
        saveLoginInfo(context, userId, "",
                account, "", tokenLogin, user_token, isLoginCredentialsCode, 2);
    }

    /**
     * Stores a login with method 0 and the given password, leaving WXUserInfo empty.
     */
    public static void saveAccountLogin(Context context, String userId, String account, String
            password, String tokenLogin, String user_token, boolean isLoginAccount) {
        saveLoginInfo(context, userId, "",
                account, password, tokenLogin, user_token, isLoginAccount, 0);
    }

    public static void setLogin(Context context, boolean login) {
        SharedPrefs.getDefault(context).getPreferences().edit()
                .putBoolean("isLogin", login)
                .apply();
    }

    public static void setUserId(Context context, String userId) {
        SharedPrefs.getDefault(context).getPreferences().edit()
                .putString("user_id", userId)
                .apply();
    }

    /**
     * Marks the user as logged in with auto-login on for every save, whatever the caller. It
     * leaves WXGetAccessToken alone, which only setWxAccessToken and clearLoginInfo write.
     */
    private static void saveLoginInfo(Context context, String userId, String wxUserInfo, String
            account, String password,
                                      String tokenLogin, String user_token, boolean isLoginAccount,
                                      int loginMethod) {
        SharedPrefs.getDefault(context)
                .getPreferences().edit()
                .putString("user_id", userId)
                .putString("token_login", tokenLogin)
                .putString("account", account)
                .putString("password", password)
                .putString("WXUserInfo", wxUserInfo)
                .putString("login_credentials_code", user_token)
                .putBoolean("login_credentials_code", isLoginAccount)
                .putInt("login_method", loginMethod)
                .putBoolean("isLogin", true)
                .putBoolean("isAutoLogin", true)
                .apply();
    }

    public static void setWxAccessToken(Context context, String wxAccessToken) {
        // Goes through SharedPrefs' own putString rather than an editor from getPreferences();
        // getWxAccessToken reads the same key.
        SharedPrefs.getDefault(context)
                .putString("WXGetAccessToken", wxAccessToken);
    }

    /**
     * Stores a login with method 1, the given WXUserInfo and an empty password.
     */
    public static void saveWxLogin(Context context, String userId, String wxUserInfo, String
            account, String tokenLogin,
                                   String user_token, boolean isLoginAccount) {
        saveLoginInfo(context, userId, wxUserInfo,
                account, "", tokenLogin, user_token, isLoginAccount, 1);
    }
}
