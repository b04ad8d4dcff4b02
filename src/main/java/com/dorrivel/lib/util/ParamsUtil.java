package com.dorrivel.lib.util;

/**
 * A request parameter object as the JSON text sent in a "p" field.
 */
public class ParamsUtil {

    public static String toParams(Object params) {
        return JsonUtil.toJson(params);
    }
}
