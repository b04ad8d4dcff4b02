/*
 * Keeps the logged-in user's LoginInfo in memory, backed by a JSON string in the "userSimpleInfo"
 * preferences file. Reads load it lazily once, and writes update both the file and the cache. A
 * separate string list is held in memory only.
 */
package com.dorrivel.lib.util;

import com.google.gson.reflect.TypeToken;
import com.dorrivel.lib.SimpleApplication;
import com.dorrivel.lib.bean.LoginInfo;
import com.dorrivel.lib.bean.UserSimpleInfo;
import com.dorrivel.lib.login.LoginHelper;

import java.util.List;

public class LoginManager {
    private static LoginInfo cachedLoginInfo;

    private static List<String> cachedStringList;

    public static LoginInfo getLoginInfo() {
        if (cachedLoginInfo == null) {
            try {
                // The stored value defaults to "{}" when absent; if parsing throws, the cache
                // stays null and the next call tries again.
                cachedLoginInfo = JsonUtil.fromJson(
                        SharedPrefs.getNamed(SimpleApplication.getAppContext(), SharedPrefs.USER_SIMPLE_INFO).getString(SharedPrefs.USER_SIMPLE_INFO, "{}"),
                        new TypeToken<LoginInfo>() {}
                );
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return cachedLoginInfo;
    }
    public static UserSimpleInfo getUserSimpleInfo() {
        LoginInfo l = getLoginInfo();
        if (l != null && l.userSimpleInfo != null) {
            return l.userSimpleInfo;
        }
        // Never returns null: without stored info, a new empty UserSimpleInfo is returned each
        // time and is not cached.
        return new UserSimpleInfo();
    }
    public static List<String> getCachedStringList() {
        return cachedStringList;
    }
    public static void setLoginInfo(LoginInfo loginInfo) {
        if (loginInfo != null) {
            // Only a non-null login starts LoginHelper's refresh timer; passing null stores "{}"
            // and clears the cache, so the next getLoginInfo re-reads that "{}".
            LoginHelper.startRefreshTimer();
        }
        SharedPrefs.getNamed(SimpleApplication.getAppContext(), SharedPrefs.USER_SIMPLE_INFO)
                .putString(SharedPrefs.USER_SIMPLE_INFO, loginInfo == null ? "{}" : JsonUtil.toJson(loginInfo));
        LoginManager.cachedLoginInfo = loginInfo;
    }
    public static void setCachedStringList(List<String> cachedStringList) {
        LoginManager.cachedStringList = cachedStringList;
    }
}
