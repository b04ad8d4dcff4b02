/*
 * Wraps a SharedPreferences file: getDefault and getWithMode open the file named "share", and
 * getNamed and getNamedWithMode open a caller-chosen file; each call returns a new wrapper. With a
 * null Context the wrapper has no file, so every getter returns its default and every put does
 * nothing. Writes go through apply(), which updates memory at once and saves to disk in the
 * background. The class also lists the key names used with these files.
 */
package com.dorrivel.lib.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefs {
    public static final String WX_GET_ACCESS_TOKEN = "WXGetAccessToken";
    public static final String WX_USER_INFO = "WXUserInfo";
    public static final String LOGOUT_DIALOG = "logout_dialog";
    public static final String LOCAL_CAR_LIST = "LocalCarList";
    public static final String IS_CHECK = "is_check";
    public static final String CHAT_SEARCH_RECORD = "chat_search_record";
    public static final String HOME_SEARCH_RECORD = "home_search_record";
    public static final String ACTIVITY_SEARCH_RECORD = "activity_search_record";
    public static final String SEARCH_HISTORY = "searchHistory";
    public static final String OFFER_PERSON_NUM = "offer_person_num";
    public static final String IS_SWITCH_THEME = "is_switch_theme";
    public static final String IS_SET_THEME_GRAY = "is_set_theme_gray";
    public static final String IMEI = "imei";
    public static final String IMSI = "imsi";
    public static final String MAC = "mac";
    public static final String ANDROID_ID = "android_id";
    public static final String BRAND = "brand";
    public static final String MODEL = "model";
    public static final String RELEASE = "release";
    public static final String APP_VERSION_INFO = "app_version_info";
    public static final String FIRST_BOOT_APP = "first_boot_app";
    public static final String APP_VERSION_AGREEMENT = "app_version_agreement";
    public static final String FIRST_WECHAT_LOGIN = "first_weChat_login";
    public static final String APP_VERSION_STORAGE = "app_version_storage";
    public static final String APP_NUMBER_UPDATES_HINT = "app_number_updates_hint";
    public static final String APP_NUMBER_UPDATES_VERSION = "app_number_updates_version";
    public static final String APP_INSTALL_LOG = "appInstallLog";
    public static final String DEVICE_LOG = "device_log";
    public static final String LOCAL_CITY = "local_city";
    public static final String LATITUDE = "latitude";
    public static final String LONGITUDE = "longitude";
    public static final String WHITE_LIST = "white_list";
    public static final String SITE_URL = "site_url";
    public static final String SITE_NAME = "site_name";
    public static final String STATIONS = "stations";
    public static final String SITE_HISTORY = "siteHistory";
    public static final String IS_AGREE = "isAgree";
    /**
     * "user_id" is also the value of AppConstants.USER_ID_KEY.
     */
    public static final String USER_ID = "user_id";
    public static final String ACCOUNT = "account";
    public static final String PASSWORD = "password";
    public static final String LOGIN_CREDENTIALS_CODE = "login_credentials_code";
    /**
     * Same string as LOGIN_CREDENTIALS_CODE, so both constants read and write one entry.
     */
    public static final String LOGIN_CREDENTIALS_CODE_ALIAS = "login_credentials_code";
    public static final String TOKEN_LOGIN = "token_login";
    public static final String IS_LOGIN = "isLogin";
    public static final String IS_AUTO_LOGIN = "isAutoLogin";
    /**
     * LoginManager uses this both as the file name and as the key inside it, holding LoginInfo as
     * JSON.
     */
    public static final String USER_SIMPLE_INFO = "userSimpleInfo";
    public static final String LOGIN_METHOD = "login_method";

    /**
     * Null when the wrapper was created with a null Context; every accessor checks for that.
     */
    private SharedPreferences prefs;

    private SharedPrefs(Context context, int mode) {
        if (context != null) {
            // Android hands out one SharedPreferences object per file name in a process, so a
            // write through one wrapper is visible through any other wrapper on the same file.
            prefs = context.getSharedPreferences("share", mode);
        }
    }

    public static SharedPrefs getDefault(Context context) {
        return getWithMode(context, Context.MODE_PRIVATE);
    }

    /**
     * synchronized covers only creating the wrapper; the reads and writes on it are not
     * synchronized here.
     */
    public synchronized static SharedPrefs getWithMode(Context context, int mode) {
        return new SharedPrefs(context, mode);
    }

    public synchronized static SharedPrefs getNamed(Context context, String share) {
        return getNamedWithMode(context, share, Context.MODE_PRIVATE);
    }

    public synchronized static SharedPrefs getNamedWithMode(Context context, String share, int mode) {
        return new SharedPrefs(context, share, mode);
    }

    public Boolean getBoolean(String key, Boolean defValue) {
        // defValue is unboxed for prefs.getBoolean, so a null default throws NullPointerException
        // when a file is open; without a file it is returned as is, possibly null.
        return prefs != null ? prefs.getBoolean(key, defValue) : defValue;
    }

    public Integer getInt(String key, int defValue) {
        return prefs != null ? prefs.getInt(key, defValue) : defValue;
    }

    /**
     * Returns null when no Context was given, so callers must check before use.
     */
    public SharedPreferences getPreferences() {
        return prefs;
    }

    public String getString(String key, String defValue) {
        return prefs != null ? prefs.getString(key, defValue) : defValue;
    }

    public void putBoolean(String key, boolean value) {
        if (prefs != null) {
            final SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean(key, value);
            // apply() reports no failure; the value is readable at once, even before the disk
            // write finishes.
            editor.apply();
        }
    }

    public void putInt(String key, int value) {
        if (prefs != null) {
            final SharedPreferences.Editor editor = prefs.edit();
            editor.putInt(key, value);
            editor.apply();
        }
    }

    public void putString(String key, String value) {
        if (prefs != null) {
            final SharedPreferences.Editor editor = prefs.edit();
            editor.putString(key, value);
            editor.apply();
        }
    }

    /**
     * Differs from the other constructor only in taking the file name instead of fixing it to
     * "share".
     */
    private SharedPrefs(Context context, String share, int mode) {
        if (context != null) {
            prefs = context.getSharedPreferences(share, mode);
        }
    }
}
