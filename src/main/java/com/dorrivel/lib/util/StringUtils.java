package com.dorrivel.lib.util;

public class StringUtils {

    /**
     * True for null and "".
     */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /** "" for null, else the text itself. */
    public static String nullToEmpty(String text) {
        return text == null ? "" : text;
    }
}
