package com.dorrivel.lib.util;

import android.util.Base64;

public class Base64Utils {

    /** Base64 with no line breaks, for the AES cipher text and the RSA signature. */
    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    public static byte[] decode(String text) {
        return Base64.decode(text, Base64.DEFAULT);
    }
}
