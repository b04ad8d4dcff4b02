/*
 * Builds a 128-bit AES key from a password: the password's UTF-8 bytes seed a new SecureRandom,
 * and the AES KeyGenerator draws the key from that source.
 */
package com.dorrivel.lib.util;

import java.security.SecureRandom;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

/**
 * 用于生成128位AES密钥
 */
public class AesKeyGenerator {
    private SecretKey generateAesKey(String password) throws Exception {
        KeyGenerator keyGenerator = KeyGenerator.getInstance("AES");
        SecureRandom secureRandom = new SecureRandom();
        secureRandom.setSeed(password.getBytes("UTF-8"));
        keyGenerator.init(128, secureRandom);
        return keyGenerator.generateKey();
    }
}
