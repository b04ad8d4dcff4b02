// Stand-in for the NetEase IM UI kit's string helper.
package com.netease.nim.uikit.common.util.string;

public class StringUtil {
    public static boolean isEmpty(String input) {
        return input == null || input.trim().isEmpty();
    }
}
