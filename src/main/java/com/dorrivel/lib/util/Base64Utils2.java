package com.dorrivel.lib.util;

import android.util.Base64;

/**
 * Base64 for the AES cipher text.
 */
public class Base64Utils2 {

    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
