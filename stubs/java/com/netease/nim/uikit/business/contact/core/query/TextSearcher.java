// Stand-in for the NetEase IM UI kit's name matcher: the query is found in the text, or in its pinyin, or
// in the initials of its pinyin (ignoring case). t9 is accepted but not treated apart.
package com.netease.nim.uikit.business.contact.core.query;

import java.util.Locale;

public class TextSearcher {
    public static boolean contains(boolean t9, String text, String query) {
        if (text == null || query == null) {
            return false;
        }
        String q = query.toLowerCase(Locale.ROOT);
        if (text.toLowerCase(Locale.ROOT).contains(q)) {
            return true;
        }
        StringBuilder full = new StringBuilder(), initials = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            String py = PinYin.getPinYin(text.charAt(i)).toLowerCase(Locale.ROOT);
            full.append(py);
            if (!py.isEmpty()) {
                initials.append(py.charAt(0));
            }
        }
        return full.indexOf(q) >= 0 || initials.indexOf(q) >= 0;
    }
}
