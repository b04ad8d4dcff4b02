package com.dorrivel.lib.util;

/**
 * Encrypts a value for a web login link: AES with the given key, encoded as text (AesCipher).
 */
public class EncryptUtils {

    public static String encrypt(String text, String key) {
        return AesCipher.encryptToHex(text == null ? "" : text, key);
    }
}
