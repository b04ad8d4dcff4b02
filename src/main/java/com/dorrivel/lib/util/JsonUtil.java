package com.dorrivel.lib.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

/**
 * One shared Gson for request parameters ("p" fields) and stored JSON.
 */
public class JsonUtil {
    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }

    public static <T> T fromJson(String json, TypeToken<T> typeToken) {
        return GSON.fromJson(json, typeToken.getType());
    }
}
