package com.dorrivel.lib.util;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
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

    /** Null unless the text is a JSON object (e.g. the address picker's "[]" once no address is left). */
    public static <T> T fromJsonObject(String json, Class<T> clazz) {
        if (json == null) return null;
        try {
            JsonElement element = JsonParser.parseString(json);
            return element.isJsonObject() ? GSON.fromJson(element, clazz) : null;
        } catch (JsonParseException e) {
            return null;
        }
    }

    public static <T> T fromJson(String json, TypeToken<T> typeToken) {
        return GSON.fromJson(json, typeToken.getType());
    }
}
