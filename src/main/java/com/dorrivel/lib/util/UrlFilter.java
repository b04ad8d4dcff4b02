/*
 * Decides whether a URL is ad-blocked by substring match against a string array resource. It also
 * decides whether a URL is allowed by matching it against the site URL, bundled asset files and a
 * whitelist. The whitelist is parsed from a JSON string list in the "white_list" preferences when
 * LoginManager's cache has none, and is then stored there.
 */
package com.dorrivel.lib.util;

import android.content.Context;
import android.net.Uri;

import com.google.gson.reflect.TypeToken;
import com.dorrivel.lib.ApiConfig;
import com.dorrivel.lib.R;

import java.util.List;
import java.util.Locale;

public class UrlFilter {

    /**
     * @param url url 是否被屏蔽
     */
    public static boolean isAdBlockUrl(Context context, String url) {
        final String[] arr = context.getResources().getStringArray(R.array.adBlockUrl);
        for (String str : arr) {
            // Plain substring test: an entry occurring anywhere in url blocks it.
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
        if (urlMatches(url, ApiConfig.getSiteUrl()) || url.startsWith("file:///android_asset/")) {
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
            // This includes the "[]" default when nothing was saved.
            return true;
        }

        for (String s : list) {
            if (s != null && urlMatches(url, s)) {
                return true;
            }
        }

        return false;
    }

    private static boolean urlMatches(String url, String entry) {
        if (url.startsWith(entry)) {
            if (url.length() == entry.length() || entry.endsWith("/")) {
                return true;
            }
            char c = url.charAt(entry.length());
            if (c == '/' || c == '?' || c == '#') {
                return true;
            }
        }
        // Otherwise entry is treated as a host name that matches itself or any subdomain, ignoring
        // case: "example.com" accepts "m.example.com" but not "badexample.com".
        String host = Uri.parse(url).getHost();
        if (host == null) {
            return false;
        }
        host = host.toLowerCase(Locale.ROOT);
        String e = entry.toLowerCase(Locale.ROOT);
        return host.equals(e) || host.endsWith("." + e);
    }

}
