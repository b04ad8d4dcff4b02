package com.dorrivel.lib.util;

import java.security.MessageDigest;

/**
 * MD5 of bytes as 32 lower-case hex digits (WeChat pay signatures and nonces).
 */
public class ByteEncoder {

    public static String encode(byte[] bytes) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(bytes);
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
