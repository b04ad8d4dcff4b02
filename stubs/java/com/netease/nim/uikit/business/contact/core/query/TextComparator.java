// Stand-in for the NetEase IM UI kit's name ordering (by pinyin, ignoring case).
package com.netease.nim.uikit.business.contact.core.query;

public class TextComparator {
    public static int compareIgnoreCase(String a, String b) {
        return PinYin.getPinYin(a == null ? "" : a).compareToIgnoreCase(PinYin.getPinYin(b == null ? "" : b));
    }
}
