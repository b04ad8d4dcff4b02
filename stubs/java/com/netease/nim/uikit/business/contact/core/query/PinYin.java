// Stand-in for the NetEase IM UI kit's pinyin helper, using the platform's ICU Han-Latin transliterator.
package com.netease.nim.uikit.business.contact.core.query;

import android.icu.text.Transliterator;

public class PinYin {
    private static Transliterator transliterator;

    private static synchronized Transliterator get() {
        if (transliterator == null) {
            transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII; Lower");
        }
        return transliterator;
    }

    /** Lower-case pinyin (no tones) of a Chinese character; any other character as itself. */
    public static String getPinYin(char c) {
        if (Character.UnicodeScript.of(c) != Character.UnicodeScript.HAN) {
            return String.valueOf(c);
        }
        return get().transliterate(String.valueOf(c)).trim();
    }

    public static String getPinYin(String s) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; s != null && i < s.length(); i++) {
            sb.append(getPinYin(s.charAt(i)));
        }
        return sb.toString();
    }
}
