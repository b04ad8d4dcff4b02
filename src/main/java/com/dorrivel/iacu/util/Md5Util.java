package com.dorrivel.iacu.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

/**
 * MD5 helpers: a lowercase hex digest, and the points-system signature over "k=v&k=v" text.
 */
public class Md5Util {

    public static String md5Hex(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Sorts the "&"-joined key=value pairs by text, joins them again and returns their MD5 hex, so
     * the order the pairs came in does not change the signature.
     */
    public static String sortAndSign(String params) {
        String[] pairs = params.split("&");
        Arrays.sort(pairs);
        return md5Hex(String.join("&", pairs));
    }

    private Md5Util() {
    }
}
