package com.dorrivel.lib.util;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.dorrivel.lib.ApiConfig;
import com.dorrivel.lib.R;

import java.util.List;

public class UrlFilter {

    /**
     * @param url url 是否被屏蔽
     */
    public static boolean isAdBlockUrl(Context context, String url) {
        final String[] arr = context.getResources().getStringArray(R.array.adBlockUrl);
        for (String str : arr) {
            if (url.contains(str)) {
                return true;
            }
        }
        return false;
    }

    /**
     * @param url url 是否在白名单中或为站内地址
     */
    public static boolean isUrlAllowed(Context context, String url) {
        if (StringUtils.isEmpty(url)) {
            url = "";
        }
        if (url.contains(ApiConfig.getSiteUrl()) || url.contains("file:///android_asset/")) {
            return true;
        }

        List<String> list = LoginManager.getCachedStringList();
        if (list == null) {

            String jsonString = SharedPrefs.getNamed(context, "white_list").getPreferences()
                    .getString("white_list", "[]");

            list = JsonUtil.fromJson(jsonString, new TypeToken<List<String>>() {
            });
            LoginManager.setCachedStringList(list);
        }

        // 白名单为空时不做限制
        if (list == null || list.size() <= 0) {
            return true;
        }

        for (String s : list) {
            if (url.contains(s)) {
                return true;
            }
        }

        return false;
    }

}
