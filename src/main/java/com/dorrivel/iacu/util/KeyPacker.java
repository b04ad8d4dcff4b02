package com.dorrivel.iacu.util;

/**
 * Packs the parts of a balance payment (user id, order id, order number, time) into the token the
 * pay request carries: the MD5 hex of the joined text.
 */
public class KeyPacker {

    public static String pack(String text) {
        return Md5Util.md5Hex(text);
    }

    private KeyPacker() {
    }
}
